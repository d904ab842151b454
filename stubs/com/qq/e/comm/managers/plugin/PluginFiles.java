// Stand-in for the Tencent GDT ad SDK: only the members the tree uses.
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Stand-in for the Tencent GDT ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class PluginFiles {
    public static String getTempDirName() { return "gdt_plugin_tmp"; }

    public static void writeText(String text, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) { out.write(text.getBytes(StandardCharsets.UTF_8)); }
    }

    public static boolean copyStream(InputStream in, File file) {
        try (InputStream i = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean setReadOnlyIfNeeded(File file, Context context) { return file.exists() && file.setReadOnly(); }

    public static boolean moveFile(File from, File to, Context context, boolean readOnly) {
        if (from == null || to == null || !from.exists() || !from.renameTo(to)) return false;
        return !readOnly || setReadOnlyIfNeeded(to, context);
    }
}
