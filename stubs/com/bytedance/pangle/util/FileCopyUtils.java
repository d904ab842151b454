// Stand-in for the Pangle/CSJ ad SDK: only the members the tree uses.
package com.bytedance.pangle.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.StandardCharsets;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class FileCopyUtils {
    public static void copy(ReadableByteChannel in, WritableByteChannel out) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(8192);
        while (in.read(buf) >= 0 || buf.position() > 0) {
            buf.flip();
            out.write(buf);
            buf.compact();
        }
    }

    public static void copyFile(String from, String to) throws IOException {
        try (FileInputStream in = new FileInputStream(from); FileOutputStream out = new FileOutputStream(to)) {
            copy(in.getChannel(), out.getChannel());
        }
    }

    public static boolean writeString(String text, File file, StringBuilder failReason) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            failReason.append(e.getMessage());
            return false;
        }
    }
}
