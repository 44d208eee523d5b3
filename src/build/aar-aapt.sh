#!/bin/bash
# Unpacks every AAR that Maven resolved, puts their classes (classes.jar, libs/*.jar) into the class
# output folder, and runs aapt over the app's res plus every AAR's res: R.java for the app package and
# for every AAR's manifest package (--extra-packages), and the binary resources apk for Robolectric.
# Usage: aar-aapt.sh AAR_LIST UNPACK_DIR CLASSES_DIR R_DIR RESOURCES_AP_ MANIFEST RES_DIR ASSETS_DIR FRAMEWORK_RES_APK [EXTRA_PACKAGES]
#   EXTRA_PACKAGES: more packages that get an R (joined by ':'), for code that imports their R
#   AAR_LIST: file holding the AAR paths joined by ':' (maven-dependency-plugin build-classpath)
set -euo pipefail
aar_list=$1 unpack=$2 classes=$3 r_dir=$4 apk=$5 manifest=$6 res=$7 assets=$8 framework=$9 own=${10:-}

# Skip when nothing changed since the last run (keeps R.java untouched, so javac has nothing to do)
inputs=("$manifest" "$res")
if [ -d "$assets" ]; then inputs+=("$assets"); fi
stamp=$({ cat "$0" "$aar_list"; echo "$framework"; find "${inputs[@]}" -type f -printf '%p %s %T@\n' | sort; } | sha1sum)
stamp_file="$classes/.aar-aapt.stamp"
if [ -f "$apk" ] && [ -d "$r_dir" ] && [ "$(cat "$stamp_file" 2>/dev/null)" = "$stamp" ]; then
  echo "aar-aapt: up to date"
  exit 0
fi

rm -rf "$unpack" "$r_dir"
mkdir -p "$unpack" "$r_dir" "$classes"
aars=()
IFS=: read -r -a aars < "$aar_list" || true  # no trailing newline: read returns 1
res_args=() packages=()
for aar in "${aars[@]}"; do
  dir="$unpack/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
  done
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
asset_args=()
if [ -d "$assets" ]; then asset_args=(-A "$assets"); fi
if [ -n "$own" ]; then packages+=("$own"); fi
extra=$(IFS=:; echo "${packages[*]}")
echo "aar-aapt: ${#aars[@]} AARs, $((${#res_args[@]} / 2)) with res; extra packages: $extra"

# -M must name a file called AndroidManifest.xml; the first -S wins over later ones
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -S "$res" "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" -J "$r_dir" --extra-packages "$extra" -F "$apk"
echo "$stamp" > "$stamp_file"
