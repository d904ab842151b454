// Stand-in for the Kuaishou SDK class ValueUtils (only the members the tree uses).
package com.kwad.sdk.utils;

public class ValueUtils {
    public static String processUrl(Object a0, String a1, boolean a2) {return null;}
}
