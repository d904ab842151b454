// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses).
package com.kwad.sdk.core.local;

public class a_2 {
    public static boolean Gm() {return false;}
    public static java.io.File e(Object a0, Object a1) {return null;}
}
