// Stand-in for the Pangle/CSJ ad SDK: only the members the tree uses.
package com.bytedance.pangle.util.b.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class c {
    /** Reads a little-endian unsigned 32-bit value. */
    public long a(RandomAccessFile raf) throws IOException {
        return (b(raf) & 0xffffL) | ((long) b(raf) << 16);
    }

    /** Reads a little-endian unsigned 16-bit value. */
    public int b(RandomAccessFile raf) throws IOException {
        int lo = raf.read(), hi = raf.read();
        return lo | (hi << 8);
    }

    /** Writes a little-endian 32-bit value. */
    public void a(OutputStream os, int value) throws IOException {
        for (int i = 0; i < 4; i++) os.write(value >>> (8 * i));
    }

    /** Writes a little-endian 16-bit value. */
    public void a(ByteArrayOutputStream os, int value) {
        os.write(value);
        os.write(value >>> 8);
    }
}
