#!/usr/bin/env bash
# Unpacks the AARs that android-libs/pom.xml copied to target/aars: their classes (and libs/*.jar) into this
# module's target/classes, their res/ into target/res/<name> rewritten for Debian's aapt1, and the package of each
# library that has resources into target/packages.txt (aapt's --extra-packages).
set -euo pipefail
cd "$(dirname "$0")/../android-libs/target"
rm -rf res packages.txt unpack && mkdir -p classes res unpack
for aar in aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=unpack/$name
  mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d classes -x 'META-INF/*'
  # Kotlin finds a library's top-level functions (e.g. lifecycleScope) through its META-INF/*.kotlin_module
  [ -f "$dir/classes.jar" ] && { unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d classes 2>/dev/null || true; }
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d classes -x 'META-INF/*'; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    mv "$dir/res" "res/$name"
    find "res/$name" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    find "res/$name" -name '*.xml' -exec perl -0pi -e '
      s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/(<declare-styleable.*?<\/declare-styleable>)/my $s=$1; $s=~s{<attr\b([^>]*name="android:[^>]*)>}{my $a=$1; $a=~s|\s*format="[^"]*"||; "<attr$a>"}ge; $s/gse;
      s/"\@id\//"\@+id\//g if $ARGV =~ m{/layout[^/]*/};
    ' {} +
  fi
  if [ -s "$dir/R.txt" ]; then
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> packages.txt
  fi
done
rm -rf unpack
