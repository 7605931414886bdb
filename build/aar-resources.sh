#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml) with the build directory as $1. Unpacks the AARs
# that the dependency plugin copied to aar/main and aar/test, puts their classes in classes and
# test-classes, and links the app's res with theirs through Debian's aapt: R for the app and for
# each library package in generated-sources/r, and resources.ap_, the resources Robolectric reads.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
aar="$target/aar"
resources=()
packages=()
for kind in main test; do
    out="$target/classes"
    [ "$kind" = test ] && out="$target/test-classes"
    mkdir -p "$out"
    for file in "$aar/$kind"/*.aar; do
        [ -e "$file" ] || continue
        name="$(basename "$file" .aar)"
        [ "$kind" = test ] && [ -e "$aar/main/$name.aar" ] && continue
        dir="$aar/unpacked/$name"
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$file" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -d "$out"
        done
        [ "$kind" = main ] || continue
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
        if [ -d "$dir/res" ]; then
            # aapt v1 does not know the <id name="..."/> tag that some libraries' values use.
            find "$dir/res" -path '*/values*' -name '*.xml' -exec \
                sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
            resources+=(-S "$dir/res")
        fi
    done
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${resources[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
