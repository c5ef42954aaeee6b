#!/usr/bin/env bash
# Unpacks the AARs copied by maven-dependency-plugin and runs aapt to make R.java and resources.ap_.
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() {
  local aar=$1 dir=$2
  rm -rf "$dir"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -d "$dir/res" ]; then
    # Debian's aapt rejects <id name="..."/> (lifecycle, savedstate).
    find "$dir/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  fi
}

classes() {
  local dir=$1 out=$2
  [ -f "$dir/classes.jar" ] || return 0
  if unzip -l "$dir/classes.jar" 'META-INF/*' > /dev/null 2>&1; then
    unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$out"
  else
    unzip -q -o "$dir/classes.jar" -d "$out"
  fi
}

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aar/main/*.aar; do
  dir="$target/aar/main-unpacked/$(basename "$aar" .aar)"
  unpack "$aar" "$dir"
  classes "$dir" "$target/classes"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p;T;q' "$dir/AndroidManifest.xml")")
done

for aar in "$target"/aar/test/*.aar; do
  [ -e "$aar" ] || continue
  dir="$target/aar/test-unpacked/$(basename "$aar" .aar)"
  unpack "$aar" "$dir"
  classes "$dir" "$target/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"
