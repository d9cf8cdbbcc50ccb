#!/bin/bash
# Unpacks the AARs that Maven copied, puts their classes on the class path and links the app's
# resources with theirs through Debian's aapt, which writes R.java and target/resources.ap_.
# Usage: build/aapt.sh <target dir> <framework-res.apk> <R.java output dir>
set -euo pipefail
target=$1 framework=$2 rdir=$3
mkdir -p "$target/classes" "$target/test-classes" "$rdir"

unpack() { # <aar folder> <unpack folder> <classes folder>
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$2/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$3"; fi
    done
  done
}
unpack "$target/aars" "$target/aar" "$target/classes"
# Test-only AARs hold no resources for the app: they stay out of target/aar.
unpack "$target/test-aars" "$target/test-aar" "$target/test-classes"

# First -S wins, the rest are overlays: dependents before their dependencies.
order="material navigation-ui navigation-fragment navigation-runtime navigation-common appcompat
  appcompat-resources constraintlayout cardview recyclerview swiperefreshlayout viewpager2 fragment
  coordinatorlayout drawerlayout transition core"
res=() packages=()
for name in $order; do
  [ -d "$target/aar/$name/res" ] && res+=(-S "$target/aar/$name/res")
done
for manifest in "$target"/aar/*/AndroidManifest.xml; do
  dir=$(dirname "$manifest")
  [ -s "$dir/R.txt" ] && packages+=("$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$rdir" -F "$target/resources.ap_"
