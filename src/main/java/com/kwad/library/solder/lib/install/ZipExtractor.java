/*
 * Unpacks selected entries of a plugin archive into a directory and moves an extracted native
 * library into place. extractEntries walks every archive entry and writes each matching file under
 * dest, syncing it to disk. It returns the set of bare file names it wrote. relocateFile looks
 * under path for fileName inside a prefix directory and then the directory named by
 * CpuAbi.getLibDirName, and renames it into relocateDir.
 */
package com.kwad.library.solder.lib.install;

import android.text.TextUtils;

import com.encoded.strings.StringDecoder;
import com.kwad.library.solder.lib.PluginLog;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import encoded.strings.runtime.text.decoder.TextDecoder;

/**
 * 压缩包内容解析
 */

public final class ZipExtractor {

    /**
     * A null or missing zip throws IOException before dest is touched. An entry is kept only if
     * its name is non-null, lacks a given substring and starts with a prefix directory plus the
     * platform separator; others are skipped silently.
     */
    public static Set<String> extractEntries(File zip, File dest) throws IOException {

        ZipFile zipFile = null;
        InputStream input = null;
        OutputStream output = null;

        if (zip == null || !zip.exists()) {
            throw new IOException(StringDecoder.decode(new byte[]{}, 224));
        }

        // Holds only final path components, so two entries with the same file name in different
        // subdirectories appear once.
        HashSet<String> extractFiles = new HashSet<>(4);

        FileUtils.ensureDirectory(dest);

        new StringBuilder(TextDecoder.decode(new byte[]{}, 137)).append(dest.getAbsolutePath())
                .append(StringDecoder.decode(new byte[]{}, 83)).append(zip.getName());

        try {
            zipFile = new ZipFile(zip);
            final Enumeration entries = zipFile.entries();
            ZipEntry zipEntry;
            while (entries.hasMoreElements()) {
                zipEntry = (ZipEntry) entries.nextElement();
                final String fileName = zipEntry.getName();

                // ignore
                if (null != fileName && !fileName.contains(TextDecoder.decode(new byte[]{}, 34))
                        && fileName.startsWith(StringDecoder.decode(new byte[]{}, 180) + File.separator)) {
                    if (zipEntry.isDirectory()) {
                        // The entry name is resolved against dest in full, so the prefix directory
                        // is recreated under dest.
                        File entryFile = new File(dest, fileName);
                        new StringBuilder(TextDecoder.decode(new byte[]{110, 101, 43, 73, 53, 74, 106, 68, 56, 84, 53, 51, 97, 88, 115, 61, 10}, 255)).append(entryFile.getAbsolutePath());

                        FileUtils.ensureDirectory(entryFile);
                    } else {
                        File entryFile = new File(dest, fileName);
                        new StringBuilder(StringDecoder.decode(new byte[]{-123, -21, -109, -9, -113, -111, -16, 52, 88, 93, 13, -76, -102, -71, -73, 69, -27}, 158)).append(entryFile.getAbsolutePath());

                        FileUtils.prepareFile(entryFile);

                        final byte[] buffer = new byte[4096];
                        final FileOutputStream fileOutputStream = new FileOutputStream(entryFile);
                        // The descriptor is taken before wrapping so the file can be forced to
                        // storage; flush must run before sync so buffered bytes reach the
                        // descriptor first.
                        final FileDescriptor fd = fileOutputStream.getFD();
                        output = new BufferedOutputStream(fileOutputStream);
                        final InputStream zipInputStream = zipFile.getInputStream(zipEntry);
                        input = new BufferedInputStream(zipInputStream);
                        int size;
                        while ((size = input.read(buffer)) != -1) {
                            output.write(buffer, 0, size);
                        }
                        output.flush();
                        fd.sync();

                        // Closed per entry so each file is released before the next one opens; the
                        // finally block closes them again, which covers an exception thrown midway
                        // through a copy.
                        IoUtils.closeQuietly(input);
                        IoUtils.closeQuietly(output);

                        // Only the bare name is recorded, not the path relative to dest.
                        extractFiles.add(entryFile.getName());
                    }
                }
            }

        } catch (IOException e) {
            PluginLog.error(TextDecoder.decode(new byte[]{}, 251), e);
            // Any IOException from opening or copying is logged, then rethrown with the original
            // as cause, so a partly extracted dest may remain.
            throw new IOException(StringDecoder.decode(new byte[]{}, 34) + e.getMessage(), e);
        } finally {
            IoUtils.closeQuietly(input);
            IoUtils.closeQuietly(output);
            // The archive itself stays open for the whole loop and is closed only here.
            IoUtils.closeQuietly(zipFile);
        }

        // Empty when no entry passes the filter.
        return extractFiles;
    }

    /**
     * Returns null without error when the directory name is empty or the source file is absent. It
     * throws IOException only when the file exists but renameTo fails, for example across file
     * systems. Example: with directory name d and fileName f, it looks for path/<prefix>/d/f and
     * moves it to relocateDir/f.
     */
    public static File relocateFile(File path, String fileName, File relocateDir) throws IOException {
        final String libDir = CpuAbi.getLibDirName();
        File libFile = null;
        if (!TextUtils.isEmpty(libDir)) {
            StringBuilder sb11 = new StringBuilder(TextDecoder.decode(new byte[]{}, 92));
            sb11.append(libDir);
            final StringBuilder sb = new StringBuilder(TextDecoder.decode(new byte[]{}, 94));
            sb.append(File.separator).append(libDir).append(File.separator).append(fileName);
            File file = new File(path, sb.toString());
            if (file.exists()) {
                libFile = new File(relocateDir, fileName);
                // renameTo moves rather than copies, so after success the source is gone and a
                // repeat call for the same file returns null.
                if (file.renameTo(libFile)) {
                    StringBuilder sb2 = new StringBuilder(TextDecoder.decode(new byte[]{}, 129));
                    sb2.append(file.getAbsolutePath()).append(TextDecoder.decode(new byte[]{}, 28));
                    sb2.append(libFile.getAbsolutePath());
                } else {
                    throw new IOException(StringDecoder.decode(new byte[]{}, 170));
                }
            }
        }
        if (libFile == null) {
            final StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 113));
            sb.append(fileName).append(TextDecoder.decode(new byte[]{}, 255));
        }
        // Null means the library was not found, so callers must check before use.
        return libFile;
    }

}
