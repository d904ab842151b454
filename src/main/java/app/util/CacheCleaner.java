/*
 * Deletes the app's cached and stored files. clearAll runs each cleanup in a fixed order: internal
 * cache, external cache, two directories whose paths wrap the package name in decoded strings, the
 * files directory, then each caller-supplied path. Every cleanup funnels into deleteDirectory,
 * which removes a directory tree bottom-up and logs each entry through android.util.Log.
 * Exceptions on single entries are caught and logged so the walk continues.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.d.wa.StringDecoder;

import java.io.File;

import app.text.TextDecoder;

/**
 * 缓存清理工具类
 * clearAll() 会依次清理：
 * 1.内部缓存目录 getCacheDir()
 * 2.外部缓存目录 getExternalCacheDir()
 * 3.两个由包名拼接出路径的目录
 * 4.files 目录 getFilesDir()
 * 5.传入的自定义缓存文件目录
 */

public class CacheCleaner {
    /**
     * 清除/data/data/package/cache的文件
     *
     * @param context 当前上下文参数
     */
    private static void clearInternalCache(Context context) {
        File file = context.getCacheDir();
        deleteDirectory(file);
    }

    /**
     * 外部存储状态匹配时，清除/sdcard/Android/data/package/cache的文件
     *
     * @param context 当前上下文参数
     */
    private static void clearExternalCache(Context context) {
        // The external cache is cleared only when the state Environment reports equals the string
        // TextDecoder returns here; otherwise this method does nothing.
        if (Environment.getExternalStorageState().equals(TextDecoder.decode(new byte[]{}, 147))) {
            File file = context.getExternalCacheDir();
            deleteDirectory(file);
        }
    }

    /**
     * 删除某个文件夹下的所有文件夹或文件，最后删除该文件夹本身
     *
     * @param file 要删除的文件夹
     */
    private static void deleteDirectory(File file) {
        // A null or missing path is a no-op, so callers need not check that a directory exists.
        if (file == null || !file.exists()) {
            return;
        }
        // Only directories are handled; a path naming a plain file is left in place.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // Children go first because File.delete fails on a non-empty directory; each child has
            // its own try, so an exception on one is logged and the rest are still processed.
            for (File subFile : files) {
                Log.i(StringDecoder.decode(new byte[]{}, 217), TextDecoder.decode(new byte[]{}, 236) + subFile.getPath());
                try {
                    if (subFile.isDirectory()) {
                        deleteDirectory(subFile);
                    } else {
                        boolean result = subFile.delete();//删除子文件
                        Log.i(TextDecoder.decode(new byte[]{}, 155), TextDecoder.decode(new byte[]{}, 18) + result);
                    }
                } catch (Exception e) {
                    Log.i(StringDecoder.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 130) + e.toString());
                }
            }
            // Runs after the loop so the directory is empty by then; the boolean result is not
            // checked.
            file.delete();//删除文件夹本身
        }
    }

    /**
     * 删除指定DataBase数据库
     *
     * @param context 上下文参数
     * @param dbName  DataBase名字
     */
    private static void deleteDatabase(Context context, String dbName) {
        context.deleteDatabase(dbName);
    }

    /**
     * 设置一个标识；标识程序退出的时候删除这个文件
     *
     * @param file 要设置标识的文件
     */
    private static void scheduleDeleteOnExit(File file) {
        // Same walk as deleteDirectory, but files are only marked with deleteOnExit and remain
        // until the VM exits, so each directory's final delete succeeds only if it is already
        // empty.
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File subFile : files) {
                Log.i(TextDecoder.decode(new byte[]{}, 124), StringDecoder.decode(new byte[]{}, 150) + subFile.getPath());
                try {
                    if (subFile.isDirectory()) {
                        scheduleDeleteOnExit(subFile);
                    } else {
                        subFile.deleteOnExit();
                    }
                } catch (Exception e) {
                    Log.i(StringDecoder.decode(new byte[]{}, 14), StringDecoder.decode(new byte[]{}, 235) + e.toString());
                }
            }
            file.delete();//删除文件夹本身
        }
    }

    /**
     * 清理由包名拼接出路径的目录
     *
     * @param context 上下文参数
     */
    private static void clearPackageDir(Context context) {
        // The path is a decoded prefix, the package name, then a decoded suffix; deleteDirectory
        // skips it if it does not exist.
        File file = new File(TextDecoder.decode(new byte[]{}, 235) + context.getPackageName()
                + TextDecoder.decode(new byte[]{}, 38));
        deleteDirectory(file);
    }

    /**
     * 清理另一个由包名拼接出路径的目录
     *
     * @param context 上下文参数
     */
    private static void clearSecondPackageDir(Context context) {
        File file = new File(StringDecoder.decode(new byte[]{}, 59) + context.getPackageName()
                + TextDecoder.decode(new byte[]{}, 94));
        deleteDirectory(file);
    }

    /**
     * 清理/data/data/package/files里面的内容
     *
     * @param context 上下文参数
     */
    private static void clearFilesDir(Context context) {
        File file = context.getFilesDir();
        deleteDirectory(file);
    }

    /**
     * 清理自定义目录文件夹的内容
     *
     * @param filePath 自定义目录的路径
     */
    private static void clearDirectory(String filePath) {
        File file = new File(filePath);
        deleteDirectory(file);
    }

    /**
     * 清理所有缓存文件
     * @param context 上下文参数
     * @param paths 自定义目录的路径
     */
    public static void clearAll(Context context, String... paths) {
        // Steps run in sequence on the calling thread; each tolerates a missing directory, so an
        // absent location does not stop the later steps.
        clearInternalCache(context);
        clearExternalCache(context);
        clearPackageDir(context);
        clearSecondPackageDir(context);
        clearFilesDir(context);
        // Each custom path gets the same treatment; with no paths this loop is skipped.
        for (String filePath : paths) {
            clearDirectory(filePath);
        }
    }
}
