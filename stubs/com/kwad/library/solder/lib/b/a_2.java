// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses).
package com.kwad.library.solder.lib.b;

public class a_2 {
    public int getState() {return 0;}
    public com.kwad.library.solder.lib.b.a_2 yZ() {return null;}
    public String zA() {return null;}
    public com.kwad.library.solder.lib.b.a_2 zm() {return null;}
    public boolean zv() {return false;}
}
