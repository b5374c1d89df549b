#!/usr/bin/env bash
# Maven's generate-sources step (pom.xml): puts the unpacked AARs' classes on the class paths and
# runs Debian's aapt once over the app's res and every AAR's res. It writes R for
# com.py.futures, for com.example.administrator.guojianapplication and for each AAR package, and
# the resource APK that Robolectric loads (target/resources.ap_).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
for scope in main test; do
  out=$target/classes; [ $scope = test ] && out=$target/test-classes
  for aar in "$target"/aar/$scope/*.aar; do
    dir=${aar%.aar}
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
  done
done
res=(); packages=com.example.administrator.guojianapplication
for aar in "$target"/aar/main/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
done
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  --extra-packages "$packages" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
