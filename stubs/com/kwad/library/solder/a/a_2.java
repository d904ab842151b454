// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses).
package com.kwad.library.solder.a;

public class a_2 {
    public static void a(android.content.Context a0, com.kwad.library.solder.lib.plugin.b a1, com.kwad.library.solder.lib.ext.b.a_2 a2) {}
    public static void k(android.content.Context a0, String a1) {}
    public static class a {
    }
    public static class k {
    }
}
