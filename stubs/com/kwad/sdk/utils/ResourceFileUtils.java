// Stand-in for the Kuaishou SDK class ResourceFileUtils (only the members the tree uses).
package com.kwad.sdk.utils;

public class ResourceFileUtils {
    public static String getResourceFileName(android.content.Context a0) {return null;}
}
