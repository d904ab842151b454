/*
 * Locates the APK signing block that sits just before a ZIP central directory, checks whether it
 * holds a v2 or v3 signature entry, and hashes the whole block. getSignatureInfo calls
 * readSigningBlock, which starts from the end-of-central-directory record found by
 * ZipCentralDirectory, moves to the 24-byte footer before the central directory, and then reads
 * the full block. slicePrefix then exposes only the ID-value pairs for scanning. Results come back
 * as a three-element array of signature hash, version label and error text, and the version is
 * held in a static field that every call shares.
 */
package com.bytedance.pangle.util.archive;

import android.util.Pair;

import com.bytedance.pangle.util.StringHasher;
import com.strings.runtime.StringDecoder;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import obfuscation.strings.runtime.codec.impl.StringCipher;

public final class ApkSigningBlockReader {
    /**
     * Together these form the 16-byte magic that ends the signing block footer, read as two
     * little-endian longs: LO at footer offset 8 and HI at offset 16.
     */
    private static final long APK_SIG_BLOCK_MAGIC_HI = 3617552046287187010L;
    private static final long APK_SIG_BLOCK_MAGIC_LO = 2334950737559900225L;
    /**
     * These are compared with the 4-byte little-endian ID that follows each entry's length, and a
     * match on either one ends the scan.
     */
    private static final int BLOCK_ID_APK_SIGNATURE_SCHEME_V2 = 1896449818;
    private static final int BLOCK_ID_APK_SIGNATURE_SCHEME_V3 = -262969152;
    /**
     * This field is static, so it keeps its value between calls: a call that finds neither ID, or
     * fails, returns the label an earlier call stored, or empty if there was none.
     */
    private static String version = "";

    /**
     * Returns {signature, version, error}. Any exception leaves signature and error empty, so a
     * file that cannot be read yields empty strings instead of throwing; error is set only when
     * the block parses but holds neither ID.
     */
    public static String[] getSignatureInfo(File file) {
        String signature = "";
        String error = "";
        try {
            ByteBuffer apkSigningBlock = readSigningBlock(file);
            if (apkSigningBlock.order() != ByteOrder.LITTLE_ENDIAN) {
                throw new IllegalArgumentException(StringCipher.decrypt(new byte[0], 100));
            }
            // Skips the leading size field and the trailing size and magic
            ByteBuffer pairs = slicePrefix(apkSigningBlock, apkSigningBlock.capacity() - 24);
            // With dataSize 100 the block is 108 bytes, so slicePrefix(block, 84) yields bytes 8
            // to 83: the 76 bytes (dataSize - 24) of pairs.
            int entryCount = 0;
            boolean sigFound = false;
            while (pairs.hasRemaining()) {
                entryCount++;
                if (pairs.remaining() < 8) {
                    throw new Exception(StringCipher.decrypt(new byte[0], 141) + entryCount);
                }
                long lenLong = pairs.getLong();
                // The length covers the 4-byte ID plus the value, so it must be at least 4 and
                // must fit an int before the cast below.
                if (lenLong < 4 || lenLong > 2147483647L) {
                    throw new Exception(StringCipher.decrypt(new byte[0], 152) + entryCount + StringCipher.decrypt(new byte[0], 73) + lenLong);
                }
                int len = (int) lenLong;
                // This is computed before getInt advances the position, so nextEntryPos marks the
                // end of this entry: the position after the length field plus len.
                int nextEntryPos = pairs.position() + len;
                if (len > pairs.remaining()) {
                    throw new Exception(StringCipher.decrypt(new byte[0], 137) + entryCount + StringCipher.decrypt(new byte[0], 157) + len + StringDecoder.decode(new byte[0], 36) + pairs.remaining());
                }
                int id = pairs.getInt();
                if (id == BLOCK_ID_APK_SIGNATURE_SCHEME_V2) {
                    version = StringDecoder.decode(new byte[0], 179);
                    sigFound = true;
                    break;
                } else if (id == BLOCK_ID_APK_SIGNATURE_SCHEME_V3) {
                    version = StringDecoder.decode(new byte[0], 48);
                    sigFound = true;
                    break;
                } else {
                    pairs.position(nextEntryPos);
                }
            }
            if (sigFound) {
                // Hashes the entire backing array, including both size fields and the magic, not
                // just the matched entry.
                signature = StringHasher.hashBytes(apkSigningBlock.array());
            } else {
                error = StringCipher.decrypt(new byte[0], 25);
            }
        } catch (Exception ignored) {
        }
        return new String[]{signature, version, error};
    }

    /**
     * Finds the EOCD record, first assuming no archive comment and then allowing up to 65535
     * comment bytes, and uses its central directory offset and size to locate the signing block.
     * Returns a little-endian buffer holding the whole block, from the leading size field to the
     * magic; the file is closed on every path through the finally block.
     */
    private static ByteBuffer readSigningBlock(File apkFile) throws Exception {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(apkFile, StringDecoder.decode(new byte[0], 129));
            Pair<ByteBuffer, Long> result = null;
            if (raf.length() >= 22) {
                result = ZipCentralDirectory.findEndOfCentralDirectory(raf, 0);
                if (result == null) {
                    result = ZipCentralDirectory.findEndOfCentralDirectory(raf, 65535);
                }
            }
            if (result == null) {
                throw new Exception(StringDecoder.decode(new byte[0], 255));
            }
            ByteBuffer first = result.first;
            long second = result.second;
            boolean isZip64 = false;
            // When present, the ZIP64 locator is the 20 bytes immediately before the EOCD record,
            // and ZIP64 archives are rejected.
            long zip64EocdPos = second - 20;
            if (zip64EocdPos >= 0) {
                raf.seek(zip64EocdPos);
                // ZIP64 end of central directory locator signature, read big-endian
                isZip64 = raf.readInt() == 1347094023;
            }
            if (isZip64) {
                throw new Exception(StringDecoder.decode(new byte[0], 125));
            }
            ZipCentralDirectory.checkLittleEndian(first);
            // EOCD offset 16 holds the central directory start and offset 12 holds its size; the
            // slice starts at 0, so position() adds nothing.
            long cdOffset = ZipCentralDirectory.readUInt32(first, first.position() + 16);
            if (cdOffset > second) {
                throw new Exception(StringCipher.decrypt(new byte[0], 28) + cdOffset + StringCipher.decrypt(new byte[0], 191) + second);
            }
            ZipCentralDirectory.checkLittleEndian(first);
            // The central directory must end exactly where the EOCD record begins, leaving nothing
            // between them.
            if (cdOffset + ZipCentralDirectory.readUInt32(first, first.position() + 12) != second) {
                throw new Exception(StringCipher.decrypt(new byte[0], 238));
            } else if (cdOffset < 32) {
                throw new Exception(StringDecoder.decode(new byte[0], 5) + cdOffset);
            } else {
                ByteBuffer footer = ByteBuffer.allocate(24);
                footer.order(ByteOrder.LITTLE_ENDIAN);
                // The footer is the last 24 bytes before the central directory: the block size,
                // which excludes the leading size field itself, then the two magic halves.
                raf.seek(cdOffset - ((long) footer.capacity()));
                raf.readFully(footer.array(), footer.arrayOffset(), footer.capacity());
                if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
                    throw new Exception(StringCipher.decrypt(new byte[0], 223));
                }
                long dataSize = footer.getLong(0);
                // The upper bound 2147483639 keeps 8 + dataSize within Integer.MAX_VALUE for the
                // int cast below.
                if (dataSize < ((long) footer.capacity()) || dataSize > 2147483639) {
                    throw new Exception(StringDecoder.decode(new byte[0], 72) + dataSize);
                }
                // The leading 8-byte size field is not counted in dataSize, so with dataSize 4096
                // the block is 4104 bytes starting at cdOffset - 4104.
                int sizePair = (int) (8 + dataSize);
                long apkSigningBlockOffset = cdOffset - ((long) sizePair);
                if (apkSigningBlockOffset < 0) {
                    throw new Exception(StringCipher.decrypt(new byte[0], 159) + apkSigningBlockOffset);
                }
                ByteBuffer apkSigningBlock = ByteBuffer.allocate(sizePair);
                apkSigningBlock.order(ByteOrder.LITTLE_ENDIAN);
                raf.seek(apkSigningBlockOffset);
                raf.readFully(apkSigningBlock.array(), apkSigningBlock.arrayOffset(), apkSigningBlock.capacity());
                long sizeFirst = apkSigningBlock.getLong(0);
                // The leading and trailing copies of the size must agree before the block is
                // accepted.
                if (sizeFirst == dataSize) {
                    return Pair.create(apkSigningBlock, apkSigningBlockOffset).first;
                }
                throw new Exception(StringDecoder.decode(new byte[0], 27) + sizeFirst + StringCipher.decrypt(new byte[0], 86) + dataSize);
            }
        } finally {
            if (raf != null) {
                raf.close();
            }
        }
    }

    /**
     * Returns a view of source from byte 8 up to sizeBytes that shares its content and byte order,
     * then restores source's position and limit so the caller's buffer is left unchanged.
     * sizeBytes must lie between 8 and the capacity.
     */
    private static ByteBuffer slicePrefix(ByteBuffer source, int sizeBytes) {
        if (sizeBytes < 8) {
            throw new IllegalArgumentException(StringCipher.decrypt(new byte[0], 166) + sizeBytes + StringDecoder.decode(new byte[0], 173));
        }
        int capacity = source.capacity();
        if (sizeBytes > source.capacity()) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[0], 79) + sizeBytes + StringDecoder.decode(new byte[0], 5) + capacity);
        }
        int originalLimit = source.limit();
        int originalPosition = source.position();
        try {
            source.position(0);
            source.limit(sizeBytes);
            source.position(8);
            ByteBuffer dup = source.slice();
            dup.order(source.order());
            return dup;
        } finally {
            source.position(0);
            source.limit(originalLimit);
            source.position(originalPosition);
        }
    }
}
