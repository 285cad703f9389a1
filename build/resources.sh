#!/usr/bin/env bash
# Links the app's resources with those of every unpacked AAR through Debian's aapt2.
# Writes R for the app and for each library package (generated-sources/r), the resources apk
# and the test_config.properties through which Robolectric finds them.
set -euo pipefail
aars=$1
out=$2
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
flat=$out/flat
rm -rf "$flat" "$out/generated-sources/r"
mkdir -p "$flat" "$out/generated-sources/r"
packages=()
inputs=()
for aar in "$aars"/*/; do
  name=$(basename "$aar")
  manifest="$aar/AndroidManifest.xml"
  [ -f "$manifest" ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    aapt2 compile --dir "$aar/res" -o "$flat/$name.zip"
    inputs+=(-R "$flat/$name.zip")
  fi
done
aapt2 compile --dir "$root/src/main/res" -o "$flat/app.zip"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt2 link -o "$out/resources.apk" -I "$framework" \
  --manifest "$root/src/main/AndroidManifest.xml" -A "$root/src/main/assets" \
  --stable-ids "$root/build/stable-ids.txt" --auto-add-overlay \
  --java "$out/generated-sources/r" --extra-packages "$extra" \
  "${inputs[@]}" -R "$flat/app.zip"
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.miverix.altarbell
PROPS
