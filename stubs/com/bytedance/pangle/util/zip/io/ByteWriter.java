package com.bytedance.pangle.util.zip.io;

import java.io.IOException;
import java.io.OutputStream;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class ByteWriter {
    public final byte[] buffer = new byte[2];

    /** Little-endian 16 bits into the first two bytes of the buffer. */
    public static void putShort(byte[] buffer, int value) {
        buffer[0] = (byte) value;
        buffer[1] = (byte) (value >>> 8);
    }

    public void writeShort(OutputStream out, int value) throws IOException {
        out.write(value);
        out.write(value >>> 8);
    }

    public void writeInt(OutputStream out, int value) throws IOException {
        writeShort(out, value);
        writeShort(out, value >>> 16);
    }
}
