// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses).
package com.kwad.components.core.n.c;

public class a_2 {
    public static void a(String a0, long a1, String a2) {}
    public static void a(String a0, long a1, int a2, String a3, String a4) {}
    public static void b(String a0, long a1, String a2) {}
    public static void c(String a0, long a1) {}
    public static void c(String a0, long a1, int a2) {}
    public static void c(String a0, long a1, String a2) {}
    public static void d(String a0, long a1) {}
    public static class a {
    }
    public static class b {
    }
    public static class c {
    }
    public static class d {
    }
}
