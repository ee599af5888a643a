#!/usr/bin/env bash
# Run by the build (pom.xml, generate-sources): puts the AARs' classes on the class paths, makes the
# R classes and the resource apk with Debian's aapt, and writes Robolectric's test_config.properties.
set -euo pipefail
t=${1:-target}
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
for a in $t/aar/*.aar $t/aar-test/*.aar; do
  [[ -f $a ]] || continue
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  out=$t/classes; [[ $d == "$t"/aar-test/* ]] && out=$t/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [[ -f $j ]] && unzip -qo "$j" -x 'META-INF/*' -d $out
  done
done
res=() pkgs=() assets=()
for a in $t/aar/*.aar; do
  d=${a%.aar}
  [[ -d $d/res ]] && res+=(-S "$d/res")
  [[ -d $d/assets ]] && assets+=(-A "$d/assets")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [[ -n $p && -d $d/res ]] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -A src/main/assets "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J $t/generated-sources/r -F $t/resources.apk
mkdir -p $t/classes/com/android/tools
cat > $t/classes/com/android/tools/test_config.properties <<CFG
android_resource_apk=$(realpath $t/resources.apk)
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.es.triv
CFG
