#!/bin/bash
# Run by Maven (exec-maven-plugin) in generate-sources: unpacks each AAR that
# maven-dependency-plugin copied to target/aar, puts its classes on the class path
# (target/classes), and has Debian's aapt make R and the binary resources (.ap_)
# from src/main/res and the AARs' res/. Robolectric finds the .ap_ through
# com/android/tools/test_config.properties.
set -e
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p "$T/classes" "$T/generated-sources/r"
RES=() PKGS=()
for aar in "$T"/aar/*.aar; do
    d="${aar%.aar}"
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
    done
    [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && RES+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${RES[@]}" -A src/main/assets \
    -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
    -F "$T/resources.ap_"
[ -f "$T/resources.ap_" ]
mkdir -p "$T/classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_custom_package=shimmer.magiceffect.backgroundchanger\n' \
    "$T/resources.ap_" > "$T/classes/com/android/tools/test_config.properties"
