/*
 * Builds paths under one cache root inside the app's files directory and extracts zip archives
 * into it. Every path helper goes through getCacheRoot, which takes the base directory from
 * getBaseDir, appends a fixed folder name and creates that folder on disk before returning its
 * path. unzipTo streams entries from a zip file into a target directory and stops once an entry's
 * canonical path leaves that directory. The two URL helpers parse with android.net.Uri and return
 * an empty string when anything throws.
 */
package com.kwad.sdk.core.webview.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.utils.IoUtils;
import com.stringguard.runtime.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import stringguard.runtime.codec.secondary.table.SecondaryStringDecoder;

public final class OfflineFileUtils {
    /**
     * Returns the root, a separator and path, without creating or checking the subdirectory.
     */
    public static String getSubDirPath(Context context, String path) {
        String cacheRoot = getCacheRoot(context);
        if (TextUtils.isEmpty(cacheRoot)) {
            return null;
        }
        return cacheRoot + File.separator + path;
    }

    public static String getSubFilePath(Context context, String url) {
        String cacheRoot = getCacheRoot(context);
        if (TextUtils.isEmpty(cacheRoot)) {
            return null;
        }
        // Appends a fixed suffix to url to form a file name directly under the root.
        return cacheRoot + File.separator + url + StringDecoder.decode(new byte[]{}, 162);
    }

    public static String getSubDirPathAlt(Context context, String dir) {
        String cacheRoot = getCacheRoot(context);
        if (TextUtils.isEmpty(cacheRoot)) {
            return null;
        }
        return cacheRoot + File.separator + dir;
    }

    public static String getNestedFilePath(Context context, String path) {
        String cacheRoot = getCacheRoot(context);
        if (TextUtils.isEmpty(cacheRoot)) {
            return null;
        }
        // Resolves to a fixed file name inside the path subdirectory of the root.
        return cacheRoot + File.separator + path + File.separator + SecondaryStringDecoder.decode(new byte[]{}, 220);
    }

    private static File getBaseDir(Context context) {
        File filesDir = context.getFilesDir();
        // If getFilesDir returns null, the base falls back to a path built from fixed text around
        // the package name.
        if (filesDir == null) {
            filesDir = new File(SecondaryStringDecoder.decode(new byte[]{}, 108) + context.getPackageName() + StringDecoder.decode(new byte[]{}, 3));
        }
        return filesDir;
    }

    private static String getCacheRoot(Context context) {
        String str = getBaseDir(context) + File.separator + SecondaryStringDecoder.decode(new byte[]{}, 10);
        File file = new File(str);
        // The result of mkdirs is ignored, so the path is returned even if the folder could not be
        // created.
        if (!file.exists()) {
            file.mkdirs();
        }
        return str;
    }

    public static File createCacheFile(Context context) throws IOException {
        String cacheRoot = getCacheRoot(context);
        if (TextUtils.isEmpty(cacheRoot)) {
            return null;
        }
        ensureDir(cacheRoot);
        // Uses a fixed file name in the root, and createNewFile runs only when the file is absent,
        // so an existing file keeps its content.
        File file = new File(cacheRoot, SecondaryStringDecoder.decode(new byte[]{}, 127));
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    public static void unzipTo(Context context, String zipPath, String targetDir) throws IOException {
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipPath));
        while (true) {
            ZipEntry nextEntry = zipInputStream.getNextEntry();
            if (nextEntry == null) {
                IoUtils.closeQuietly(zipInputStream);
                return;
            }
            String name = nextEntry.getName();
            // Canonical paths resolve ".." and symbolic links, so an entry name such as "../x"
            // resolves outside targetRoot.
            String targetRoot = new File(targetDir).getCanonicalPath();
            String entryPath = new File(targetDir + File.separator + name).getCanonicalPath();
            // Stop at the first entry that resolves outside the target directory
            if (!entryPath.equals(targetRoot) && !entryPath.startsWith(targetRoot + File.separator)) {
                // Entries handled before this one are already written; break skips the rest, and
                // the stream is closed after the loop.
                break;
            } else if (nextEntry.isDirectory()) {
                // Directory names without the token lose their last character, which is the
                // trailing slash that makes ZipEntry report a directory, before mkdirs runs;
                // directory names containing the token are skipped.
                if (!name.contains(SecondaryStringDecoder.decode(new byte[]{}, 67))) {
                    String substring = name.substring(0, name.length() - 1);
                    new File(targetDir + File.separator + substring).mkdirs();
                }
            } else {
                File file = new File(targetDir + File.separator + name);
                // Parents are created here for files whose directory entry came later or is
                // missing; an existing file is overwritten because FileOutputStream truncates it.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // Copies in 1024-byte chunks; read returns -1 at the end of the current entry, not
                // at the end of the archive.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = zipInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                    fileOutputStream.flush();
                }
                IoUtils.closeQuietly(fileOutputStream);
            }
        }
        IoUtils.closeQuietly(zipInputStream);
    }

    public static String getUrlQueryValue(String url) {
        try {
            // Uri.getQueryParameter returns null when the parameter is absent; an empty string is
            // returned only when something throws.
            String queryParameter = Uri.parse(url).getQueryParameter(SecondaryStringDecoder.decode(new byte[]{}, 23));
            return queryParameter;
        } catch (Throwable e) {
            Logger2.error(StringDecoder.decode(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 63) + url);
            return "";
        }
    }

    public static String getUrlFileName(String url) {
        try {
            String str = null;
            List<String> pathSegments = Uri.parse(url).getPathSegments();
            if (pathSegments != null && pathSegments.size() > 0) {
                // Takes the last path segment, e.g. "b.js" for a URL whose path is "/a/b.js".
                str = pathSegments.get(pathSegments.size() - 1);
            }
            // Returns the text before the first occurrence of the cut token when the segment
            // contains the check token, and "" otherwise.
            return (!TextUtils.isEmpty(str) && str.contains(StringDecoder.decode(new byte[]{}, 140)))
                    ? str.substring(0, str.indexOf(SecondaryStringDecoder.decode(new byte[]{}, 201))) : "";
        } catch (Throwable e) {
            Logger2.error(StringDecoder.decode(new byte[]{}, 250), SecondaryStringDecoder.decode(new byte[]{}, 133) + url);
            return "";
        }
    }

    private static boolean ensureDir(String path) {
        File file = new File(path);
        // Returns true when the path already exists, even if it is a file and not a directory.
        return !file.exists() ? file.mkdirs() : true;
    }
}
