/*
 * Rebuilds a zip in place: it reads the central directory, copies each kept entry's bytes from the
 * original file into a fresh temporary file, and skips entries whose names match the patterns
 * selected by the two flags. One entry, whose name equals a decoded constant, gets its
 * local-header extra field replaced with zeros so that its data starts on a 4096-byte boundary.
 * Each copied entry's offset is reset to its position in the new file. A new central directory and
 * end record are then appended, and the temporary file is renamed over the original. When stage is
 * non-zero, the result and the elapsed time go to reportStats.
 */
package com.bytedance.pangle.util.zip;

import com.bytedance.pangle.log.ReportValues;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.report.ZeusReporter;
import com.bytedance.pangle.util.BuildUtils;
import com.bytedance.pangle.util.zip.io.ByteWriter;
import com.bytedance.pangle.util.zip.io.ZipCentralReader;
import com.bytedance.pangle.util.zip.io.ZipCentralWriter;
import com.bytedance.pangle.util.zip.model.ZipArchive;
import com.bytedance.pangle.util.zip.model.ZipEntry2;
import com.protect.strings.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipException;

import guard.text.codec.impl.StringCodec;

import org.json.JSONException;
import org.json.JSONObject;

public final class ZipAligner {

    /**
     * Rewrites the zip into a temporary file, pads the extra field of a marked entry to a 4096-byte
     * boundary, leaves out the entries selected by the flags and then replaces the original zip.
     *
     * @param zipPath         zip路径
     * @param alignNativeLibs first entry selection flag
     * @param alignOtherFile  second entry selection flag
     * @param mAppId          reported app id
     * @param mAppVersion     reported app version
     * @param stage           0 disables reporting, 1 or 2 select the reported result code
     * @return true if the zip was rewritten
     */
    public static boolean align(String zipPath, boolean alignNativeLibs, boolean alignOtherFile, String mAppId, int mAppVersion, int stage) {
        // Taken before any I/O, so the reported time covers both failed and successful runs.
        long startTime = System.currentTimeMillis();
        try {
            ZipCentralReader reader = new ZipCentralReader();
            ZipArchive archive = reader.readCentralDirectory(zipPath);
            ZipRebuilder rebuilder = new ZipRebuilder(archive);

            // The temporary file sits next to the original and is deleted first, so writing starts
            // at position zero; the offset counter below assumes that start.
            final File newFile = new File(rebuilder.archive.file.getAbsolutePath() + StringCodec.decode(new byte[]{}, 23));
            if (newFile.exists()) newFile.delete();

            RandomAccessFile newFileRaf = null;
            RandomAccessFile oldFileRaf = null;
            try {
                newFileRaf = new RandomAccessFile(newFile, StringDecoder.decode(new byte[]{}, 102));
                oldFileRaf = new RandomAccessFile(rebuilder.archive.file, StringDecoder.decode(new byte[]{}, 125));

                Set<String> entryNames = new HashSet<String>();
                // Tracks the write position in the new file: it starts at zero and grows by each
                // copied entry's totalLength. Skipped entries never advance it.
                int offset = 0x0;
                List<ZipEntry2> needAlignEntry = rebuilder.archive.entries.list;
                for (ZipEntry2 entry : needAlignEntry) {
                    boolean needAlign = false;
                    // set once the first flag has settled the entry
                    boolean decided = false;
                    if (alignNativeLibs) {
                        // On Android M and later, an entry with this exact name is settled as
                        // kept, so the second flag cannot drop it.
                        if (BuildUtils.isAtLeastM() && entry.name.equals(StringCodec.decode(new byte[]{}, 143))) {
                            decided = true;
                        } else if (entry.name.startsWith(StringDecoder.decode(new byte[]{}, 199)) && entry.name.endsWith(StringCodec.decode(new byte[]{}, 193))) {
                            needAlign = true;
                            decided = true;
                        }
                    }
                    // The second flag only looks at entries the first flag left undecided, and an
                    // entry is dropped only if both the prefix and the suffix match.
                    if (!decided && alignOtherFile) {
                        if (entry.name.startsWith(StringCodec.decode(new byte[]{}, 80))) {
                            if (entry.name.endsWith(StringCodec.decode(new byte[]{}, 151))) {
                                needAlign = true;
                            }
                        }
                    }
                    if (needAlign) {
                        // matched entries are not copied into the new file
                        entryNames.add(entry.name);
                        continue;
                    } else {
                        long thisStartLocalHeader = entry.offset;
                        boolean modify = false;
                        if (StringDecoder.decode(new byte[]{}, 65).equals(entry.name)) {
                            // This is where the entry's data would begin in the new file if its
                            // header were copied unchanged.
                            long newStartLocalHeader = newFileRaf.getFilePointer() + entry.headerLength();
                            // Example: with the write pointer at 1000, a 10-byte name and a 4-byte
                            // extra, the header is 44 bytes and newStartLocalHeader is 1044.
                            // Padding is 4096 - (1040 % 4096) = 3056, so the data begins at 1000 +
                            // 30 + 10 + 3056 = 4096.
                            long padding = newStartLocalHeader % 4096 == 0 ? 0 : 4096 - ((newStartLocalHeader - entry.extraLength) % 4096);
                            if (padding != 0) {

                                modify = true;
                                int oldExtraLen = entry.extraLength;
                                // headerLength() is read after this change, which is why the name
                                // length below subtracts padding rather than the old extra length.
                                entry.extraLength = (int) padding;
                                //1.拷贝固定长度部分
                                final int fixedColumnsCount = 28;
                                // The 28 bytes are the local file header fields up to and
                                // including the name-length field, ending just before the 2-byte
                                // extra-length field.
                                ZipRebuilder.copyRange(oldFileRaf, newFileRaf, thisStartLocalHeader, fixedColumnsCount, entry.name);
                                //2.重新写extra长度字段为padding
                                ByteWriter byteWriter = rebuilder.archive.byteWriter;
                                // The padding value is put into the shared buffer, and the buffer
                                // is written where the original extra-length field stood.
                                ByteWriter.putShort(byteWriter.buffer, (int) padding);
                                newFileRaf.write(byteWriter.buffer);
                                //拷贝padding的时候，不拷贝原始extra，直接填充0
                                thisStartLocalHeader += fixedColumnsCount;
                                final int extraLengthColumnCount = 2;
                                thisStartLocalHeader += extraLengthColumnCount;

                                // Java zero-fills a new array, so the rewritten extra field is all
                                // zeros.
                                byte[] newExtra = new byte[(int) padding];
                                //3.拷贝extra之前的内容
                                long nameLength = entry.headerLength() - fixedColumnsCount - extraLengthColumnCount - padding;
                                ZipRebuilder.copyRange(oldFileRaf, newFileRaf, thisStartLocalHeader, nameLength, entry.name);
                                newFileRaf.write(newExtra);
                                //4.拷贝后续内容
                                thisStartLocalHeader += nameLength;
                                // Skips the original extra bytes in the source, because the zero
                                // padding has already replaced them.
                                thisStartLocalHeader += oldExtraLen;
                                long trailerLength = entry.trailerLength();
                                // Copies the compressed data plus the bytes that trailerLength()
                                // counts, starting right after the old extra field.
                                ZipRebuilder.copyRange(oldFileRaf, newFileRaf, thisStartLocalHeader, entry.compressedSize + trailerLength, entry.name);
                            }
                        }
                        if (!modify) {
                            // Every other kept entry, and the special entry when it needs no
                            // padding, is copied whole from its original offset.
                            ZipRebuilder.copyRange(oldFileRaf, newFileRaf, thisStartLocalHeader, entry.totalLength(), entry.name);
                        }
                    }
                    // Set after copying, so the central directory written later points at the
                    // entry's local header in the new file.
                    entry.offset = offset;
                    offset += entry.totalLength();
                }

                // The names of the skipped entries are passed to the entry list before the central
                // directory is written, so numEntries below is counted after this call.
                rebuilder.archive.entries.retainNames(entryNames);

                //写中心目录
                ZipArchive alignedArchive = rebuilder.archive;
                if (alignedArchive == null) throw new IOException(StringCodec.decode(new byte[]{}, 2));
                final ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    // The central directory starts where the last copied entry ended. The position
                    // is narrowed to int because the end record stores it in a 32-bit field.
                    int thisCentralDirectoryOffset = (int) newFileRaf.getFilePointer();
                    ZipCentralWriter.writeCentralDirectory(alignedArchive, out);
                    int thisCentralDirectorySize = out.size();
                    //写 end of central directory record
                    alignedArchive.byteWriter.writeInt(out, 0x06054b50);
                    alignedArchive.byteWriter.writeShort(out, 0x0000); // Number of this disk
                    alignedArchive.byteWriter.writeShort(out, 0x0000); // Disk where central directory starts
                    int numEntries = alignedArchive.entries.list.size();
                    alignedArchive.byteWriter.writeShort(out, numEntries); // Number of central directory records on this disk
                    alignedArchive.byteWriter.writeShort(out, numEntries); // Total number of central directory records
                    alignedArchive.byteWriter.writeInt(out, thisCentralDirectorySize); // Size of central directory (bytes)
                    alignedArchive.byteWriter.writeInt(out, thisCentralDirectoryOffset); // Offset of start of central directory, relative to start of archive
                    alignedArchive.byteWriter.writeShort(out, 0x0000); // Comment length
                    byte[] bytes = out.toByteArray();
                    newFileRaf.write(bytes);
                } finally {
                    out.close();
                }
                //文件重命名
                if (!newFile.renameTo(rebuilder.archive.file)) {
                    throw new ZipException(StringCodec.decode(new byte[]{}, 105));
                }
            } finally {
                if (oldFileRaf != null) oldFileRaf.close();
                if (newFileRaf != null) newFileRaf.close();
                //删除临时文件
                ZipRebuilder.deleteExisting(newFile);
            }

        } catch (Throwable throwable) {
            // If logging itself throws, the failure is still reported, and the logging error is
            // then rethrown out of align instead of returning false.
            try {
                ZeusLogger.errReport(StringCodec.decode(new byte[]{54, 111, 47, 52, 104, 113, 72, 50, 105, 108, 73, 71, 67, 49, 87, 103, 116, 52, 50, 79, 100, 53, 66, 107, 111, 119, 61, 61, 10}, 230),
                        StringCodec.decode(new byte[]{89, 103, 57, 73, 75, 49, 99, 98, 89, 75, 55, 57, 115, 101, 85, 100, 80, 66, 111, 100, 55, 107, 68, 52, 73, 67, 121, 85, 120, 70, 47, 119, 116, 81, 115, 61, 10}, 162)
                                + zipPath + StringDecoder.decode(new byte[]{110, 28, 115, 58, 87, 17, 57}, 119) + alignNativeLibs
                                + StringDecoder.decode(new byte[]{-96, -46, -67, -29, -92, -96}, 68) + alignOtherFile, throwable);
            } catch (Throwable th) {
                if (stage != 0) {
                    // A stage other than 1 or 2 still reports, with result code 0.
                    int resCodem = 0;
                    if (stage == 1) {
                        resCodem = ZeusReporter.ResultCode.ALIGN_FAILED_1;
                    } else if (stage == 2) {
                        resCodem = ZeusReporter.ResultCode.ALIGN_FAILED_2;
                    }
                    String infoLog = StringDecoder.decode(new byte[]{}, 90) + alignOtherFile + StringCodec.decode(new byte[]{}, 19) + alignNativeLibs;
                    ZeusLogger.d(StringDecoder.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 199) + infoLog);
                    reportStats(resCodem, mAppId, mAppVersion, System.currentTimeMillis() - startTime, throwable, infoLog);
                }
                throw th;
            }

            if (stage != 0) {
                int resCodem = 0;
                if (stage == 1) {
                    resCodem = ZeusReporter.ResultCode.ALIGN_FAILED_1;
                } else if (stage == 2) {
                    resCodem = ZeusReporter.ResultCode.ALIGN_FAILED_2;
                }
                String infoLog = StringDecoder.decode(new byte[]{}, 171) + alignOtherFile + StringCodec.decode(new byte[]{}, 12) + alignNativeLibs;
                ZeusLogger.d(StringCodec.decode(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 145) + infoLog);
                reportStats(resCodem, mAppId, mAppVersion, System.currentTimeMillis() - startTime, throwable, infoLog);
            }
            return false;
        }
        // This is reached only when no Throwable occurred. It reports with a null throwable and a
        // success code chosen the same way.
        if (stage != 0) {
            int resCodem = 0;
            if (stage == 1) {
                resCodem = ZeusReporter.ResultCode.ALIGN_SUCCESS_1;
            } else if (stage == 2) {
                resCodem = ZeusReporter.ResultCode.ALIGN_SUCCESS_2;
            }
            String infoLog = StringDecoder.decode(new byte[]{}, 40) + alignOtherFile + StringCodec.decode(new byte[]{}, 69) + alignNativeLibs;
            ZeusLogger.d(StringDecoder.decode(new byte[]{}, 33), StringCodec.decode(new byte[]{}, 241) + infoLog);
            reportStats(resCodem, mAppId, mAppVersion, System.currentTimeMillis() - startTime, null, infoLog);
        }

        return true;
    }

    /**
     * Builds three JSON objects: category holds the result code, app id and version, metric holds
     * the elapsed time, and extra holds the info text followed by the formatted throwable.
     */
    private static void reportStats(int code, String mAppId, int mAppVersion, long time, Throwable e, String info) {
        JSONObject category = new JSONObject();
        JSONObject metric = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            category.putOpt(StringDecoder.decode(new byte[]{}, 33), ReportValues.format(Integer.valueOf(code)));
            category.putOpt(StringDecoder.decode(new byte[]{}, 27), ReportValues.format(mAppId));
            category.putOpt(StringDecoder.decode(new byte[]{}, 237), ReportValues.format(Integer.valueOf(mAppVersion)));
            metric.putOpt(StringCodec.decode(new byte[]{}, 3), ReportValues.formatTime(time));
            extra.putOpt(StringDecoder.decode(new byte[]{}, 226), info + ReportValues.format(e));

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The report is sent even if a JSONException stopped the objects from being filled
        // completely.
        ZeusReporter.getInstance().report(ZeusReporter.ZIP_ALIGN_EVENT, category, metric, extra);
    }


}
