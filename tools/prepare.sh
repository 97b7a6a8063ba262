#!/usr/bin/env bash
# Does for Maven what the Android Gradle plugin would: unpacks the AARs onto the class path, links the
# app's and the AARs' resources with Debian's aapt (R classes and resources.ap_ for Robolectric), and
# copies the sources that build (src/main/java less those named in tools/not-built.txt, and stubs/) to
# target/src.
# Usage: prepare.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$(mkdir -p "$1" && cd "$1" && pwd)
android_jar=$2
root=$(cd "$(dirname "$0")/.." && pwd)
aar=$target/aar
res_dirs=()
packages=()
# Classes of files that have left the build must not linger: start the class output afresh each time.
rm -rf "$target/classes" "$target/test-classes" "$target/kotlin-ic"
for kind in main test; do
  for f in "$aar/$kind"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar)
    if [ "$kind" = test ] && [ -e "$aar/main/$name.aar" ]; then continue; fi
    dir=$aar/unpacked/$name
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -qo "$f" -d "$dir"
      if [ -d "$dir/res" ]; then
        # aapt v1 refuses three forms that these AARs use; it accepts them rewritten.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
        find "$dir/res" \( -path '*/layout*' -o -path '*/xml*' \) -name '*.xml' \
          -exec sed -i 's#"@id/#"@+id/#g' {} +
      fi
    fi
    out=$target/classes
    if [ "$kind" = test ]; then out=$target/test-classes; fi
    mkdir -p "$out"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
    if [ "$kind" = main ]; then
      if [ -d "$dir/res" ]; then res_dirs+=(-S "$dir/res"); fi
      packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
  done
done

rm -rf "$target/src"
mkdir -p "$target/src"
(
  cd "$root/src/main/java"
  find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort \
    | grep -vxF -f <(sed -e 's/[[:space:]].*//' -e '/^#/d' -e '/^$/d' -e 's#^src/main/java/##' "$root/tools/not-built.txt") \
    | tar -cf - -T - | tar -xf - -C "$target/src"
)
# stubs/ holds the stand-ins for outside code and servers that can't be had here; they build with the app.
if [ -d "$root/stubs" ]; then
  (cd "$root/stubs" && find . -type f \( -name '*.java' -o -name '*.kt' \) | tar -cf - -T - | tar -xf - -C "$target/src")
  # Their data files (e.g. the backend stand-in's seed.json) go on the class path.
  mkdir -p "$target/classes"
  (cd "$root/stubs" && find . -type f -name '*.json' | tar -cf - -T - | tar -xf - -C "$target/classes")
fi

own=com.calvitec.mvvm:com.calvitec.base.library:com.lorreria.maplibrary:com.pay.library
extra=$(IFS=:; echo "${packages[*]}"):$own
aapt package -f -m --auto-add-overlay -J "$target/src" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_dirs[@]}" --extra-packages "$extra" -I "$android_jar" \
  -F "$target/resources.ap_"
