// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses).
package com.kwad.library.solder.lib.ext.b;

public class a_2 {
    public static void a(com.kwad.library.solder.lib.api.e a0) {}
    public static void a(com.kwad.library.solder.lib.api.e a0, com.kwad.library.solder.lib.a.a_2 a1) {}
    public static void b(com.kwad.library.solder.lib.api.e a0) {}
    public static void c(com.kwad.library.solder.lib.api.e a0) {}
    public static void d(com.kwad.library.solder.lib.api.e a0) {}
    public void e(com.kwad.library.solder.lib.api.e a0) {}
}
