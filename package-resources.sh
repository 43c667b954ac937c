#!/usr/bin/env bash
# Packages src/main/res with aapt under the ids that R.java holds, tells Robolectric where the
# package is, and takes classes.jar out of the androidx.test:monitor AAR (argument: local Maven repository).
set -eu
t=$PWD/target
rm -rf "$t/res" && mkdir -p "$t/monitor" "$t/test-classes/com/android/tools"
cp -r src/main/res "$t/res"
{
    echo '<resources>'
    awk '/static final class/ { type = $5 }
        /static int/ { sub(";", "", $6); printf "<public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, $4, $6
            if (type == "id") printf "<item type=\"id\" name=\"%s\"/>\n", $4 }' \
        src/main/java/com/google/accompanist/drawablepainter/R.java
    echo '</resources>'
} > "$t/res/values/public.xml"
aapt package -f -M src/main/AndroidManifest.xml -S "$t/res" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.apk"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$t/resources.apk" \
    > "$t/test-classes/com/android/tools/test_config.properties"
cd "$t/monitor" && jar xf "$1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar
