// Stand-in for the Kuaishou SDK class CacheFiles (only the members the tree uses).
package com.kwad.sdk.core.diskcache.manager;

public class CacheFiles {
    public static boolean download(com.kwad.sdk.core.diskcache.io.DiskLruCache a0, String a1, String a2, Object a3) {return false;}
    public static java.io.File fileOf(com.kwad.sdk.core.diskcache.io.DiskLruCache a0, String a1) {return null;}
    public static void store(com.kwad.sdk.core.diskcache.io.DiskLruCache a0, String a1, String a2) {}
}
