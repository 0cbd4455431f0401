#!/bin/sh -e
# Gradle's part: fetch Capacitor and the AARs, link resources, compile the library code.
T=target C=$T/package/capacitor/src/main P=
R="-S src/main/res -S $C/res"
mvn -q dependency:copy-dependencies -DoutputDirectory=$T/deps
(cd $T; tar xzf $(npm pack -s @capacitor/android@3.9.0))
for a in $T/deps/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d $T/classes
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ ! -d $d/res ] || R="$R -S $d/res"
done
sed -i 's/<id /<item type="id" /' $T/deps/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $R -A src/main/assets -A $C/assets \
  -I $T/deps/android-all-*.jar -J $T -F $T/app.apk --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d $T/classes -cp "$T/classes:$T/deps/*" $(find $T -name '*.java')
