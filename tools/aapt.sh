#!/usr/bin/env bash
# Unpacks each AAR, puts its classes on the class path (target/classes), compiles our resources
# with the AARs' by Debian's aapt into the R classes and a resource package, and points Robolectric
# at that package and our manifest.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res_args=()
packages=()
[ -d "$base/src/main/res" ] && res_args+=(-S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && res_args+=(-A "$base/src/main/assets")
for file in "$target"/aar/*.aar; do
    aar="${file%.aar}"
    if [ ! -d "$aar" ]; then
        (mkdir -p "$aar" && cd "$aar" && jar xf "$file")
        # Debian's aapt knows the API 29 framework and the older resource syntax: the copies it
        # compiles write <id> as <item type="id">, give the framework's attributes no format of
        # their own, declare an id where a layout names it before its view, and leave out what it
        # can't read.
        [ -d "$aar/res" ] && find "$aar/res" -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
            -e '/android:lStar/d' {} +
        [ -d "$aar/res" ] && find "$aar/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    # Of META-INF only the Kotlin module files stay: Kotlin finds top-level functions (core-ktx's
    # SharedPreferences.edit) through them.
    [ -f "$aar/classes.jar" ] && (cd "$target/classes" && jar xf "$aar/classes.jar" && find META-INF -type f ! -name '*.kotlin_module' -delete)
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        res_args+=(-S "$aar/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
    fi
done

extra=()
if [ ${#packages[@]} -gt 0 ]; then
    extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" -J "$target/generated-sources/r" "${extra[@]}" \
    -F "$target/resources.ap_"

# AndroidX core reads a colour's lightness from android:lStar (API 31), left out above: each R class
# gives that index the one of core's own lStar attribute, which the same colours can set.
grep -rl 'int ColorStateListItem_lStar = ' "$target/generated-sources/r" | xargs -r sed -i -E \
    's#^( *)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#'

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.lorrafen.sudoku.match
PROPS
