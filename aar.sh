# Unpacks the AARs that Maven copied to target/dependency and makes R and target/resources.ap_
# from their resources and the app's with aapt2.
T=target; R=; P=
mkdir -p $T/r $T/aar $T/classes $T/test-classes
for a in $T/dependency/*/*.aar; do
  d=$T/aar/$(basename $a .aar); c=$T/classes
  case $a in */test/*) c=$T/test-classes;; esac
  unzip -qo $a -d $d; unzip -qo $d/classes.jar -d $c
  for j in $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $c; done
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && R="$R -R $d.zip"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ -s $d/R.txt ] && [ $p != androidx.cardview ] && P="$P:$p"
done
aapt2 compile --dir src/main/res -o $T/app.zip &&
aapt2 link -o $T/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --java $T/r --extra-packages ${P#:} --auto-add-overlay $R -R $T/app.zip
