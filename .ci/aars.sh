#!/usr/bin/env bash
# Unpacks each AAR that Maven copied into target/aars: its classes.jar into target/classes (so they are on
# the compile and test class paths), its resources beside it; then Debian's aapt makes the app's R, every
# library's R, the resource apk and the config from which Robolectric reads them.
set -eu
target="$1"; base="${2:-$(cd "$target/.." && pwd)}"
aars="$target/aars"; out="$target/aar-res"; classes="$target/classes"
mkdir -p "$out" "$classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=(); pkgs=()
for aar in "$aars"/*.aar; do
  name="$(basename "$aar" .aar)"; dir="$out/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
manifest="$base/src/main/AndroidManifest.xml"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$manifest" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=taxi.hailo.driver
PROPS
