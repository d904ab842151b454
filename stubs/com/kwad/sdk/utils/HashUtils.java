// Stand-in for the Kuaishou SDK class HashUtils (only the members the tree uses).
package com.kwad.sdk.utils;

public class HashUtils {
    public static CharSequence getFileHash(String a0) {return null;}
    public static String hash(String a0) {return null;}
}
