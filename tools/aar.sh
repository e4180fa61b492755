#!/bin/bash
# Unzips the AARs that Maven copied into target/aar: their classes (and libs) go to target/classes,
# and those whose code reads its own R (named below) hand their res/ and package to aapt, which makes R from src/main/res.
set -e
own_r=" recyclerview core "
target="$1"; aar="$target/aar"
mkdir -p "$target/classes" "$target/generated-sources/r"
res=(); pkgs=()
for f in "$aar"/*.aar; do
  d="${f%.aar}"; rm -rf "$d"; unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$target/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$target/classes"; done
  if [[ "$own_r" == *" $(basename "$d") "* ]]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -0 '' -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  ${extra:+--extra-packages "$extra"} -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
