#!/usr/bin/env bash
# Puts the support library's AARs (copied to target/aar by maven-dependency-plugin) on the class
# path, links their res/ with the app's own through Debian's aapt (R for every package and the
# resource apk), and writes the test_config.properties that tells Robolectric where both are.
set -euo pipefail
cd "$(dirname "$0")/../.."
t=$PWD/target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-aar-classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

# unpack AAR DIR: its classes.jar and libs/*.jar go into DIR.
unpack() {
    local x="$t/aar-x/$(basename "$1" .aar)"
    mkdir -p "$x" && (cd "$x" && jar xf "$1")
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$2" && jar xf "$j" && rm -rf META-INF); fi
    done
}

res=(-S src/main/res)
packages=()
for aar in "$t"/aar/*.aar; do
    unpack "$aar" "$t/classes"
    x="$t/aar-x/$(basename "$aar" .aar)"
    if [ -d "$x/res" ]; then
        res+=(-S "$x/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in "$t"/aar-test/*.aar; do
    unpack "$aar" "$t/test-aar-classes"
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=argentina.desarrollo.pointscounter
END
