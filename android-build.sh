#!/usr/bin/env bash
# Run by the Maven build (generate-sources): puts the AARs' classes on the class path, links the
# app's resources with every library's res/ through Debian's aapt, and builds the native stand-in.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
JAVA_HOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r $T/native

res_dirs=()
packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    # aapt 1 reads neither <id name=>, a format on an android: attr, nor @id/ of an id not yet declared.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
      find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi
  fi
  target=$T/classes
  case "$name" in monitor-*) target=$T/test-classes ;; esac
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target"
  case "$name" in monitor-*) continue ;; esac
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# The app's R (com.obdavel.R) is committed and kept by res/values/public.xml; aapt writes only
# the libraries' R classes.
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -I $FRAMEWORK -F $T/resources.ap_ -J $T/generated-sources/r \
  --custom-package androidx.appcompat --extra-packages "$extra"

# native-lib stand-in (stubs/native), reading its values from stubs/settings.properties.
gcc -shared -fPIC -O2 -o $T/native/libnative-lib.so stubs/native/native-lib.c \
  -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
  -DSETTINGS_FILE="\"$PWD/stubs/settings.properties\""
