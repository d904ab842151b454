// Stand-in for the Kuaishou SDK class DiskLruCache (only the members the tree uses): one file per key in a directory.
package com.kwad.sdk.core.diskcache.io;

import java.io.File;
import java.io.IOException;

public class DiskLruCache {
    private final File dir;
    private DiskLruCache(File dir) {this.dir = dir;}
    public void delete() throws IOException {
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) if (!f.delete()) throw new IOException("failed to delete " + f);
    }
    public static DiskLruCache open(File dir, int appVersion, int valueCount, long maxSize) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("failed to create " + dir);
        return new DiskLruCache(dir);
    }
    public boolean remove(String key) throws IOException {
        return new File(dir, key).delete();
    }
}
