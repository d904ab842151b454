// Stand-in for the Kuaishou SDK class b (only the members the tree uses).
package com.kwad.components.ad.reward.config;

public class b {
    public static int hl() {return 0;}
    public static boolean hm() {return false;}
    public static Object k(Object a0) {return null;}
}
