// Stand-in for the Kuaishou SDK's downloader r (only the members the tree uses).
package com.kwad.framework.filedownloader;

public class r {
    public static void aA(Object a0) {}
    public static a_2 bf(String a0) {return new a_2();}
    public static void wV() {}
}
