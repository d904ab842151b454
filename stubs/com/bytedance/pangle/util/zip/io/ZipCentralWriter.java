// Stand-in for the Pangle/CSJ ad SDK: only the members the tree uses.
package com.bytedance.pangle.util.zip.io;

import com.bytedance.pangle.util.zip.model.ZipArchive;
import com.bytedance.pangle.util.zip.model.ZipEntry2;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class ZipCentralWriter {
    public static void writeCentralDirectory(ZipArchive archive, OutputStream out) throws IOException {
        ByteWriter w = archive.byteWriter;
        for (ZipEntry2 e : archive.entries.list) {
            byte[] name = e.name.getBytes(StandardCharsets.UTF_8);
            w.writeInt(out, 0x02014b50);
            w.writeShort(out, 20);
            w.writeShort(out, 20);
            w.writeShort(out, e.flags);
            w.writeShort(out, e.method);
            w.writeShort(out, 0);
            w.writeShort(out, 0x21);
            w.writeInt(out, (int) e.crc);
            w.writeInt(out, (int) e.compressedSize);
            w.writeInt(out, (int) e.uncompressedSize);
            w.writeShort(out, name.length);
            w.writeShort(out, 0);
            w.writeShort(out, 0);
            w.writeShort(out, 0);
            w.writeShort(out, 0);
            w.writeInt(out, 0);
            w.writeInt(out, (int) e.offset);
            out.write(name);
        }
    }
}
