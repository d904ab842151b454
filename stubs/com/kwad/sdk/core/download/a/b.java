// Stand-in for the Kuaishou SDK class b (only the members the tree uses).
package com.kwad.sdk.core.download.a;

public class b {
    public static int E(android.content.Context a0, Object a1) {return 0;}
    public static class E {
    }
}
