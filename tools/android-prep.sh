#!/usr/bin/env bash
# Called by the build (generate-sources) with the build directory: unpacks the AARs that Maven copied,
# puts their classes on the class path (target/classes, target/test-classes), copies their res/ with the
# rewrites aapt1 needs, and links the app's resources with them: R.java for the app and each library
# package, and the resource APK that Robolectric loads.
set -euo pipefail
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() {  # $1 = folder of AAR files, $2 = class folder
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    d=$T/aar/$(basename "$f" .aar)
    if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
      rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$(realpath "$f")")
      touch "$d/.unpacked"
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && jar xf "$(realpath "$j")")
    done
  done
  rm -f "$2"/META-INF/MANIFEST.MF "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA
}
unpack "$T/aar-files" "$T/classes"
unpack "$T/aar-test-files" "$T/test-classes"

# library res/ in the resolved order (a library before those it depends on), with the rewrites
rm -rf "$T/aar-res"; mkdir -p "$T/aar-res"
res_args=(-S src/main/res)
packages=()
for path in $(tr ':' '\n' < "$T/aar-order.txt"); do
  for f in "$T"/aar-files/*.aar; do
    name=$(basename "$f" .aar)                  # group.artifact
    artifact=$(basename "$(dirname "$(dirname "$path")")")
    group=${name%.$artifact}
    [ "$group" != "$name" ] && [[ "$path" == */${group//.//}/$artifact/* ]] || continue
    d=$T/aar/$name
    # the old support library is there for its classes (Glide 3, swipy); its res/ clashes with androidx's
    [[ "$name" == com.android.support.* ]] && continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      cp -r "$d/res" "$T/aar-res/$name"
      find "$T/aar-res/$name" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
      find "$T/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
      res_args+=(-S "$T/aar-res/$name")
      packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done

rm -rf "$T/generated-sources/aapt" "$T/aapt-full"; mkdir -p "$T/generated-sources/aapt" "$T/aapt-full"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${res_args[@]}" "${assets[@]}" \
  -J "$T/aapt-full" -F "$T/resources.ap_" --output-text-symbols "$T"
# the app's R as aapt writes it; each library's R with only the names of its own R.txt, at the linked values
mkdir -p "$T/generated-sources/aapt/com/eldevik/treadmill"
cp "$T/aapt-full/com/eldevik/treadmill/R.java" "$T/generated-sources/aapt/com/eldevik/treadmill/"
for name in $(ls "$T/aar-res"); do
  d=$T/aar/$name
  pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  python3 tools/library-r.py "$T/R.txt" "$d/R.txt" "$pkg" "$T/generated-sources/aapt"
done
# the old support library's classes read their R too: the names androidx's res/ links, 0 (no resource) for the rest
for d in "$T"/aar/com.android.support.*; do
  pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  python3 tools/library-r.py <(awk '{print $1, $2, $3, ($1 == "int[]" ? "{ }" : 0)}' "$d/R.txt"; cat "$T/R.txt") \
    "$d/R.txt" "$pkg" "$T/generated-sources/aapt"
done
