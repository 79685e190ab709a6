#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class path (target/classes, or target/test-classes for test-only ones)
# and links src/main/res with every AAR's res/ through Debian's aapt v1 into target/resources.ap_,
# writing R.java for each AAR's package. The committed R classes of the app and of cardview are the
# ones compiled, so aapt's copies of those two are dropped.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
out=target
rm -rf "$out/aar" "$out/generated-sources/aapt"
mkdir -p "$out/aar" "$out/classes" "$out/test-classes" "$out/generated-sources/aapt"

unpack() {
  local from=$1 classes=$2 aar name dir jar
  for aar in "$from"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$out/aar/$name
    [ -d "$dir" ] && continue
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
  done
}
unpack "$out/aars/main" "$out/classes"
unpack "$out/aars/test" "$out/test-classes"

resources=(-S src/main/res)
packages=()
for dir in "$out"/aar/*; do
  [ -d "$dir/res" ] || continue
  # aapt v1 cannot read what aapt2 accepts: <id name=..> items, formats on android: attrs, and
  # forward @id references in layouts.
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
    -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' {} +
  find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  resources+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${resources[@]}" \
  -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$out/generated-sources/aapt" -F "$out/resources.ap_"
rm -f "$out/generated-sources/aapt/com/renvezo/vidify/R.java" \
  "$out/generated-sources/aapt/androidx/cardview/R.java"
