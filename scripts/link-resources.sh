#!/usr/bin/env bash
# Puts the classes of the AARs that Maven resolved on the class paths and links the resources with aapt2:
# the AARs' res/ and src/main/res against the framework's, into R classes and the resources APK Robolectric loads.
# Classes that still name the old support library (android/support/...) get their AndroidX names (scripts/Jetify.java).
# Usage: link-resources.sh <target dir> <framework-res.apk> <own packages that get an R, colon-separated>
set -euo pipefail
target=$1 framework=$2 own=$3
base=$(cd "$(dirname "$0")/.." && pwd)
cache=$target/res-cache
mkdir -p "$cache" "$target/classes" "$target/test-classes" "$target/aars/unpacked"
packages=() zips=()
jetify=$target/aars/jetify.list # pairs of lines: a jar that names android/support/, the folder it was unpacked into
: > "$jetify"
unpack() { # aar, classes dir -> prints the unpacked folder
  local aar=$1 into=$2 name dir
  name=$(basename "$aar" .aar)
  dir=$target/aars/unpacked/$name
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$into" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF'
    if unzip -p "$jar" '*.class' | grep -a 'android/support/' > /dev/null; then printf '%s\n%s\n' "$jar" "$into" >> "$jetify"; fi
  done
  echo "$dir"
}
main_names=" "
while IFS= read -r aar; do
  dir=$(unpack "$aar" "$target/classes")
  name=$(basename "$aar" .aar)
  main_names+="$name "
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$cache/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$cache/$name.zip"
    zips+=(-R "$cache/$name.zip")
  fi
done < <(find "$target/aars/main" -name '*.aar' 2>/dev/null | sort)
while IFS= read -r aar; do
  case "$main_names" in *" $(basename "$aar" .aar) "*) continue ;; esac
  unpack "$aar" "$target/test-classes" > /dev/null
done < <(find "$target/aars/test" -name '*.aar' 2>/dev/null | sort)
if [ -s "$jetify" ]; then
  mapfile -t pairs < "$jetify"
  java -cp "$target/jetify-lib/*" "$base/scripts/Jetify.java" "${pairs[@]}"
fi

rm -f "$cache/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$cache/app.zip"
zips+=(-R "$cache/app.zip")
IFS=: read -r -a ownpkgs <<< "$own"
extra=$(printf '%s\n' "${packages[@]}" "${ownpkgs[@]}" | grep -v '^com.velritra.run.intelligence$' | sort -u)
out=$target/generated-sources/r
rm -rf "$out" && mkdir -p "$out"
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay "${assets[@]}" \
  "${zips[@]}" --java "$out" -o "$target/resources.apk"
# Every other package's R holds the same ids: its classes extend the app's, so AAR bytecode finds pkg.R$type.
app=$out/com/velritra/run/intelligence/R.java
sed -i -E 's/^public final class R \{/public class R {/; s/^  public static final class /  public static class /' "$app"
types=$(sed -n -E 's/^  public static class ([a-z_]+) \{/\1/p' "$app")
for pkg in $extra; do
  dir=$out/${pkg//.//}
  mkdir -p "$dir"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends com.velritra.run.intelligence.R.$t {}"; done
    echo "}"
  } > "$dir/R.java"
done
