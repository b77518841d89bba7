#!/usr/bin/env bash
# Android side of the Maven build (called by maven-antrun at generate-sources):
#  1. unpacks each AAR of target/aar, puts its classes.jar (and libs/*.jar) into target/classes;
#  2. patches a copy of each AAR's res so that Debian's aapt 1 reads it;
#  3. runs aapt on src/main/res (+ assets) and the AARs' res: R.java for com.quariria, the AAR packages and
#     the bundled modules into target/generated-sources/r, the resource apk into target/classes/resources.ap_;
#  4. writes Robolectric's test_config.properties.
# Usage: android-res.sh <target dir> <framework-res.apk> <extra R packages, colon separated>
set -euo pipefail
target=$(cd "$1" && pwd)
framework=$2
modules=$3
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar-x
classes=$target/classes
mkdir -p "$aars" "$classes" "$target/generated-sources/r"

# Packages whose R.java the first commit already holds
own_r="androidx.savedstate.ktx com.daasuu.camerarecorder com.google.android.gms.tagmanager.impl"

packages=()
resdirs=()
for aar in "$target"/aar/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  if [ ! -e "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" || true
    for j in "$dir"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$classes" || true; done
    if [ -d "$dir/res" ]; then
      # aapt 1 can't read these constructs of newer library res
      find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r perl -0pi -e '
        s{<attr name="android:lStar"\s*/>}{}g;
        s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<attr\b([^>]*)>}{my $a = $1; $a =~ s/\s*format="[^"]*"// if $a =~ /name="android:/; "<attr$a>"}ge;'
      find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    case " $own_r " in *" $pkg "*) ;; *) [ -n "$pkg" ] && packages+=("$pkg");; esac
  fi
done

extra=$(printf '%s\n' "${packages[@]}" $(echo "$modules" | tr ':' ' ') | sort -u | paste -sd: -)
appres=()
[ -d "$base/src/main/res" ] && appres=(-S "$base/src/main/res")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$base/src/main/AndroidManifest.xml" "${appres[@]}" "${resdirs[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$classes/resources.ap_" \
  --custom-package com.quariria --extra-packages "$extra"

mkdir -p "$classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_custom_package=com.quariria\n' "$classes/resources.ap_" \
  > "$classes/com/android/tools/test_config.properties"
