#!/bin/bash
# Build step of the Maven build (generate-sources): unpacks the Android libraries (AARs) that
# Maven copied to target/aars, puts their classes on the class path, links the app's resources
# with Debian's aapt (R classes for the app and every library, and the resource apk Robolectric
# reads), and builds the empty host libraries that VideoToAudioService loads.
set -euo pipefail
target="$1"
base="$2"
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar-unpacked" "$target/generated-sources/r"
mkdir -p "$target/aar-unpacked" "$target/generated-sources/r" "$target/classes" "$target/test-classes" "$target/native-libs"
res_dirs=() packages=()
for aar in "$target"/aars/test/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar-unpacked/$name"
    unzip -q -o "$aar" -d "$dir"
    # Libraries only the tests need (androidx.test) go to the test classes.
    classes="$target/test-classes"
    [ -e "$target/aars/main/$name.aar" ] && classes="$target/classes"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
    [ "$classes" = "$target/classes" ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # appcompat first: the other libraries' resources overlay it
        case "$name" in *appcompat*) res_dirs=("$dir/res" "${res_dirs[@]}") ;; *) res_dirs+=("$dir/res") ;; esac
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
res_args=(-S "$base/src/main/res")
for dir in "${res_dirs[@]}"; do res_args+=(-S "$dir"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res_args[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
echo 'void media_converter_stand_in(void) {}' > "$target/native-libs/empty.c"
for lib in ffmpeg video-to-mp3; do
    gcc -shared -fPIC -o "$target/native-libs/lib$lib.so" "$target/native-libs/empty.c"
done
