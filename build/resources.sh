#!/bin/bash
# Unpacks the AARs' classes into target/classes and compiles all resources with aapt:
# R.java for the app and each library package, and the resource APK that Robolectric loads.
set -euo pipefail
T=target; mkdir -p $T/classes $T/generated-sources/r $T/generated-test-config/com/android/tools
S=(-S src/main/res); pk=()
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*'
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && S+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pk+=("$p")
done
for a in $T/aar-test/*.aar; do unzip -qo "$a" classes.jar -d $T/aar-test/x && unzip -qo $T/aar-test/x/classes.jar -d $T/test-aar-classes -x "META-INF/*"; done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  ${extra:+--extra-packages "$extra"} -F $T/resources.ap_
cat > $T/generated-test-config/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.briretro.huanyoubao
P
