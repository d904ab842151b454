/*
 * Parses a ZIP file's end-of-central-directory record and central directory into a d object,
 * reading through a RandomAccessFile that the finally block closes. a(String) checks for the end
 * record at its fixed position and falls back to b's backward search when a trailing comment moves
 * it. It then stores the entry count and directory start on zipFile.b. If the count is nonzero,
 * the private a walks that many headers into zip.a.
 */
package com.bytedance.pangle.util.b.a;

import com.bytedance.pangle.util.b.b.d;
import com.text.codec.StringDecoder;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import protect.strings.cipher.bytes.decode.ByteStringDecoder;

public final class a_2 {
    public static d a(String zipFilePath) throws IOException {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(zipFilePath, StringDecoder.decode(new byte[]{}, 29));
            // 22 bytes is the size of an end record with an empty comment, so a shorter file
            // cannot hold one.
            if (raf.length() < 22) {
                throw new IOException(StringDecoder.decode(new byte[]{}, 175));
            }
            d zipFile = new d(zipFilePath);
            long length = raf.length();
            if (length < 22) {
                throw new IOException(StringDecoder.decode(new byte[]{}, 8));
            }
            long endOfCentralDirOffset = length - 22;
            raf.seek(endOfCentralDirOffset);
            // the end record sits at the very end unless the archive has a trailing comment
            long signaturePos = zipFile.c.a(raf) != 101010256L ? b(raf, zipFile) : endOfCentralDirOffset;
            // The reads follow the end-record layout: 4 bytes past the signature plus 6 skipped
            // bytes reach offset 10, the entry count, and 4 more skipped bytes (the directory
            // size) reach offset 16, the directory start.
            raf.seek(signaturePos + 4);
            com.bytedance.pangle.util.b.b.b endRecord = new com.bytedance.pangle.util.b.b.b();
            raf.skipBytes(6);
            //处理中央目录总条目数
            endRecord.a = zipFile.c.b(raf);
            raf.skipBytes(4);
            endRecord.b = zipFile.c.a(raf);
            zipFile.b = endRecord;
            if (endRecord.a != 0) {
                a(raf, zipFile);
            }
            return zipFile;
        } finally {
            if (raf != null) {
                try {
                    // Close errors are swallowed so they cannot replace the parsed result or an
                    // earlier exception.
                    raf.close();
                } catch (IOException e) {
                }
            }
        }

    }

    /**
     * find end of central dir offset
     *
     * @return offset
     */
    private static long b(RandomAccessFile raf, d zipFile) throws IOException {
        long endOfCentralDirOffset = raf.length() - 22;
        long seekCount = 0;
        // The search covers the whole file when it is under 65536 bytes, and 65536 positions
        // otherwise.
        long maxSeekCount = raf.length() - 65536 < 0 ? raf.length() : 65536;
        // Each pass steps back one byte before reading, so length-22 is not read again; in a
        // 100-byte file with a 10-byte comment, the record at 68 is found on the tenth pass from
        // 78.
        while (seekCount < maxSeekCount && endOfCentralDirOffset > 0) {
            endOfCentralDirOffset -= 1;
            seekCount += 1;
            raf.seek(endOfCentralDirOffset);

            long flags = zipFile.c.a(raf);
            // end of central directory signature
            if (flags == 101010256L) {
                return endOfCentralDirOffset;
            }
        }
        throw new IOException(StringDecoder.decode(new byte[]{}, 178));
    }

    private static void a(RandomAccessFile raf, d zip) throws IOException {
        int i = 0;
        com.bytedance.pangle.util.b.b.a_2 centralDirectory = new com.bytedance.pangle.util.b.b.a_2();
        List<com.bytedance.pangle.util.b.b.c> zipEntries = new ArrayList<>();

        com.bytedance.pangle.util.b.b.b endRecord = zip.b;
        long centralDirStartOffset = endRecord.b;
        long directoryCounter = endRecord.a;
        long resumePos;
        raf.seek(centralDirStartOffset);
        while (i < directoryCounter) {
            com.bytedance.pangle.util.b.b.c entry = new com.bytedance.pangle.util.b.b.c();
            long signature = zip.c.a(raf);
            // central directory file header signature
            if (signature != 33639248L) {
                throw new IOException(ByteStringDecoder.decode(new byte[]{}, 243) + (i + 1)
                        + StringDecoder.decode(new byte[]{}, 168));
            }

            // The 6 skipped bytes are versions and flags, so the next read is at offset 10, the
            // compression method; the 4 skipped after it are modification time and date.
            raf.skipBytes(6);
            entry.a = zip.c.b(raf);
            raf.skipBytes(4);
            long expectedCrc = zip.c.a(raf);
            entry.b = expectedCrc;
            entry.c = zip.c.a(raf);
            entry.d = zip.c.a(raf);
            int nameLength = zip.c.b(raf);
            entry.e = nameLength;
            entry.f = zip.c.b(raf);
            int commentLength = zip.c.b(raf);
            // The 8 skipped bytes are disk number and attributes, leaving offset 42, the local
            // header offset.
            raf.skipBytes(8);
            entry.i = zip.c.a(raf);
            if (nameLength <= 0) {

                throw new IOException(ByteStringDecoder.decode(new byte[]{}, 106));

            }

            byte[] nameData = new byte[nameLength];
            raf.readFully(nameData);
            String nameString = new String(nameData, Charset.forName(ByteStringDecoder.decode(new byte[]{}, 207)));

            entry.h = nameString;
            raf.skipBytes(entry.f);
            if (commentLength > 0) {
                raf.skipBytes(commentLength);
            }

            // The position is saved because the local-header lookup seeks away, and the next pass
            // must resume at the following header.
            resumePos = raf.getFilePointer();
            // the local header keeps its extra field length 28 bytes in
            raf.seek(entry.i + 28);
            int locExtraLen = zip.c.b(raf);
            entry.g = locExtraLen;
            raf.seek(resumePos);
            zipEntries.add(entry);
            i++;
        }
        centralDirectory.a = zipEntries;
        zip.a = centralDirectory;
    }
}
