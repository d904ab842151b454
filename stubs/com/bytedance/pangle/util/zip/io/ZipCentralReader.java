// Stand-in for the Pangle/CSJ ad SDK: only the members the tree uses.
package com.bytedance.pangle.util.zip.io;

import com.bytedance.pangle.util.zip.model.ZipArchive;
import com.bytedance.pangle.util.zip.model.ZipEntry2;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipException;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class ZipCentralReader {
    public ZipArchive readCentralDirectory(String path) throws IOException {
        ZipArchive archive = new ZipArchive(new File(path));
        try (RandomAccessFile raf = new RandomAccessFile(path, "r")) {
            long eocd = raf.length() - 22;
            while (eocd >= 0 && readInt(raf, eocd) != 0x06054b50L) eocd--;
            if (eocd < 0) throw new ZipException("no end of central directory");
            raf.seek(eocd + 10);
            int count = readShort(raf);
            raf.skipBytes(4);
            long pos = readInt(raf, raf.getFilePointer());
            for (int i = 0; i < count; i++) {
                if (readInt(raf, pos) != 0x02014b50L) throw new ZipException("bad central directory entry " + i);
                ZipEntry2 e = new ZipEntry2();
                raf.seek(pos + 8);
                e.flags = readShort(raf);
                e.method = readShort(raf);
                raf.skipBytes(4);
                e.crc = readInt(raf, raf.getFilePointer());
                e.compressedSize = readInt(raf, raf.getFilePointer());
                e.uncompressedSize = readInt(raf, raf.getFilePointer());
                int nameLength = readShort(raf);
                e.centralExtraLength = readShort(raf);
                int commentLength = readShort(raf);
                raf.skipBytes(8);
                e.offset = readInt(raf, raf.getFilePointer());
                byte[] name = new byte[nameLength];
                raf.readFully(name);
                e.name = new String(name, StandardCharsets.UTF_8);
                pos = raf.getFilePointer() + e.centralExtraLength + commentLength;
                raf.seek(e.offset + 28);
                e.extraLength = readShort(raf);
                archive.entries.list.add(e);
            }
        }
        return archive;
    }

    private static long readInt(RandomAccessFile raf, long at) throws IOException {
        raf.seek(at);
        return (readShort(raf) & 0xffffL) | ((long) readShort(raf) << 16);
    }

    private static int readShort(RandomAccessFile raf) throws IOException {
        int lo = raf.read(), hi = raf.read();
        return lo | (hi << 8);
    }
}
