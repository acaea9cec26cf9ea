#!/usr/bin/env bash
# Builds what the Android Gradle plugin would: unpacks each AAR that Maven copied into TARGET/aar,
# puts its classes on the class path, links the app's and the AARs' resources with Debian's aapt into
# R.java and a resource apk, and writes the test_config.properties through which Robolectric finds
# the resource apk, the manifest and the assets.
set -euo pipefail
cd "$(dirname "$0")"
target=${1:-$PWD/target}
framework=/usr/share/android-framework-res/framework-res.apk
res_dirs=()
packages=()
for file in "$target"/aar/*.aar; do
    aar=${file%.aar}
    [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
    # androidx.test:monitor comes with Robolectric, so its classes belong to the tests alone.
    classes="$target/classes"
    case "$aar" in */monitor-*) classes="$target/test-classes" ;; esac
    mkdir -p "$classes"
    if [ -f "$aar/classes.jar" ]; then unzip -qo "$aar/classes.jar" -d "$classes"; fi
    for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"; done
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        res_dirs+=(-S "$aar/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" -A src/main/assets \
    -I "$framework" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.ixvenix.headacheTracknTest
PROPS
