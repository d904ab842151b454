// Stand-in for the Kuaishou SDK class c (only the members the tree uses).
package com.kwad.library.solder.lib.install;

public class c {
    public static java.io.File a(java.io.File a0, String a1, java.io.File a2) {return null;}
    public static java.util.List<String> b(java.io.File a0, java.io.File a1) {return null;}
}
