/*
 * Holds the archive being rebuilt along with a central-directory writer, and gives two static
 * helpers to the aligner: one copies a byte range between open files, the other deletes a file if
 * it exists.
 */
package com.bytedance.pangle.util.zip;

import com.bytedance.pangle.util.FileRangeCopier;
import com.bytedance.pangle.util.zip.io.ZipCentralWriter;
import com.bytedance.pangle.util.zip.model.ZipArchive;
import com.protect.strings.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;

/**
 * Handles the logic for rebuilding a zip
 */
public final class ZipRebuilder {

    public final ZipArchive archive;
    public final ZipCentralWriter writer;

    public ZipRebuilder(ZipArchive archive) {
        this.archive = archive;
        writer = new ZipCentralWriter();
    }

    /**
     * Does nothing when the file is absent, and throws ZipException when the deletion fails.
     */
    public static void deleteExisting(File file) throws ZipException {
        if (file.exists()) {
            if (!file.delete()) {
                throw new ZipException(StringDecoder.decode(new byte[]{}, 31));
            }
        }
    }


    /**
     * Turns the start and length into an end offset, so the copy covers start up to start + count.
     */
    public static void copyRange(RandomAccessFile srcFile, RandomAccessFile dstFile, long start, long count, String name) throws IOException {
        long end = start + count;
        FileRangeCopier.copy(srcFile, dstFile, start, end, name);
    }


}
