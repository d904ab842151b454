// Stand-in for the Kuaishou SDK class c (only the members the tree uses).
package com.kwad.sdk.core.d;

public class c {
    public static void d(String a0, String a1) {}
    public static void e(String a0, String a1, Throwable a2) {}
    public static class d {
    }
    public static class e {
    }
}
