#!/usr/bin/env bash
# Build step run by pom.xml (maven-antrun-plugin), since Maven puts no AAR on a class path:
# unpacks each AAR (paths relative to the local Maven repository $1) into target/aar/<its path>,
# its classes into target/classes (androidx.test's into target/test-classes), then makes R and
# target/resources.ap_ with Debian's aapt and points Robolectric at them.
set -e
repo=$1; shift
base=$(cd "$(dirname "$0")" && pwd)
t=$base/target
res=(); pkgs=()
for a in "$@"; do
    d=$t/aar/${a%.aar}
    mkdir -p "$d"; (cd "$d" && jar xf "$repo/$a")
    case $a in
        androidx/test/*) out=$t/test-classes ;;
        *) out=$t/classes
           [ -d "$d/res" ] && res+=(-S "$d/res")
           [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)") ;;
    esac
    mkdir -p "$out"
    [ -f "$d/classes.jar" ] && (cd "$out" && jar xf "$d/classes.jar")
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
    -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
echo "android_resource_apk=$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
