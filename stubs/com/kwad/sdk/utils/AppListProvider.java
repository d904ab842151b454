// Stand-in for the Kuaishou SDK class AppListProvider (only the members the tree uses).
package com.kwad.sdk.utils;

public class AppListProvider {
    public static java.util.List<String> getPackageNames() {return null;}
    public static boolean isAvailable() {return false;}
}
