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

# Libraries built against the old support library (SmartRefreshLayout 2.x, ARouter, the Paho Android
# service) name android/support classes that AndroidX now holds; rewrite those names in their class
# files (what Jetifier does in a Gradle build) and put the result in target/classes.
jet=$(mktemp -d)
for j in "$T"/aar/io.github.scwang90.*/classes.jar "$T"/aar/com.alibaba.arouter-api-*/classes.jar "$T"/jetify/*.jar; do
  [ -f "$j" ] && unzip -qo "$j" '*.class' -d "$jet"
done
python3 - "$jet" <<'PY'
import os, struct, sys
MAP = [("android/support/annotation/", "androidx/annotation/"),
       ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
       ("android/support/v4/view/", "androidx/core/view/"),
       ("android/support/v4/widget/", "androidx/core/widget/"),
       ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
       ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
       ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
       ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
       ("android/support/v4/app/", "androidx/core/app/"),
       ("android/support/v4/content/LocalBroadcastManager", "androidx/localbroadcastmanager/content/LocalBroadcastManager"),
       ("android/support/v4/content/", "androidx/core/content/"),
       ("android/support/v4/graphics/", "androidx/core/graphics/")]
SIZE = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
def fix(text):
    for old, new in MAP:
        text = text.replace(old, new)
    return text
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        p = os.path.join(root, f); b = open(p, "rb").read()
        if b"android/support/" not in b:
            continue
        out = bytearray(b[:10]); n = struct.unpack(">H", b[8:10])[0]; i = 10; k = 1
        while k < n:
            tag = b[i]
            if tag == 1:
                ln = struct.unpack(">H", b[i+1:i+3])[0]
                s = fix(b[i+3:i+3+ln].decode("latin-1")).encode("latin-1")
                out += bytes([1]) + struct.pack(">H", len(s)) + s; i += 3 + ln
            else:
                out += b[i:i+1+SIZE[tag]]; i += 1 + SIZE[tag]
            k += 2 if tag in (5, 6) else 1
        open(p, "wb").write(bytes(out + b[i:]))
PY
cp -r "$jet"/. "$T/classes/"; rm -rf "$jet"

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
