#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar-files/{main,all} into target/aars/{main,all}/<name>/, and makes the
# main AARs' resources readable by Debian's aapt (v1): no format= on android: attrs, no forward @id/ references in layouts.
set -e
target=$1; jar=$2
for kind in main all; do
  for f in "$target"/aar-files/$kind/*.aar; do
    [ -e "$f" ] || continue
    d="$target/aars/$kind/$(basename "$f" .aar)"
    [ -d "$d" ] && continue
    mkdir -p "$d"; (cd "$d" && "$jar" xf "$f")
    if [ $kind = main ] && [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g; s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  done
done
