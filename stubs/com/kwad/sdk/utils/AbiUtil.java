// Stand-in for the Kuaishou SDK class AbiUtil (only the members the tree uses).
package com.kwad.sdk.utils;

public class AbiUtil {
    public static boolean isArm64(android.content.Context a0) {return false;}
}
