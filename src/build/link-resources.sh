#!/usr/bin/env bash
# Links the Android resources with Debian's aapt2: every unpacked library's res/, the stand-ins'
# res/ and src/main/res. Gives R for the app and every library package, and the resource APK
# (target/app.ap_) that Robolectric loads.
# Usage: link-resources.sh <unpacked AARs dir> <build dir>
set -euo pipefail
aars=$1
out=$2
framework=$out/android-framework.jar
compiled=$out/compiled-res
rm -rf "$compiled" "$out/generated-sources/r"
mkdir -p "$compiled" "$out/generated-sources/r"

overlays=()
packages=()
for lib in "$aars"/*/; do
  name=$(basename "$lib")
  [ "$name" = test ] && continue
  if [ -f "$lib/AndroidManifest.xml" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)")
  fi
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then
    aapt2 compile --dir "$lib/res" -o "$compiled/$name.zip"
    overlays+=(-R "$compiled/$name.zip")
  fi
done
for res in stubs/src/main/res src/main/res; do
  if [ -d "$res" ]; then
    aapt2 compile --dir "$res" -o "$compiled/$(echo "$res" | tr / _).zip"
    overlays+=(-R "$compiled/$(echo "$res" | tr / _).zip")
  fi
done
packages+=(com.ismaeldivita.chipnavigation)

aapt2 link -o "$out/app.ap_" -I "$framework" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${overlays[@]}" --stable-ids src/main/stable-ids.txt \
  --java "$out/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")"
