#!/usr/bin/env bash
# prepare.sh BASEDIR BUILDDIR [EXCLUDED_LIST]
# 1. mirrors src/main/java into BUILDDIR/app-sources, less the files listed in build/excluded.txt
#    (first-commit sources that do not compile yet; both compilers read only the mirror);
# 2. runs build/aapt.sh (AARs onto the class paths, resources linked, R classes).
set -euo pipefail
base=$1; out=$2; excluded=${3:-$base/build/excluded.txt}
src="$out/app-sources"; rm -rf "$src"; mkdir -p "$src"
(cd "$base/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) \
  | comm -23 - <(grep -v '^#' "$excluded" | grep . | sort) \
  | tar -C "$base/src/main/java" -cf - -T - | tar -C "$src" -xf -
exec bash "$base/build/aapt.sh" "$base" "$out"
