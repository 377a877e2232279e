#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): puts each AAR's classes on the class path
# (test AARs apart, so that surefire scans only our tests),
# fixes resources up for Debian's aapt (v1) and links them into R.java and target/resources.ap_.
set -euo pipefail
T=target
rm -rf $T/aar-x $T/res
mkdir -p $T/classes $T/test-aar-classes $T/generated-sources/r $T/aar-x

# aapt v1 knows no navigation type and no forward id references
fix_res() {
    local res=$1
    if [ -d "$res/navigation" ]; then
        mkdir -p "$res/xml" "$res/values"
        local items=""
        for f in "$res"/navigation/*.xml; do
            n=$(basename "$f" .xml)
            mv "$f" "$res/xml/$n.xml"
            items="$items<item type=\"navigation\" name=\"$n\">@xml/$n</item>"
        done
        rmdir "$res/navigation"
        echo "<resources>$items</resources>" > "$res/values/navigation_types.xml"
    fi
    find "$res" -name '*.xml' -not -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
}

RES_ARGS=() PACKAGES=()
explode() {  # $1: folder of AARs, $2: classes folder, $3: "res" when their resources are linked
    for aar in "$1"/*/*.aar; do
        [ -e "$aar" ] || continue
        d=$T/aar-x/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2" -x 'META-INF/*'
        for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*'; done
        if [ "$3" = res ] && [ -d "$d/res" ]; then
            fix_res "$d/res"
            find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
                -e 's/(<attr[^>]*) format="[^"]*"([^>]*name="android:)/\1\2/g' \
                -e 's/(<attr[^>]*name="android:[^"]*")([^>]*) format="[^"]*"/\1\2/g' {} +
            RES_ARGS+=(-S "$d/res")
            PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
        fi
    done
}
explode $T/aars $T/classes res
explode $T/test-aars $T/test-aar-classes none

cp -r src/main/res $T/res
fix_res $T/res
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S $T/res "${RES_ARGS[@]}" -J $T/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" -F $T/resources.ap_
