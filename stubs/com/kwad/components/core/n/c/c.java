// Stand-in for the Kuaishou SDK class c (only the members the tree uses).
package com.kwad.components.core.n.c;

public class c {
    public static void a(String a0, long a1, long a2, String a3) {}
    public static void b(String a0, long a1, Object a2, String a3, Object a4) {}
    public static void d(String a0, long a1, String a2) {}
    public static class a {
    }
    public static class b {
    }
    public static class d {
    }
}
