// Stand-in for the Kuaishou SDK class m (only the members the tree uses).
package com.kwad.framework.filedownloader;

public class m {
    public static com.kwad.components.ad.reward.h_2.c a(com.kwad.framework.filedownloader.a_2 a0, Throwable a1) {return null;}
    public static void c(com.kwad.framework.filedownloader.a_2 a0) {}
}
