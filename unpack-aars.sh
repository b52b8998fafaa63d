#!/usr/bin/env bash
# Maven puts no AAR on a class path. This unpacks each AAR that maven-dependency-plugin listed,
# puts its classes into the class folders, and runs aapt once over the app's resources and every
# AAR's resources: it writes R for the app and each AAR package, and the resource package that
# Robolectric reads. Usage: unpack-aars.sh <build dir> <android-all jar>
set -euo pipefail
build=$1
android_all=$2
top=$(cd "$(dirname "$0")" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$build/aar" "$build/classes" "$build/test-classes" "$build/generated-sources/r"

res_args=()
packages=()
# unpack <aar> <class folder>
unpack() {
    local aar=$1 classes=$2
    local version_dir name_dir group_dir
    version_dir=$(dirname "$aar"); name_dir=$(dirname "$version_dir"); group_dir=$(dirname "$name_dir")
    local dir="$build/aar/$(basename "$group_dir")-$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        unzip -q -o "$aar" -d "$dir.tmp"
        # an umbrella AAR's classes.jar may hold no class: unzip then answers 11, which is fine
        for jar in "$dir.tmp"/classes.jar "$dir.tmp"/libs/*.jar; do
            [ -f "$jar" ] && { unzip -q -o "$jar" -d "$classes" || [ $? -eq 11 ]; }
        done
        mv "$dir.tmp" "$dir"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
}

for aar in $(tr ':' ' ' < "$build/aars-runtime.txt"); do
    unpack "$aar" "$build/classes"
done
for aar in $(tr ':' ' ' < "$build/aars-test.txt"); do
    grep -qF "$aar" "$build/aars-runtime.txt" || unpack "$aar" "$build/test-classes"
done

assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res_args[@]}" "${assets[@]}" \
    -I "$framework" -J "$build/generated-sources/r" --extra-packages "$extra" \
    -F "$build/resources.ap_"

# RxJava 1 loads android.os.Build outside Robolectric's sandbox, where its static init fails:
# the test class path gets a copy of android-all without it (the sandbox still reads the whole jar).
if [ ! -f "$build/android-all-nobuild.jar" ]; then
    cp "$android_all" "$build/android-all-nobuild.jar.tmp"
    zip -q -d "$build/android-all-nobuild.jar.tmp" 'android/os/Build.class' 'android/os/Build$*.class'
    mv "$build/android-all-nobuild.jar.tmp" "$build/android-all-nobuild.jar"
fi
