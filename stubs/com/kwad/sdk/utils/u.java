// Stand-in for the Kuaishou SDK class u (only the members the tree uses).
package com.kwad.sdk.utils;

public class u {
    public static void S(java.io.File a0) {}
    public static void Y(java.io.File a0) {}
    public static void a(android.content.Context a0, Object a1, java.io.File a2) {}
}
