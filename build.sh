#!/bin/bash
# Links the sources that are not on build-excludes.txt into target/included, unpacks the AARs'
# classes into target/classes and builds R + the resources apk with aapt.
set -e
t=$1; cd "$t"/..
rm -rf $t/included; mkdir -p $t/included $t/classes $t/aarx $t/generated-sources/r
(cd src/main/java && find . -type f -name '*.java' -o -type f -name '*.kt') | sed 's#^\./##' | sort > $t/all-sources.txt
grep -v '^#' build-excludes.txt | sed 's/\s.*//' | sort | comm -23 $t/all-sources.txt - | while read -r f; do
  mkdir -p "$t/included/$(dirname "$f")"; ln -s "$PWD/src/main/java/$f" "$t/included/$f"
done
pkgs=""; resargs=""
for a in $t/aars/*.aar; do
  n=$(basename $a .aar); d=$t/aarx/$n
  [ -d $d ] || { mkdir -p $d; (cd $d && unzip -qo $a); }
  [ -f $d/classes.jar ] && (cd $t/classes && unzip -qo $d/classes.jar -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? = 11 ])
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    grep -rl "<id \|android:lStar" $d/res | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; /<attr name="android:lStar"\/>/d; s/ android:lStar="[^"]*"//g'
    # attributes of API 31 that the API-29 framework-res lacks (core-splashscreen's v31 theme)
    grep -rl "android:windowSplashScreen" $d/res | xargs -r perl -0pi -e 's#<item name="android:windowSplashScreen[^"]*">.*?</item>##gs'
    resargs="$resargs -S $d/res"; pkgs="$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
  fi
done
aapt package -f -m -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $resargs \
  --auto-add-overlay --extra-packages ${pkgs#:} -I /usr/share/android-framework-res/framework-res.apk -F $t/classes/resources.apk
# android:lStar (API 31) is unknown to the API-29 framework-res: the styleable index that
# androidx.core reads for it points at its own lStar attribute instead.
find $t/generated-sources/r -path '*androidx/core/R.java' | xargs -r sed -i -E \
  's/^(\s*public static (final )?int ColorStateListItem_)lStar = ([0-9]+);/&\n\1android_lStar = \3;/'
mkdir -p $t/classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$t/classes/resources.apk" "$PWD/src/main/AndroidManifest.xml" > $t/classes/com/android/tools/test_config.properties
