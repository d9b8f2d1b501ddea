#!/usr/bin/env bash
# Unpacks the AARs that pom.xml copies into target/ (classes onto the class paths), then has aapt make R
# and target/resources.ap_ from src/main/res and the AARs' res.
set -eu
t=target res=() pkgs=()
for aar in $t/aar/*.aar $t/test-aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  case $aar in $t/aar/*) classes=$t/classes ;; *) classes=$t/test-classes ;; esac
  [ -f "$d/classes.jar" ] || continue
  unzip -qo "$d/classes.jar" -d "$classes"
  [ "$classes" = $t/classes ] || continue
  [ -d "$d/res" ] && res+=(-S "$d/res")
  # R is made only for the packages whose classes use one; androidx.cardview's R is the app's own.
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  if [ "$pkg" != androidx.cardview ] && unzip -p "$d/classes.jar" | grep -qa "${pkg//.//}/R\\$"; then pkgs+=("$pkg"); fi
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
