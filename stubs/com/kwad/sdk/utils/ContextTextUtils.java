// Stand-in for the Kuaishou SDK class ContextTextUtils (only the members the tree uses).
package com.kwad.sdk.utils;

public class ContextTextUtils {
    public static boolean handleText(android.content.Context a0, String a1, String a2) {return false;}
}
