#!/bin/bash
# Unpacks the AARs that Maven copied, puts their classes on the class path and links the app's
# resources with theirs through Debian's aapt, which writes R.java and target/resources.ap_.
# Usage: build/aapt.sh <target dir> <framework-res.apk> <R.java output dir>
set -euo pipefail
target=$1 framework=$2 rdir=$3
mkdir -p "$target/classes" "$target/test-classes" "$rdir"

unpack() { # <aar folder> <classes folder>
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/aar/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"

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
  case "$dir" in "$target"/aar/monitor|"$target"/aar/espresso-*) continue;; esac
  [ -s "$dir/R.txt" ] && packages+=("$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$rdir" -F "$target/resources.ap_"
