// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses): a plugin with its class loader.
package com.kwad.library.b;

public class a_2 {
    public ClassLoader yV() {return null;}
}
