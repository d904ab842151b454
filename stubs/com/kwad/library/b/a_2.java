// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses).
package com.kwad.library.b;

public class a_2 {
    public T yV() {return null;}
}
