#!/bin/sh
# R classes and target/app.apk from the aars and src/main/res, by Debian's aapt.
set -e
cd target
mkdir -p gen
for a in dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  [ ! -s $d/R.txt ] || packages=$packages:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
aapt package -f -m --auto-add-overlay -J gen -M ../src/main/AndroidManifest.xml -S ../src/main/res $(printf ' -S %s' dependency/*/res) \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${packages#:} -F app.apk
javac -d classes $(find gen -name R.java)
