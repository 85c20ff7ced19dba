#!/bin/bash
# Unpacks the AARs that Maven copied (their classes onto the class paths), then lets Debian's aapt
# build R and the resource package that Robolectric reads. Called by Maven with the build directory.
set -euo pipefail
T="$1"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"

unpack() { # $1: aars folder, $2: class output folder
    mkdir -p "$2"
    for aar in $(find "$1" -name '*.aar' 2>/dev/null | sort); do
        d="$aar.d"
        [ -d "$d" ] && continue
        unzip -qo "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
        done
        if [ -d "$d/res" ]; then
            # aapt2-only forms that Debian's aapt (v1) does not read.
            find "$d/res" -name '*.xml' -exec perl -pi -e \
                's/<id name=/<item type="id" name=/g; s{<attr\b[^>]*>}{my $t = $&; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t}ge' {} +
            find "$d/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
        fi
    done
}
unpack "$T/aars/main" "$T/classes"
unpack "$T/aars/test" "$T/test-classes"

STAMP="$T/resources.stamp"
SUM=$(cat "$ROOT/pom.xml" "$ROOT/src/main/AndroidManifest.xml" $(find "$ROOT/src/main/res" -type f | sort) | md5sum)
if [ ! -f "$STAMP" ] || [ "$(cat "$STAMP")" != "$SUM" ] || [ ! -f "$T/resources.ap_" ]; then
    ARGS=()
    PKGS=()
    for d in $(find "$T/aars/main" -name '*.aar.d' | sort); do
        [ -d "$d/res" ] && ARGS+=(-S "$d/res")
        p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        [ -d "$d/res" ] && [ -n "$p" ] && PKGS+=("$p")
    done
    rm -rf "$T/generated-sources/r"
    mkdir -p "$T/generated-sources/r"
    aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" \
        -I /usr/share/android-framework-res/framework-res.apk \
        -S "$ROOT/src/main/res" "${ARGS[@]}" \
        --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
        -J "$T/generated-sources/r" -F "$T/resources.ap_"
    echo "$SUM" > "$STAMP"
fi

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=eu.selmera
PROPS
