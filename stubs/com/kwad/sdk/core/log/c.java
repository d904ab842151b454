// Stand-in for the Kuaishou SDK class c (only the members the tree uses).
package com.kwad.sdk.core.log;

public class c {
    public static void d(String a0, String a1) {}
    public static java.io.File e(String a0, String a1) {return null;}
    public static void i(String a0, String a1) {}
}
