#!/usr/bin/env bash
# Unpacks each AAR that Maven copied: its res/ and manifest under aar/<name>/ (for the app's
# aapt2 link), its classes.jar into this module's output (the app's class path entry).
set -euo pipefail
out=$1
mkdir -p "$out/classes"
for f in "$out"/aar-files/*.aar; do
  dir="$out/aar/$(basename "$f" .aar)"
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$f" -d "$dir" 'classes.jar' 'AndroidManifest.xml' 'res/*' 2>/dev/null || [ -f "$dir/AndroidManifest.xml" ]
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/classes" -x 'META-INF/MANIFEST.MF'
done
exit 0
