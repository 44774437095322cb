#!/usr/bin/env bash
# Lists the sources to compile: src/main/java, stubs/libs and the generated R classes, less the files (or folders) named in
# excluded-sources.txt (one path a line, from the project root; # starts a comment). kotlinc gets .kt and .java, javac .java.
set -e
cd "$1"
grep -v '^\s*#' excluded-sources.txt 2>/dev/null | sed 's/\s*#.*//; /^\s*$/d' > target/excluded.lst || true
find src/main/java stubs/libs target/generated-sources/r -type f \( -name '*.kt' -o -name '*.java' \) 2>/dev/null | sort \
  | awk 'FILENAME == ARGV[1] { ex[$0]=1; next } { p=$0; keep=1; while (p != "" && p != ".") { if (p in ex) { keep=0; break }
      if (p !~ /\//) break; sub(/\/[^\/]*$/, "", p) } if (keep) print }' target/excluded.lst - > target/sources.lst
sed "s#^#$PWD/#" target/sources.lst > target/kotlinc-sources.txt
grep '\.java$' target/sources.lst | sed "s#^#$PWD/#" > target/javac-sources.txt
echo "sources: $(wc -l < target/sources.lst) of $(find src/main/java -type f | wc -l) in src/main/java (+stubs, R)"
