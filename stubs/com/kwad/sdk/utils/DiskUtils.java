// Stand-in for the Kuaishou SDK class DiskUtils (only the members the tree uses).
package com.kwad.sdk.utils;

public class DiskUtils {
    public static java.io.File getCacheDir(android.content.Context a0) {return null;}
}
