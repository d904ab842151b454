// Stand-in for the Pangle/CSJ ad SDK: only the members the tree uses.
package com.bytedance.pangle.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class FileRangeCopier {
    /** Copies bytes [start, end) of src to the current position of dst. */
    public static void copy(RandomAccessFile src, RandomAccessFile dst, long start, long end, String name) throws IOException {
        byte[] buf = new byte[8192];
        src.seek(start);
        for (long left = end - start; left > 0; ) {
            int n = src.read(buf, 0, (int) Math.min(buf.length, left));
            if (n < 0) throw new IOException("unexpected end of " + name);
            dst.write(buf, 0, n);
            left -= n;
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        try (InputStream i = in; OutputStream o = out) {
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) o.write(buf, 0, n);
        }
    }

    public static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
