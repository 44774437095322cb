#!/usr/bin/env bash
# Compiles src/main/res with the main AARs' resources and assets (the icon font among them) into target/resources.ap_ and writes R.java for the app's two R
# packages (ir.telraro, ir.telraro.android), the ad SDK's (com.pelnebex.sdk) and each AAR's package.
set -e
base=$1; fw=$2
cd "$base"
args=(); assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
pkgs=(ir.telraro.android com.pelnebex.sdk)
for d in target/aars/main/*/; do
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && args+=(-S "${d}res")
  [ -n "$(ls -A "$d/assets" 2>/dev/null)" ] && assets+=(-A "${d}assets")
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$p" ] && pkgs+=("$p")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 29 \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" -I "$fw" "${assets[@]}" \
  -J target/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F target/resources.ap_
