#!/usr/bin/env bash
# Android "AGP-lite" for a plain Maven build. Run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin copied all AARs to target/aar/{main,test}.
#  1. unzip each AAR; its classes.jar (+ libs/*.jar) -> target/classes (main) or target/test-classes (test)
#  2. aapt2 compile each AAR's res/ and the app's src/main/res
#  3. aapt2 link against framework-res.apk -> resources apk, R.txt, R.java for app + every library package
#  4. javac R.java -> target/classes
#  5. write com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
T=${1:-target}; T=$(cd "$T" && pwd)
BASE=$(pwd)
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-aapt2}
MIN_SDK=${ANDROID_MIN_SDK:-21}
TARGET_SDK=${ANDROID_TARGET_SDK:-34}
A=$T/android
mkdir -p "$A/x" "$A/flat" "$A/res-src" "$T/classes" "$T/test-classes"
command -v "$AAPT2" >/dev/null || { echo "aapt2 not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }

# -- 1. extract AARs -------------------------------------------------------------------------
extract() { # $1 = aar, $2 = class output dir
  local aar=$1 out=$2 n d
  n=$(basename "$aar" .aar); d=$A/x/$n
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*/module-info.class'
    done
    touch "$d/.done"
  fi
}
shopt -s nullglob
MAIN_AARS=("$T"/aar/main/*.aar)
for aar in "${MAIN_AARS[@]}"; do extract "$aar" "$T/classes"; done
for aar in "$T"/aar/test/*.aar; do
  [ -f "$T/aar/main/$(basename "$aar")" ] || extract "$aar" "$T/test-classes"
done

# -- 2. aapt2 compile ------------------------------------------------------------------------
# Library res is copied first so that resources this (Android 10) aapt2 cannot handle can be dropped.
# Android-10 aapt2 + API-29 framework vs. newer libraries. Fixed by rewriting a copy of the library res:
#  - <macro> (aapt2 >= 12, Material >= 1.6): every @macro/x is replaced by its value, definitions dropped
#  - framework attrs newer than API 29 (android:lStar in androidx.core >= 1.7, ...), x not a public attr of
#    framework-res.apk: <item name="android:x"> and android:x="..." are dropped; in <declare-styleable>,
#    <attr name="android:x"/> becomes a local <attr name="android_x"/> so that library code still finds
#    R.styleable.Foo_android_x (never set, so hasValue() is false and the library falls back)
#  - @android:color/x newer than API 29 (system_neutral1_10 ... in Material values-v31) -> placeholder #FF808080
FW_PUB=$A/framework-public.txt
[ -s "$FW_PUB" ] || "$AAPT2" dump resources "$FW" | sed -n 's/^ *resource 0x01[0-9a-f]\{6\} \([a-z]*\/[A-Za-z0-9_.]*\) PUBLIC.*/\1/p' > "$FW_PUB"
sanitize() { # $1 = src res dir, $2 = dst res dir
  rm -rf "$2"; cp -r "$1" "$2"
  find "$2" -name '*.xml' -print0 | xargs -0 -r perl -e '
    my %fw = map { chomp; ($_ => 1) } do { open my $h, "<", shift @ARGV or die; <$h> };
    my %at = map { m{^attr/(.*)} ? ($1 => 1) : () } keys %fw;
    my (%m, %src);
    for my $f (@ARGV) { local $/; open my $h, "<", $f or die; $src{$f} = <$h>;
      while ($src{$f} =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $m{$1} = $2 } }
    for my $f (@ARGV) { my $s = $src{$f};
      $s =~ s{^[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>[ \t]*\n}{}gms;
      for (1..5) { $s =~ s{\@macro/([A-Za-z0-9_.]+)}{ exists $m{$1} ? $m{$1} : die "undefined macro $1 in $f\n" }ge }
      $s =~ s{<attr\s+name="android:(\w+)"\s*/>}{ $at{$1} ? $& : "<attr name=\"android_$1\" format=\"reference|string|color|dimension|float|integer|boolean|fraction\"/>" }ge;
      $s =~ s{^[ \t]*<item\s+name="android:(\w+)"\s*>.*?</item>[ \t]*\n}{ $at{$1} ? $& : "" }gmse;
      $s =~ s{\s+android:(\w+)="[^"]*"}{ $at{$1} ? $& : "" }ge;
      $s =~ s{\@android:color/(\w+)}{ $fw{"color/$1"} ? $& : "#FF808080" }ge;
      if ($s ne $src{$f}) { open my $w, ">", $f or die; print $w $s } }
  ' "$FW_PUB"
}
LIB_FLATS=(); PKGS=()
for aar in "${MAIN_AARS[@]}"; do
  n=$(basename "$aar" .aar); d=$A/x/$n
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -s "$d/R.txt" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    f=$A/flat/$n.zip
    if [ ! -f "$f" ] || [ "$d/.done" -nt "$f" ]; then
      sanitize "$d/res" "$A/res-src/$n"
      "$AAPT2" compile --dir "$A/res-src/$n" -o "$f.tmp" || { echo "aapt2 compile failed for $n" >&2; exit 1; }
      mv "$f.tmp" "$f"
    fi
    LIB_FLATS+=(-R "$f")
  fi
done
"$AAPT2" compile --dir "$BASE/src/main/res" -o "$A/flat/app.zip"

# -- 3. aapt2 link ---------------------------------------------------------------------------
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: -)
rm -rf "$A/r-src" "$A/assets"; mkdir -p "$A/r-src" "$A/assets"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$A/assets/"
for aar in "${MAIN_AARS[@]}"; do d=$A/x/$(basename "$aar" .aar); [ -d "$d/assets" ] && { cp -rn "$d/assets/." "$A/assets/" || true; }; done
cp "$BASE/src/main/AndroidManifest.xml" "$A/AndroidManifest.xml"
"$AAPT2" link -o "$A/resources.ap_" -I "$FW" \
  --manifest "$A/AndroidManifest.xml" --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  --auto-add-overlay "${LIB_FLATS[@]}" -R "$A/flat/app.zip" \
  -A "$A/assets" \
  --java "$A/r-src" --custom-package "$APP_PKG" ${EXTRA:+--extra-packages "$EXTRA"} \
  --output-text-symbols "$A/R.txt"

# -- 4. compile R classes --------------------------------------------------------------------
find "$A/r-src" -name R.java > "$A/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$T/classes" @"$A/r-sources.txt"

# -- 5. Robolectric test config ------------------------------------------------------------
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_assets=$A/assets
android_merged_manifest=$A/AndroidManifest.xml
android_resource_apk=$A/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-res: ${#MAIN_AARS[@]} AARs, $(wc -l < "$A/r-sources.txt") R classes, apk $(du -k "$A/resources.ap_" | cut -f1) KiB"
