/*
 * Helpers for reading the end-of-central-directory (EOCD) record of a ZIP file through
 * RandomAccessFile. findEndOfCentralDirectory reads the file's tail into a little-endian buffer,
 * and findEocdOffset scans that buffer backwards for the record. checkLittleEndian and readUInt32
 * let callers read fields from the returned slice.
 */
package com.bytedance.pangle.util.archive;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.ZipFile;

import obfuscation.strings.runtime.codec.impl.StringCipher;

public final class ZipCentralDirectory {


    /**
     * Returns the EOCD record as a slice, running to the end of the file with any comment, paired
     * with its absolute file offset. Returns null when the file is under 22 bytes or no record is
     * found. With maxTrailerSize 0 only the final 22 bytes are read; for a 1000-byte file and
     * 65535, the buffer holds all 1000 bytes starting at offset 0.
     */
    public static Pair<ByteBuffer, Long> findEndOfCentralDirectory(RandomAccessFile file, int maxTrailerSize) throws IOException {
        if (maxTrailerSize < 0 || maxTrailerSize > 65535) {
            throw new IllegalArgumentException(StringCipher.decrypt(new byte[0], 106) + maxTrailerSize);
        } else {
            long dataSize = file.length();
            if (dataSize < 22) {
                return null;
            } else {
                long maxCommentStart = dataSize - 22;
                long expectedCommentLength = Math.min((long)maxTrailerSize, maxCommentStart);
                ByteBuffer buffer = ByteBuffer.allocate((int)expectedCommentLength + 22);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                long bufDataStart = dataSize - (long)buffer.capacity();
                file.seek(bufDataStart);
                file.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
                int eocdOffset = findEocdOffset(buffer);
                if (eocdOffset == -1) {
                    return null;
                } else {
                    buffer.position(eocdOffset);
                    ByteBuffer eocdBuf = buffer.slice();
                    eocdBuf.order(ByteOrder.LITTLE_ENDIAN);
                    return Pair.create(eocdBuf, bufDataStart + (long)eocdOffset);
                }
            }
        }
    }


    /**
     * Tries each possible comment length from 0 upward, looking for the EOCD signature at capacity
     * - 22 - commentSize. A match is accepted only if the record's comment length field at offset
     * 20 equals that distance; in a 30-byte buffer, a match at offset 5 needs a stored comment
     * length of 3.
     */
    private static int findEocdOffset(ByteBuffer zipData) {
        checkLittleEndian(zipData);
        int eocdAndCommentSize = zipData.capacity();
        if (eocdAndCommentSize < 22) {
            return -1;
        } else {
            int maxCommentSize = Math.min(eocdAndCommentSize - 22, 65535);
            int eocdOffset = eocdAndCommentSize - 22;

            for(int commentSize = 0; commentSize <= maxCommentSize; ++commentSize) {
                int currentOffset = eocdOffset - commentSize;
                int signature = zipData.getInt(currentOffset);
                // End of central directory record signature
                if (signature == 101010256) {
                    int actualCommentSize = zipData.getShort(currentOffset + 20) & '\uffff';
                    if (actualCommentSize == commentSize) {
                        return currentOffset;
                    }
                }
            }
            return -1;
        }
    }

    public static void checkLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(StringCipher.decrypt(new byte[0], 39));
        }
    }

    /**
     * Reads an absolute 4-byte field as unsigned; for example, a stored -1 becomes 4294967295.
     */
    public static long readUInt32(ByteBuffer buffer, int position) {
        int intValue = buffer.getInt(position);
        return (long)intValue & 4294967295L;
    }

    /**
     * Ignores null and any Throwable thrown by close.
     */
    public static void closeQuietly(ZipFile file) {
        if (file == null) {
            return;
        }
        try {
            file.close();
        } catch (Throwable th) {
        }
    }
}
