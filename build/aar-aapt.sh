#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (after dependency:copy-dependencies put the
# AARs and the apklib into target/aar-files/{main,test}/). It
#  1. unzips every AAR into target/aar/<groupId.artifactId>/,
#  2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (main scope) or
#     target/test-classes (test scope), so javac, surefire and exec:java see them,
#  3. unpacks the pull-to-refresh apklib into target/apklib/pulltorefresh (its src/ is a source root),
#  4. runs Debian's aapt over src/main/res + the apklib's and every AAR's res/ to produce R.java for
#     the app, every library package and the project's own library packages
#     (target/generated-sources/r) and target/app.ap_.
set -euo pipefail
cd "${1:?basedir}"
T=target
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$T/aar" "$T/apklib" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/apklib" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

res_args=()
# resources of the stand-ins in stubs/ are built with the app
if [ -d stubs/src/main/res ]; then res_args+=(-S stubs/src/main/res); fi
# the project's library packages that use an R of their own
pkgs=(com.selsatix.library.buyactivity com.selsatix.library.gallery)
for f in "$T/aar-files/main"/*.apklib; do
  [ -e "$f" ] || continue
  d="$T/apklib/pulltorefresh"
  unzip -q -o "$f" -d "$d"
  res_args+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
done
for scope in main test; do
  if [ "$scope" = main ]; then dest="$T/classes"; else dest="$T/test-classes"; fi
  for f in "$T/aar-files/$scope"/*.aar; do
    [ -e "$f" ] || continue
    d="$T/aar/$(basename "$f" .aar)"
    unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
    done
    rm -f "$dest/META-INF/MANIFEST.MF"
    # a stand-in in stubs/ replaces the library class of the same name
    if [ "$scope" = main ] && [ -d stubs/src/main/java ]; then
      (cd stubs/src/main/java && find . -name '*.java') | while read -r src; do
        rm -f "$dest/${src%.java}.class" "$dest/${src%.java}"\$*.class
      done
    fi
    if [ "$scope" = main ]; then
      if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
      if [ -s "$d/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
        case " ${pkgs[*]} " in *" $pkg "*) ;; *) pkgs+=("$pkg") ;; esac
      fi
    fi
  done
done

extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$T/app.ap_"
