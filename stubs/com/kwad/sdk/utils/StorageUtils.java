// Stand-in for the Kuaishou SDK class StorageUtils (only the members the tree uses).
package com.kwad.sdk.utils;

public class StorageUtils {
    public static String getCacheDirPath(Object a0) {return null;}
}
