// Stand-in for the Kuaishou SDK class i (only the members the tree uses).
package com.kwad.library.solder.lib;

public class i {
    public com.kwad.library.solder.lib.i yZ() {return null;}
    public int zA() {return 0;}
    public static com.kwad.library.solder.lib.i zf() {return null;}
}
