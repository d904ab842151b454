// Stand-in for the Kuaishou SDK class DiskLruCache (only the members the tree uses).
package com.kwad.sdk.core.diskcache.io;

public class DiskLruCache {
    public void delete() {}
    public static com.kwad.sdk.core.diskcache.io.DiskLruCache open(java.io.File a0, int a1, int a2, long a3) {return null;}
    public boolean remove(String a0) {return false;}
}
