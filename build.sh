set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target
cd target
M=../src/main
C=../node_modules/@capacitor/android/capacitor/src/main
P=
for a in *.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
sed -i 's/<id /<item type="id" /' */res/values/values.xml
aapt package -f -m --auto-add-overlay -M $M/AndroidManifest.xml -I android-all-*.jar -S $M/res -S $C/res$(printf ' -S %s' */res) -A $M/assets -F app.apk -J . --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d classes -cp "classes:*" $(find $C/java . -name '*.java')
cd ..
mvn test -Dmaven.compiler.source=17 -Dmaven.compiler.target=17
