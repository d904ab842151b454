// Stand-in for the Kuaishou SDK class FormatUtils (only the members the tree uses).
package com.kwad.sdk.utils;

public class FormatUtils {
    public static String format(String a0, String a1) {return String.format(a0, a1);}
}
