#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks each AAR copied to target/aar, puts its
# classes in target/classes, and runs one aapt over the app's resources (first, so they win), the
# stubs' resources and each AAR's, writing target/res.apk and R for the app and every library.
set -e
cd "$(dirname "$0")"
res=(-S src/main/res -S stubs/res)
packages=com.db.policylib
for aar in target/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes; fi
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    -J target/generated-sources/r --extra-packages "$packages" -F target/res.apk
