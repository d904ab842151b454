// Stand-in for the Kuaishou SDK class d (only the members the tree uses): adds a native library folder to a class
// loader's search path; it adds nothing here.
package com.kwad.library.solder.lib.ext;

public class d {
    public static void c(ClassLoader a0, java.io.File a1) {}
}
