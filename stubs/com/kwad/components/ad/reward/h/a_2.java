// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses).
package com.kwad.components.ad.reward.h;

public class a_2 {
    public static void I(android.content.Context a0) {}
    public static long dy() {return 0;}
    public static class I {
    }
    public static class dy {
    }
}
