/*
 * Builds plugin storage paths under the app's files directory and creates each directory on
 * demand. Most getters pass a package name, a prefix joined with a version code, and fixed
 * segments to resolvePath. resolvePath initialises the cached root on first use, appends each
 * non-empty segment and creates the result with mkdirs. The native-lib and lib getters append the
 * current process name as a last segment when BuildUtils.useProcessDirs() is true, so each process
 * gets its own folder. The internal, external and download directories are resolved separately,
 * and getPluginPath only computes a path without creating it.
 */
package com.bytedance.pangle.storage;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bytedance.pangle.GlobalParam;
import com.bytedance.pangle.PathSuffixes;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.install.InstallPaths;
import com.bytedance.pangle.util.BuildUtils;
import com.text.decode.StringDecoder;

import java.io.File;

import strings.obfuscation.runtime.codec.bytes.ByteStringDecoder;

public final class PathManager {

    private static File downloadDir;
    private static File internalDir;
    /**
     * Cached static File objects, set on first use without locking and never reset. rootDir is set
     * only by initRootDir, and every plugin path hangs below it.
     */
    private static File rootDir;

    // Creates the directory if needed and returns its path.
    private static String ensureDirectory(File file) {
        // A null file gives a null path. The result of mkdirs is ignored, so the returned path may
        // not exist if creation failed.
        if (file != null) {
            if (!file.exists()) {
                file.mkdirs();
            }
            return file.toString();
        }
        return null;
    }

    public static String getInternalDir() {
        Context context = Zeus.getAppApplication();
        // The File is built once from the files directory plus a decoded prefix and
        // PathSuffixes.internal. Later calls only re-run ensureDirectory, which recreates the
        // folder if it was deleted.
        if (internalDir == null) {
            internalDir = new File(context.getFilesDir(),
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 69)).append(PathSuffixes.internal).toString());
        }
        return ensureDirectory(internalDir);
    }

    public static String getExternalDir() {
        Context context = Zeus.getAppApplication();
        try {
            // The external path is offered only when the storage state equals a fixed string. Any
            // other state, or any exception, ends in a null return.
            if (ByteStringDecoder.decode(new byte[]{}, 48).equals(
                    Environment.getExternalStorageState())) {
                File dir = context.getExternalFilesDir(
                        new StringBuilder(StringDecoder.decode(new byte[]{}, 75))
                                .append(PathSuffixes.shared).toString());
                // getExternalFilesDir can return null when storage is unavailable, which also ends
                // in the null return below.
                if (dir != null) {
                    return ensureDirectory(dir);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initRootDir() {
        if (rootDir == null) {
            Context context = Zeus.getAppApplication();
            // The root is the files directory plus a decoded prefix and PathSuffixes.root, created
            // right away so that every resolvePath result sits below an existing folder.
            rootDir = new File(context.getFilesDir(),
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 255)).append(PathSuffixes.root).toString());
            ensureDirectory(rootDir);
        }
    }

    /**
     * For example, package "com.example" and version 3 give root/com.example/<prefix>3/<segment>,
     * created if absent.
     */
    public static String getPluginDataDir(String packageName, int versionCode) {
        return resolvePath(packageName,
                StringDecoder.decode(new byte[]{}, 84) +
                        versionCode,
                StringDecoder.decode(new byte[]{}, 9));
    }

    public static String getPluginSoDir(String packageName, int versionCode) {
        String path = resolvePath(packageName,
                StringDecoder.decode(new byte[]{}, 139) + versionCode,
                StringDecoder.decode(new byte[]{}, 199),
                StringDecoder.decode(new byte[]{}, 12));
        return new File(path).toString();
    }

    public static String getPluginDexDir(String packageName, int versionCode) {
        String path = resolvePath(packageName, StringDecoder.decode(new byte[]{}, 223) + versionCode,
                ByteStringDecoder.decode(new byte[]{}, 1));
        return new File(path).toString();
    }

    public static String getPluginOdexDir(String packageName, int versionCode) {
        String path = resolvePath(packageName,
                ByteStringDecoder.decode(new byte[]{}, 206) +
                        versionCode,
                ByteStringDecoder.decode(new byte[]{}, 200),
                StringDecoder.decode(new byte[]{}, 163));
        // The extra child is appended after resolvePath has run, so only its parent is created
        // here, not the returned folder itself.
        return new File(path, ByteStringDecoder.decode(new byte[]{}, 197)).toString();
    }

    public static String getPluginOptimizedDir(String packageName, int versionCode) {
        String path = resolvePath(packageName,
                ByteStringDecoder.decode(new byte[]{}, 121) +
                        versionCode,
                StringDecoder.decode(new byte[]{}, 252));
        // As with the odex path, the final child is appended but not created.
        return new File(path, ByteStringDecoder.decode(new byte[]{}, 45)).toString();
    }

    public static String getPluginNativeLibDir(String packageName, int versionCode) {
        // The per-process variant adds more segments and ends with the current process name, so
        // the same plugin version gets a separate native-lib folder for each process.
        if (BuildUtils.useProcessDirs()) {
            return resolvePath(packageName,
                    ByteStringDecoder.decode(new byte[]{}, 117) +
                            versionCode,
                    StringDecoder.decode(new byte[]{}, 196),
                    ByteStringDecoder.decode(new byte[]{}, 200), InstallPaths.getCurrentProcessName());
        }
        return resolvePath(packageName,
                StringDecoder.decode(new byte[]{}, 114) +
                        versionCode,
                ByteStringDecoder.decode(new byte[]{}, 141));
    }

    public static String getPluginLibDir(String packageName, int versionCode) {
        if (BuildUtils.useProcessDirs()) {
            return resolvePath(packageName,
                    StringDecoder.decode(new byte[]{}, 198)
                    + versionCode,
                    ByteStringDecoder.decode(new byte[]{}, 49),
                    ByteStringDecoder.decode(new byte[]{}, 241),
                    ByteStringDecoder.decode(new byte[]{}, 17), InstallPaths.getCurrentProcessName());
        }
        return resolvePath(packageName,
                ByteStringDecoder.decode(new byte[]{}, 155)
                        + versionCode,
                ByteStringDecoder.decode(new byte[]{}, 198));
    }

    public static String getPluginApkDir(String packageName, int pluginVersion) {
        return resolvePath(packageName,
                StringDecoder.decode(new byte[]{}, 190) +
                        pluginVersion, StringDecoder.decode(new byte[]{}, 212));
    }

    public static String getRootPath(String packageName) {
        // With only the package name, this returns root/<package>. A null or empty name is
        // skipped, so it yields the root itself.
        return resolvePath(packageName);
    }

    // Joins the non-empty segments below the root directory and creates the result.
    private static String resolvePath(String... paths) {
        initRootDir();
        File dir = rootDir;
        if (paths.length > 0) {
            for (String path : paths) {
                // Null or empty segments are skipped rather than producing empty path parts, so an
                // unknown process name just shortens the path.
                if (!TextUtils.isEmpty(path)) {
                    dir = new File(dir, path);
                }
            }
        }
        return ensureDirectory(dir);
    }

    public static String getDownloadDir2() {
        Context context = Zeus.getAppApplication();
        if (downloadDir == null) {
            // A download folder set in GlobalParam takes precedence. Because the result is cached
            // after the first call, a later change in GlobalParam is not seen.
            File dir = GlobalParam.getInstance().getDownloadDir();
            if (dir == null) {
                dir = new File(context.getFilesDir(),
                        new StringBuilder(StringDecoder.decode(new byte[]{}, 9)).append(PathSuffixes.shared).toString());
            }
            downloadDir = dir;
        }
        return ensureDirectory(downloadDir);
    }

    // Builds the path without creating the directory.
    public static String getPluginPath(String packageName, int versionCode) {
        // The same segment join as resolvePath, minus ensureDirectory, so the caller gets the
        // expected plugin path whether or not it exists on disk.
        initRootDir();
        File dir = rootDir;
        String[] paths = {packageName,
                ByteStringDecoder.decode(new byte[]{}, 158) +
                        versionCode};
        for (String path : paths) {
            if (!TextUtils.isEmpty(path)) {
                dir = new File(dir, path);
            }
        }
        if (dir != null) return dir.toString();
        return null;
    }
}
