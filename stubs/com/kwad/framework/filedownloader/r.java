// Stand-in for the Kuaishou SDK class r (only the members the tree uses).
package com.kwad.framework.filedownloader;

public class r {
    public static Object a(com.kwad.framework.filedownloader.m a0) {return null;}
    public static void aA(Object a0) {}
    public com.kwad.framework.filedownloader.r bd(Object a0) {return null;}
    public static com.kwad.framework.filedownloader.r bf(String a0) {return null;}
    public static com.kwad.framework.filedownloader.r e(com.kwad.sdk.download.model.ApkPackageInfo a0) {return null;}
    public static void wV() {}
}
