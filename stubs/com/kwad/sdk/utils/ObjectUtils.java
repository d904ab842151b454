// Stand-in for the Kuaishou SDK class ObjectUtils (only the members the tree uses).
package com.kwad.sdk.utils;

public class ObjectUtils {
    public static boolean isEquals(String a0, String a1) {return false;}
    public static boolean isInvalidString(String a0) {return false;}
    public static boolean isNullString(String a0) {return false;}
}
