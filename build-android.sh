#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin has
# copied every AAR to target/aar/*.aar (main) and target/aar-test/*.aar (test scope).
#  1. puts each AAR's classes.jar (+ libs/*.jar) on the class path by unzipping it into
#     target/classes (main AARs) or target/test-classes (test-scope AARs such as androidx.test:monitor);
#  2. compiles src/main/res together with every AAR's res/ with Debian's aapt into
#     target/android/resources.ap_ and R.java for the app package and every library package;
#  3. writes com/android/tools/test_config.properties for Robolectric (binary resources).
set -euo pipefail
T=${1:-target}                                                    # ${project.build.directory}
FW=${2:-/usr/share/android-framework-res/framework-res.apk}
B=$(pwd)                                                          # ${project.basedir}
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/android"

unjar() {
  for a in "$1"/*.aar; do [ -f "$a" ] && rm -rf "${a%.aar}" && unzip -qo "$a" -d "${a%.aar}"; done
  for j in "$1"/*/classes.jar "$1"/*/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  return 0
}
unjar "$T/aar" "$T/classes"
unjar "$T/aar-test" "$T/test-classes"

# AAR res/ is written by aapt2; three of its forms make aapt (v1) fail, so rewrite them:
#   <id name="x"/>                         -> <item type="id" name="x"/>
#   <attr format="float" name="android:y"/> -> <attr name="android:y"/>   (inside declare-styleable)
#   "@id/z" (forward reference in a layout) -> "@+id/z"
find "$T/aar" -path '*/res/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
find "$T/aar" -path '*/res/*/*.xml' ! -path '*/res/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +

res=(); pkgs=()
for a in "$T"/aar/*.aar; do
  d=${a%.aar}
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -e "$d/R.txt" ] && [ ! -s "$d/R.txt" ] && continue   # no resources -> its code uses no R class
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$FW" -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/android/resources.ap_"

pkg=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_resource_apk=$(cd "$T/android" && pwd)/resources.ap_
android_custom_package=$pkg
PROPS
