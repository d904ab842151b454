/*
 * Rewrites resource ids inside selected entries of a zip file in place, then writes an updated id
 * table beside it. rewrite loads a JSON description, either from a file next to the zip or from an
 * entry inside it, that lists the entries to patch, maps old ids to resource names and holds a
 * destination table. rewriteEntries maps the zip read-write, locates each listed entry, passes its
 * bytes to a rewriter with a callback that resolves each old id in the host application, and
 * copies the bytes back in place. rewrite returns 100 on success, 200 when the looked-up entry is
 * absent and 300 on failure, appending a reason.
 */
package com.bytedance.pangle.res.zip;

import android.text.TextUtils;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.FileCopyUtils;
import com.bytedance.pangle.util.Pair;
import com.stringfog.decode.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResourcePatcher {

    public int rewrite(final File zipFile, boolean isFile, StringBuilder failReasonBuilder) {

        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(zipFile);

            ZipEntry outZE = zipfile.getEntry(StringDecoder.decrypt(new byte[]{}, 143));
            // Without this entry nothing is patched and the file is left untouched.
            if (outZE == null) {
                return 200;
            }
            String json;
            // With isFile the JSON comes from a file in the zip's directory; if that file is
            // missing it is a failure, with no fallback to the entry.
            if (isFile) {
                File jsonFile = new File(zipFile.getParentFile(), StringDecoder.decrypt(new byte[]{}, 191));
                if (jsonFile.exists()) {
                    FileInputStream fis = new FileInputStream(jsonFile);
                    FileChannel fc = fis.getChannel();
                    MappedByteBuffer byteBuffer = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());

                    // Both branches decode with the platform default charset, since
                    // ByteArrayOutputStream.toString also uses it.
                    json = Charset.defaultCharset().newDecoder()
                            .decode(byteBuffer.asReadOnlyBuffer()).toString();
                    fc.close();
                    fis.close();
                } else {
                    ZeusLogger.errReport(StringDecoder.decrypt(new byte[]{}, 123), app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 232) + jsonFile.getAbsolutePath());
                    failReasonBuilder.append(app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 12));
                    failReasonBuilder.append(jsonFile.getAbsolutePath());
                    return 300;
                }
            } else {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                InputStream is = zipfile.getInputStream(outZE);
                // If no stream is returned, baos stays empty and the empty-JSON check below
                // reports failure.
                if (is != null) {
                    ReadableByteChannel inputChannel = Channels.newChannel(is);
                    WritableByteChannel outputChannel = Channels.newChannel(baos);
                    FileCopyUtils.copy(inputChannel, outputChannel);
                    inputChannel.close();
                    outputChannel.close();
                }
                json = baos.toString();
            }
            if (TextUtils.isEmpty(json)) {
                ZeusLogger.errReport(StringDecoder.decrypt(new byte[]{}, 128), app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 181) + isFile);
                failReasonBuilder.append(StringDecoder.decrypt(new byte[]{}, 100));
                failReasonBuilder.append(isFile);
                return 300;
            }
            // Parsed twice: the first copy supplies the file list and id mapping, while
            // destJsonObject is a child of the second, so callback edits to it appear when
            // tempDestJsonObject is serialized at the end.
            JSONObject jsonObject = new JSONObject(json);
            JSONObject tempDestJsonObject = new JSONObject(json);
            final JSONArray files = (JSONArray) jsonObject.get(StringDecoder.decrypt(new byte[]{}, 27));
            final HashSet<String> filesSet = new HashSet<>();
            for (int i = 0; i < files.length(); i++) {
                filesSet.add((String) files.get(i));
            }

            final JSONObject idMapping = (JSONObject) jsonObject.get(app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 146));

            final JSONObject destJsonObject = (JSONObject) tempDestJsonObject.get(StringDecoder.decrypt(new byte[]{}, 94));

            // A one-element array lets the anonymous callback increment a counter from this scope.
            final int[] count = new int[]{0};
            rewriteEntries(zipFile, filesSet, new RemapCallback() {
                @Override
                public int remap(int resId) {
                    // The key is a fixed prefix plus the id in lowercase hex without leading
                    // zeros, e.g. 0x7f010002 gives the prefix followed by 7f010002.
                    String key = StringDecoder.decrypt(new byte[]{}, 161) + Integer.toHexString(resId);
                    String entryName = (String) idMapping.opt(key);
                    if (entryName == null) {
                        return resId;
                    }

                    // The mapped name is split at a separator: the part after it is the resource
                    // name, the part before it the type, resolved in the host package;
                    // getIdentifier returns 0 when nothing matches.
                    int id = Zeus.getAppApplication().getResources().getIdentifier(entryName.split(app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 207))[1], entryName.split(StringDecoder.decrypt(new byte[]{}, 29))[0], Zeus.getAppApplication().getPackageName());
                    //如果使用getIdentifier获取的id为0，转换一下格式再取一次
                    if (id == 0) {
                        id = Zeus.getAppApplication().getResources().getIdentifier(entryName.split(app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 81))[1].replaceAll(app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 174), StringDecoder.decrypt(new byte[]{}, 88)), entryName.split(app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 108))[0], Zeus.getAppApplication().getPackageName());
                    }
                    // Unresolved names keep the old id in the rewritten data.
                    if (id == 0) {
                        ZeusLogger.w(app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 27), app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 116) + entryName);
                        return resId;
                    }
                    String newKey = app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 80) + Integer.toHexString(id);
                    // The old key is removed only while it still maps to this same name; a failed
                    // put is logged and does not stop the rewrite.
                    if (TextUtils.equals(destJsonObject.optString(key), entryName)) {
                        destJsonObject.remove(key);
                    }
                    try {
                        destJsonObject.put(newKey, entryName);
                    } catch (Throwable e) {
                        ZeusLogger.errReport(app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 132), app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 204), e);
                    }
                    // Only ids that actually changed are counted for the debug log below.
                    if (id != resId) {
                        count[0]++;
                    }
                    return id;
                }

                @Override
                public boolean shouldRemap(String path) {
                    // rewriteEntries filters entries by the same filesSet, so every processed
                    // non-empty name passes this check.
                    return filesSet.contains(path);
                }
            });
            ZeusLogger.d(app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 234), StringDecoder.decrypt(new byte[]{}, 140) + count[0]);
            // By now the zip itself has already been modified through the mapped buffer.
            boolean result = FileCopyUtils.writeString(tempDestJsonObject.toString(), new File(zipFile.getParentFile(), app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 80)), failReasonBuilder);
            if (!result) {
                ZeusLogger.errReport(StringDecoder.decrypt(new byte[]{}, 169), app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 93) + failReasonBuilder.toString());
                failReasonBuilder.append(app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 54));
                return 300;
            } else {
                return 100;
            }
        } catch (Throwable e) {
            // Parsing, cast, mapping and rewriter errors all land here; zip changes already
            // written through the mapping are not undone.
            ZeusLogger.errReport(app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 163), StringDecoder.decrypt(new byte[]{}, 63) + e.getMessage(), e);
            failReasonBuilder.append(StringDecoder.decrypt(new byte[]{}, 12));
            failReasonBuilder.append(e.getMessage());
            return 300;
        } finally {
            if (zipfile != null) {
                com.bytedance.pangle.util.FileRangeCopier.closeQuietly(zipfile);
            }
        }
    }

    /**
     * Walks the central directory of the mapped zip and, for each listed entry, copies out its
     * data, lets the matching rewriter edit it and writes it back at the same offset, so the entry
     * keeps its size and position.
     */
    private static void rewriteEntries(File zip, HashSet<String> entriesToProcess, RemapCallback remapper) throws Throwable {

        MappedByteBuffer buffer = mapFileForWrite(zip);

        // 从文件末尾向前查找 End of Central Directory 记录
        int eocd = -1;
        // The end record is at least 22 bytes and may be followed by a comment of up to 65535
        // bytes, so candidates are tried backwards from capacity - 22, accepting one whose
        // signature matches and whose comment-length field at +20 equals the bytes after it; e.g.
        // a 1000-byte file without a comment finds it at 978.
        int capacity = buffer.capacity();
        if (capacity >= 22) {
            int maxOffset = capacity - 22;
            int maxCommentLen = Math.min(maxOffset, 65535);
            for (int commentLen = 0; commentLen < maxCommentLen; commentLen++) {
                int candidate = maxOffset - commentLen;
                if (buffer.getInt(candidate) == 0x06054b50 && buffer.getShort(candidate + 20) == commentLen) {
                    eocd = candidate;
                    break;
                }
            }
        }
        if (eocd == -1) {
            throw new Throwable(StringDecoder.decrypt(new byte[]{}, 207));
        }

        // In the end record, +12 holds the central directory size in bytes and +16 its start
        // offset, so the walk runs from the directory's start to its end.
        int entries = buffer.getInt(eocd + 12);
        int central = buffer.getInt(eocd + 16);

        int p = central;
        while (p < central + entries) {
            int sortSignature = buffer.getInt(p);
            if (sortSignature != 0x02014b50) {
                throw new RuntimeException(new StringBuilder(StringDecoder.decrypt(new byte[]{}, 137)).append(buffer.getInt(p)).toString());
            }

            // Central directory fields used: sizes at +20 and +24, name and extra lengths at +28
            // and +30, local header offset at +42, and the name from +46, all read little-endian.
            int sortNameLen = buffer.getShort(p + 28);
            int sortExtra = buffer.getShort(p + 30);

            byte[] nameBuffer = new byte[sortNameLen];
            for (int i = 0; i < sortNameLen; i++) {
                nameBuffer[i] = buffer.get(p + 46 + i);
            }
            final String name = new String(nameBuffer);
            int compressedSize = buffer.getInt(p + 20);
            int uncompressedSize = buffer.getInt(p + 24);
            if (entriesToProcess.contains(name)) {
                // Only stored entries, whose two sizes match, can be edited byte for byte in the
                // file, so a compressed entry aborts the whole pass.
                if (compressedSize != uncompressedSize) {
                    throw new Throwable(name + app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 129));
                }

                final int offset = buffer.getInt(p + 42);

                Pair<Integer, byte[]> result = readLocalEntry(buffer, offset, name);

                try {
                    byte[] data = result.second;
                    // Two name patterns go to BinaryResRewriter and one to XmlRewriter; any other
                    // listed entry is written back unchanged.
                    if (!TextUtils.isEmpty(name) && remapper.shouldRemap(name)) {
                        if (name.equals(StringDecoder.decrypt(new byte[]{}, 182))) {
                            BinaryResRewriter.rewrite(data, remapper);
                        } else if (name.endsWith(app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 42)) && name.startsWith(StringDecoder.decrypt(new byte[]{}, 189)) || TextUtils.equals(name, app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 38))) {
                            BinaryResRewriter.rewrite(data, remapper);
                        } else if (name.equals(StringDecoder.decrypt(new byte[]{}, 52))) {
                            XmlRewriter xmlRewriter = new XmlRewriter(data, remapper);
                            xmlRewriter.rewrite();
                        }
                    }
                } catch (Throwable e) {
                    throw new RuntimeException(e);
                }
                // Writes go through the mapping straight into the file at the data offset returned
                // by readLocalEntry.
                for (int i = 0; i < result.second.length; i++) {
                    buffer.put(result.first + i, result.second[i]);
                }
            }
            // Advances past the 46-byte fixed header, the name and the extra field.
            p += 46 + sortNameLen + sortExtra;
        }
    }

    /**
     * Checks the local header signature and that the entry is stored, then returns the data start
     * and a copy of the data; e.g. a header at 100 with a 20-byte name and no extra field puts
     * data at 150.
     */
    private static com.bytedance.pangle.util.Pair<Integer, byte[]> readLocalEntry(MappedByteBuffer buffer, int offset, String name) {
        int signature = buffer.getInt(offset);
        if (signature != 0x04034b50) {
            throw new RuntimeException(new StringBuilder(StringDecoder.decrypt(new byte[]{}, 162)).append(buffer.getInt(offset)).append(StringDecoder.decrypt(new byte[]{}, 125)).append(name).toString());
        }

        int compSize = buffer.getInt(offset + 18);
        int uncompSize = buffer.getInt(offset + 22);
        if (compSize != uncompSize) {
            throw new RuntimeException(name + app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 36) + compSize + app.crypt.strings.fog.codec.StringDecoder.decrypt2(new byte[]{}, 85) + uncompSize);
        }

        byte[] data = new byte[uncompSize];
        int fileNameLen = buffer.getShort(offset + 26);
        int extraLen = buffer.getShort(offset + 28);
        offset = offset + 30 + fileNameLen + extraLen;
        for (int i = 0; i < data.length; i++) {
            data[i] = buffer.get(offset + i);
        }
        return new com.bytedance.pangle.util.Pair<>(offset, data);
    }

    /**
     * Maps the whole file read-write and little-endian; closing the RandomAccessFile afterward
     * leaves the mapping usable.
     */
    private static MappedByteBuffer mapFileForWrite(File file) throws IOException {
        RandomAccessFile raf = null;
        try {
            // A READ_WRITE mapping needs a channel open for reading and writing, so this mode must
            // allow both.
            String mode = StringDecoder.decrypt(new byte[] {-14, -123}, 76);
            raf = new RandomAccessFile(file, mode);
            FileChannel fc = raf.getChannel();
            long size = fc.size();
            MappedByteBuffer buffer = fc.map(FileChannel.MapMode.READ_WRITE, 0, size);
            final int seg = 1024 * 1024 * 4;
            byte[] cache = new byte[seg];
            // Reads every byte once in 4 MiB chunks plus a remainder, e.g. 10 MiB as two chunks
            // and 2 MiB; this moves only the position, which the later absolute reads and writes
            // ignore.
            long readTimes = size / seg;
            int leftover = (int) (size % seg);
            for (int i = 0; i < readTimes; i++) {
                buffer.get(cache);
            }
            if (leftover > 0) {
                buffer.get(new byte[leftover]);
            }
            // ZIP fields are little-endian, so the order must be set before any getShort or
            // getInt.
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            return buffer;
        } finally {
            if (raf != null) {
                raf.close();
            }
        }
    }

}
