// Stand-in for the Kuaishou SDK class PackageUtils (only the members the tree uses).
package com.kwad.sdk.utils;

public class PackageUtils {
    public static android.content.pm.PackageInfo getPackageInfo(android.content.Context a0, String a1, int a2) {return null;}
}
