#!/usr/bin/env bash
# Android resource step of the Maven build (run by maven-antrun-plugin in generate-sources).
#
# 1. Unzips every AAR that maven-dependency-plugin:copy-dependencies put in target/aars/ (compile and
#    runtime scope) to target/aar/<artifact>-<version>/, and those in target/aars-test/ (test scope)
#    to target/aar-test/<artifact>-<version>/ (classes.jar, libs/, res/, AndroidManifest.xml, R.txt...).
#    AAR res/ is rewritten where aapt v1 rejects what aapt2 accepts (see fix_res_for_aapt1).
# 2. Runs Debian's aapt (v1) over src/main/res plus the res/ folders of those AARs, linked against
#    Debian's framework-res.apk (API 29), and writes
#      target/generated-sources/r/**/R.java   R for the app package and for every AAR package
#      target/android/resources.ap_           resources.arsc + compiled XML + assets (Robolectric reads this)
#      target/android/AndroidManifest.xml     the manifest handed to Robolectric (the app's; aapt v1 merges none)
#      target/android/R.txt                   symbol table
#      target/generated-test-resources/robolectric/com/android/tools/test_config.properties
#
# AARs built on the old support library (JETIFY, by groupId) are first converted to AndroidX by the
# served Jetifier (build/Jetify.java, its jars copied to target/jetifier by the pom).
#
# Environment (set by the pom): BASEDIR, TARGET, APP_PACKAGE, FRAMEWORK_RES, EXTRA_PACKAGES (packages of
# the project's own code that import R from this same table).
# Needs: apt-get install -y aapt android-framework-res unzip   (without unzip it falls back to the JDK's jar)
set -euo pipefail

BASEDIR=${BASEDIR:?} TARGET=${TARGET:?} APP_PACKAGE=${APP_PACKAGE:?}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
AAR_DIR=$TARGET/aar
GEN=$TARGET/generated-sources/r
OUT=$TARGET/android
CFG=$TARGET/generated-test-resources/robolectric/com/android/tools

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install -y android-framework-res" >&2; exit 1; }

# aapt2-era AAR resources that aapt v1 rejects, rewritten in place (idempotent):
#  - <id name="x"/> in values        -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#  - <attr format=".." name="android:x"/> inside declare-styleable -> no format
#                                       ("Attribute "android:alpha" has already been defined")
#  - "@id/x" in layouts etc.          -> "@+id/x"   (aapt v1 wants ids defined before use)
fix_res_for_aapt1() {
  local res=$1 f
  [ -d "$res" ] || return 0
  for f in $(grep -rlE '<id |<attr [^>]*name="android:[^"]*"[^>]*format=|<attr format="[^"]*" name="android:' "$res" --include='*.xml' || true); do
    perl -pi -e 's#<id ([^>]*?)\s*/>#<item type="id" $1/>#g; s#<id ([^>]*?)>\s*</id>#<item type="id" $1/>#g;
                 s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="$1"#g;
                 s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="$1"#g' "$f"
  done
  for f in $(grep -rl '"@id/' "$res" --include='*.xml' | grep -v '/values[^/]*/' || true); do
    sed -i 's#"@id/#"@+id/#g' "$f"
  done
}

unpack_aars() {  # $1 = folder of .aar files, $2 = folder to unpack them to
  local from=$1 to=$2 aar name dir
  mkdir -p "$to"
  [ -d "$from" ] || return 0
  for aar in "$from"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$to/$name
    [ -f "$from/jetified/$name.aar" ] && aar=$from/jetified/$name.aar   # the AndroidX copy made above
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      if command -v unzip >/dev/null; then unzip -q -o "$aar" -d "$dir"
      else (cd "$dir" && jar xf "$aar"); fi   # the JDK's jar tool works too, ~0.3 s slower per AAR
      fix_res_for_aapt1 "$dir/res"
      touch "$dir/.unpacked"
    fi
  done
  for dir in "$to"/*/; do                   # drop AARs that left the dependency graph
    [ -d "$dir" ] || continue
    name=$(basename "$dir"); [ -f "$from/$name.aar" ] || rm -rf "$dir"
  done
}
JETIFY="com.github.johnkil.android-robototextview com.sothree.slidinguppanel fr.avianey.com.viewpagerindicator com.squareup.picasso com.onesignal com.github.ksoichiro"
jetify_args=()
for g in $JETIFY; do
  for aar in "$TARGET/aars/$g".*.aar; do
    [ -e "$aar" ] || continue
    out=$TARGET/aars/jetified/$(basename "$aar")
    [ -f "$out" ] && [ ! "$aar" -nt "$out" ] && continue
    jetify_args+=("$aar" "$out")
  done
done
if [ ${#jetify_args[@]} -gt 0 ]; then
  mkdir -p "$TARGET/aars/jetified"
  java -cp "$TARGET/jetifier/*" "$BASEDIR/build/Jetify.java" "${jetify_args[@]}"
fi
unpack_aars "$TARGET/aars" "$AAR_DIR"
unpack_aars "$TARGET/aars-test" "$TARGET/aar-test"

rm -rf "$OUT"
mkdir -p "$GEN" "$OUT/r" "$CFG"

res_args=(-S "$RES")         # the app's own res first: with several -S, aapt v1 lets the first one win
packages=()
for aar in "$AAR_DIR"/*/; do
  aar=${aar%/}
  [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
  has_res=
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then res_args+=(-S "$aar/res"); has_res=1; fi
  # an R class for every AAR that has resources of its own or sees its dependencies' (non-empty R.txt)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && { [ -n "$has_res" ] || [ -s "$aar/R.txt" ]; }; then
    packages+=("$pkg")
  fi
done

# Framework attributes newer than API 29 (e.g. android:lStar, needed by androidx.core >= 1.7.0):
# a tiny package "android" (id 0x01, -x) holding them with their real ids, given to aapt as a second -I.
ext_args=()
EXT=$BASEDIR/build/framework-ext
if [ -f "$EXT/AndroidManifest.xml" ]; then
  aapt package -f -x -M "$EXT/AndroidManifest.xml" -S "$EXT/res" -F "$OUT/framework-ext.apk"
  ext_args=(-I "$OUT/framework-ext.apk")
fi

# assets: each AAR's (e.g. RobotoTextView's fonts), then the app's own, which win
mkdir -p "$OUT/assets"
for aar in "$AAR_DIR"/*/; do [ -d "$aar/assets" ] && cp -r "$aar/assets/." "$OUT/assets/"; done
[ -d "$ASSETS" ] && cp -r "$ASSETS/." "$OUT/assets/"
asset_args=(-A "$OUT/assets")

# No --non-constant-id: every R field is `public static final int`, so R.id.x works in switch/case and
# in annotations (ButterKnife @BindView). No --extra-packages either: aapt v1 would write the very same
# R.java once per package (~0.4 s each); the copies are made below with sed instead.
set -x
aapt package -f -m \
  --auto-add-overlay \
  --no-version-vectors \
  -M "$MANIFEST" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" "${ext_args[@]}" \
  -J "$OUT/r" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"
{ set +x; } 2>/dev/null

app_r=$OUT/r/${APP_PACKAGE//.//}/R.java
[ -f "$app_r" ] || { echo "aapt wrote no $app_r" >&2; exit 1; }
for pkg in ${EXTRA_PACKAGES:-}; do packages+=("$pkg"); done
for pkg in "${packages[@]}"; do
  mkdir -p "$OUT/r/${pkg//.//}"
  sed "s/^package ${APP_PACKAGE//./\\.};/package $pkg;/" "$app_r" > "$OUT/r/${pkg//.//}/R.java"
done

# Copy into the source root only what changed, so an unchanged build does not recompile everything.
(cd "$OUT/r" && find . -name R.java) | while read -r f; do
  if ! cmp -s "$OUT/r/$f" "$GEN/$f"; then mkdir -p "$(dirname "$GEN/$f")"; cp "$OUT/r/$f" "$GEN/$f"; fi
done
(cd "$GEN" && find . -name R.java) | while read -r f; do [ -f "$OUT/r/$f" ] || rm -f "$GEN/$f"; done

cp "$MANIFEST" "$OUT/AndroidManifest.xml"

cat > "$CFG/test_config.properties.tmp" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_resources=$RES
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
mv "$CFG/test_config.properties.tmp" "$CFG/test_config.properties"
echo "aapt: $((${#packages[@]} + 1)) R classes, $((${#res_args[@]} / 2)) res folders, $(stat -c %s "$OUT/resources.ap_") bytes in resources.ap_"
