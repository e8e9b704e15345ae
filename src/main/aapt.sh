#!/bin/sh
# Packages src/main/res into target/resources.ap_ with aapt, pinning every id to the one R.java gives.
set -e
mkdir -p target/public/values
awk '
/static final class/ { type = $5 }
/static final int / && type != "styleable" {
    printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />\n", type, $5, $7
    if (type == "id") printf "    <item type=\"id\" name=\"%s\" />\n", $5
}
/static final int / && type == "styleable" { index_of[$5] = $7 + 0 }
/static final int\[\] / {
    list = $0; sub(/.*\{ */, "", list); split(list, ids, /[ ,}]+/)
    for (name in index_of) if (index(name, $5 "_") == 1)
        printf "    <public type=\"attr\" name=\"%s\" id=\"0x%08x\" />\n", substr(name, length($5) + 2), ids[index_of[name] + 1]
}
BEGIN { print "<resources>" } END { print "</resources>" }
' src/main/java/co/garrivik/oper/R.java > target/public/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/public --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
