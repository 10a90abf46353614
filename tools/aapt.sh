#!/usr/bin/env bash
# Makes R.java (mx.ve360.movil.faceit.R, mx.ve360.movil.login.R and the libraries' R) and the resource apk with
# Debian's aapt, and the config that tells Robolectric where they are.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=$root/app/target
libs=$root/android-libs/target
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
args=()
for d in "$libs"/res/*/; do args+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" -S "$root/src/main/res" "${args[@]}" \
  --extra-packages "mx.ve360.movil.login:$(paste -sd: "$libs/packages.txt")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=mx.ve360.movil.faceit
PROPS
