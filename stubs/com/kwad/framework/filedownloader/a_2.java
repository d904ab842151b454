// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses).
package com.kwad.framework.filedownloader;

public class a_2 {
    public Object getTag() {return null;}
    public int vW() {return 0;}
}
