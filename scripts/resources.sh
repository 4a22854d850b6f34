#!/bin/bash
# Puts the unpacked AARs' classes on the class path and runs Debian's aapt over
# the app's and the AARs' resources: R for every package plus the resource APK
# that Robolectric loads (test_config.properties).
set -e
build="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$build/aars"
gen="$build/generated-sources/r"
mkdir -p "$build/classes" "$build/test-classes/com/android/tools" "$gen"
res_args=()
for aar in "$build"/aar-files/*.aar; do
  dir="$aars/$(basename "$aar" .aar)"
  [ -d "$dir" ] || { mkdir -p "$dir" && (cd "$dir" && unzip -qo "$aar"); }
done
packages="app.modules.login:app.base.resource:app.res.ids"
for dir in "$aars"/*/; do
  name="$(basename "$dir")"
  if [ -f "$dir/classes.jar" ] && [ "$name" != monitor ]; then
    (cd "$build/classes" && unzip -qo "$dir/classes.jar")
  fi
  if [ -d "$dir/res" ] && [ "$name" != support-compat ]; then
    # this aapt rejects <id name="x"/>
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$dir/res")
    pkg="$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
    packages="$packages:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay -J "$gen" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" --extra-packages "$packages" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$build/stnewworld.ap_"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$build/stnewworld.ap_
android_custom_package=com.obtavio.stnewworld
PROPS
