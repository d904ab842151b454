// Stand-in for the Kuaishou SDK class FileUtils (only the members the tree uses).
package com.kwad.sdk.utils;

/**
 * Only the three existence checks read the disk; the rest do nothing or return null or false.
 */
public class FileUtils {
    public static void copyFile(java.io.File a0, java.io.File a1) {}
    public static void delete(String a0) {}
    public static void deleteFile(java.io.File a0) {}
    public static void ensureDir(java.io.File a0) {}
    public static void ensureDirectory(java.io.File a0) {}
    public static boolean exists(java.io.File a0) {return a0 != null && a0.exists();}
    public static boolean isFileExist(String a0) {return a0 != null && new java.io.File(a0).exists();}
    public static boolean isFileExists(String a0) {return isFileExist(a0);}
    public static boolean isValidFile(java.io.File a0) {return false;}
    public static java.io.BufferedInputStream openBufferedStream(Object a0) {return null;}
    public static void prepareFile(java.io.File a0) {}
    public static String readString(android.content.Context a0, String a1) {return null;}
}
