#!/usr/bin/env bash
# aapt.sh BASEDIR BUILDDIR
# 1. unzips each AAR listed by maven-dependency-plugin (BUILDDIR/aar-{main,test}.path) and its
#    classes.jar into BUILDDIR/classes (main) or BUILDDIR/test-classes (test);
# 2. links src/main/res + every AAR's res/ with Debian's aapt (v1) into BUILDDIR/resources.ap_,
#    with R.java for the app (BUILDDIR/generated-sources/r) and, from each AAR's R.txt, an R for
#    each library package with the same ids (BUILDDIR/generated-sources/r-libs).
set -euo pipefail
base=$1; out=$2
fw=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
unz() { mkdir -p "$2"; if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
aars() { tr ':' '\n' < "$out/aar-$1.path" | grep . | sort || true; }
name() { local v=${1%/*}; local a=${v%/*}; local g=${a%/*}; echo "${g##*/}.${1##*/}"; }  # core.core-1.6.0.aar
list="$(aars main; echo --; aars test)"   # aar-test.path lists main's AARs too
if [ "$(cat "$out/aar/stamp" 2>/dev/null)" != "$list" ]; then   # AAR set changed: start over
  rm -rf "$out/aar" "$out/classes" "$out/test-classes"; mkdir -p "$out/aar"
  for scope in main test; do
    classes="$out/classes"; [ $scope = test ] && classes="$out/test-classes"
    mkdir -p "$classes"
    for aar in $( [ $scope = main ] && aars main || comm -13 <(aars main) <(aars test) ); do
      d="$out/aar/$scope/$(name "$aar")"; d=${d%.aar}
      unz "$aar" "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$classes"; done
      # AARs are made for aapt2. For aapt (v1): <item type="id"> for <id>, no format= on android:
      # attrs, percentages in <dimen> as fractions; API 29 framework-res lacks API 31's system colors
      for f in "$d"/res/*-v3[0-9]*/*.xml; do
        [ -f "$f" ] && sed -i -E 's#@android:color/system_[a-z0-9_]+#@android:color/darker_gray#g' "$f"
      done
      for f in "$d"/res/values*/*.xml; do
        [ -f "$f" ] && sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
          -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' "$f"
      done
    done
  done
  echo "$list" > "$out/aar/stamp"
fi
libres=(); libs=()
for d in "$out"/aar/main/*/; do
  [ -d "$d/res" ] && libres+=(-S "$d/res")
  [ -s "$d/R.txt" ] && libs+=("$d")
done
# aapt (v1) rejects @id/x before the @+id/x that defines it: declare every @+id up front
ids="$out/aapt-ids/values"; mkdir -p "$ids"
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$base/src/main/res" "$out"/aar/main/*/res 2>/dev/null | sort -u \
    | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > "$ids/ids.xml"
# the code compares against fixed numbers (app.ids.ViewIds, app.resource.drawable.DrawableIds,
# app.resources.ids.StringResourceIds): pin each of those names that some resource defines
consts() { sed -nE 's/.*public static final int ([A-Za-z0-9_]+) = (0x[0-9a-fA-F]+|[0-9]+);.*/\1 \2/p' "$base/src/main/java/$1"; }
ress=("$base/src/main/res" "$out"/aar/main/*/res)
{ echo '<resources>'
  consts app/ids/ViewIds.java | while read -r n v; do
    grep -qx "  <item type=\"id\" name=\"$n\"/>" "$ids/ids.xml" && printf '  <public type="id" name="%s" id="0x%08x"/>\n' "$n" "$v" || true
  done
  defined_drawables=$( (find "${ress[@]}" -path '*/drawable*/*' -type f -printf '%f\n' | sed -nE 's/^([a-z0-9_]+)\.(xml|png|9\.png|jpg|webp)$/\1/p'; \
    grep -rhoE '<(drawable|item type="drawable") name="[^"]+"' "${ress[@]}" 2>/dev/null | sed -E 's/.*name="([^"]+)"/\1/') | sort -u)
  consts app/resource/drawable/DrawableIds.java | while read -r n v; do
    grep -qx "$n" <<<"$defined_drawables" && printf '  <public type="drawable" name="%s" id="0x%08x"/>\n' "$n" "$v" || true
  done
  defined_strings=$(grep -rhoE '<string name="[^"]+"' "${ress[@]}" 2>/dev/null | sed -E 's/.*name="([^"]+)"/\1/' | sort -u)
  consts app/resources/ids/StringResourceIds.java | while read -r n v; do
    grep -qx "$n" <<<"$defined_strings" && printf '  <public type="string" name="%s" id="0x%08x"/>\n' "$n" "$v" || true
  done
  echo '</resources>'; } > "$ids/public.xml"
gen="$out/generated-sources/r"; rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${libres[@]}" -S "$out/aapt-ids" \
  -I "$fw" -J "$gen" --output-text-symbols "$out" -F "$out/resources.ap_"
# one R per library package, holding the symbols of its R.txt with the app's final values
# (a source root of its own, compiled by javac only: Kotlin needs just the app's R)
gen="$out/generated-sources/r-libs"; rm -rf "$gen"; mkdir -p "$gen"
for p in $(for d in "${libs[@]}"; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1; done | sort -u); do
  files=(); for d in "${libs[@]}"; do grep -q "package=\"$p\"" "$d/AndroidManifest.xml" && files+=("$d/R.txt"); done
  mkdir -p "$gen/${p//.//}"
  awk -v pkg="$p" 'FNR==NR { v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2" "$3]=v; next }
    { k=$2" "$3; if (!(k in val) || seen[k]++) next
      body[$2]=body[$2] "    public static final " $1 " " $3 " = " val[k] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]; print "}" }' \
    "$out/R.txt" "${files[@]}" > "$gen/${p//.//}/R.java"
done
