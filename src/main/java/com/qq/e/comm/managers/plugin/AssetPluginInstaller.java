/*
 * Caches the current process name, derives a per-process suffix from a digest of that name, and
 * unpacks a bundled plugin from the app's assets into a target file plus a record file.
 * getProcessName fills the shared volatile processName field that suffixWithProcessDigest reads,
 * so the suffix method returns its input unchanged until that field is set. extractAssetPlugin
 * writes the record text first, then copies the asset either directly or through a repeating-key
 * XOR pass, and finally asks PluginFiles to make the result read-only. Any failure along the way
 * is logged and rethrown.
 */
package com.qq.e.comm.managers.plugin;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import app.crypt.text.codec.runtime.StringDecoder;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class AssetPluginInstaller {
    /**
     * Shared by both synchronized methods: getProcessName fills it and suffixWithProcessDigest
     * reads it. It is volatile, so a value set on one thread is seen by the others.
     */
    public static volatile String processName;

    /**
     * Returns str unchanged when str or the cached process name is empty. Otherwise it appends a
     * decoded separator, left out when the process name already ends with the decoded text held in
     * str2. It then appends the hex digest of the process name. If hashing fails, the text "null"
     * is appended, because StringBuilder appends a null String that way.
     */
    public static synchronized String suffixWithProcessDigest(String str) {
        String str2 = StringDecoder.decrypt2(new byte[]{}, 220);
        byte[] bytes;
        String str3;
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        String str4 = processName;
        if (!TextUtils.isEmpty(str4)) {
            boolean endsWith = str4.endsWith(str2);
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            if (endsWith) {
                str2 = "";
            } else {
                str2 = com.guard.strings.StringDecoder.decrypt(new byte[]{}, 73);
            }
            sb.append(str2);
            // This local shadows the static field and starts as null, so a failed digest leaves
            // null to be appended below.
            String processName = null;
            try {
                processName = new String(str4);
                // The digest algorithm and charset names are decoded at run time. An unknown name
                // throws, and the empty catch absorbs it.
                bytes = MessageDigest.getInstance(StringDecoder.decrypt2(new byte[]{}, 36)).
                        digest(processName.getBytes(StringDecoder.decrypt2(new byte[]{}, 150)));
                processName = HexUtil.toHex(bytes);
            } catch (Exception unused) {
            }
            str3 = sb.append(processName).toString();
        } else {
            str3 = str;
        }
        return str3;
    }

    /**
     * Returns the cached name when there is one. On API 28 and later it asks
     * Application.getProcessName. Earlier versions scan the running app processes for the entry
     * whose pid equals this process's pid. When the list is null or no entry matches, it returns
     * null and caches nothing.
     */
    public static synchronized String getProcessName(Context context) {
        String processName2;
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            String processName3 = Application.getProcessName();
            processName = processName3;
            return processName3;
        }
        int myPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                ((ActivityManager) context.
                        getSystemService(StringDecoder.decrypt2(new byte[]{}, 213)))
                        .getRunningAppProcesses();
        String str2 = null;
        if (runningAppProcesses != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
            while (it.hasNext()) {
                try {
                    ActivityManager.RunningAppProcessInfo next = it.next();
                    if (next.pid == myPid) {
                        processName2 = next.processName;
                        processName = processName2;
                        str2 = processName2;
                        break;
                    }
                } catch (Exception e) {

                }
            }
        }
        return str2;
    }

    /**
     * Copies the bundled plugin asset into file and writes its record into file2. The record is
     * the built-in plugin version, a decoded separator and Sig.ASSET_PLUGIN_SIG, which becomes
     * empty when null. Throws when the expected asset name is not listed, when copying reports
     * failure, or when the read-only step fails.
     */
    public static void extractAssetPlugin(Context context, File file, File file2) throws Throwable {
        String str = com.guard.strings.StringDecoder.decrypt(new byte[]{}, 162);
        AssetManager assets = context.getAssets();
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        boolean z;
        try {
            PluginFiles.getTempDirName();
            String str2 = com.guard.strings.StringDecoder.decrypt(new byte[]{}, 192);
            String[] list = assets.list(str);
            StringBuilder sb = new StringBuilder();

            // A negative result means the expected name is not in the listing. The exception
            // message then carries the listed names joined by a decoded separator, or a decoded
            // default when the listing is empty.
            if (Arrays.binarySearch(list, str2) < 0) {
                String str3 = StringDecoder.decrypt2(new byte[]{}, 105);
                if (!(list == null || list.length <= 0)) {
                    str3 = TextUtils.join(StringDecoder.decrypt2(new byte[]{}, 101), list);
                }
                String str4 = StringDecoder.decrypt2(new byte[]{}, 31) + str3;
                GDTLogger.e(str4);
                throw new Exception(str4);
            }
            sb.append(com.guard.strings.StringDecoder.decrypt(new byte[]{}, 60));
            sb.append(File.separator);
            sb.append(StringDecoder.decrypt2(new byte[]{}, 207));
            String sb2 = sb.toString();
            String assetPluginMd5 = Sig.ASSET_PLUGIN_SIG;
            if (assetPluginMd5 == null) {
                assetPluginMd5 = "";
            }
            // The record is written before the plugin bytes, so it already exists if the copy
            // below fails.
            PluginFiles.writeText(SDKStatus.getBuildInPluginVersion() + com.guard.strings.StringDecoder.decrypt(new byte[]{}, 221) + assetPluginMd5, file2);
            // With no XOR key, PluginFiles.copyStream copies the asset as it is, and its boolean
            // result decides success. With a key, the bytes are transformed here, and success is
            // assumed once the loop ends.
            if (TextUtils.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
                z = PluginFiles.copyStream(assets.open(sb2), file);
            } else {
                inputStream = assets.open(sb2);
                // Makes an existing read-only target writable so that FileOutputStream can
                // overwrite it.
                if (!file.canWrite()) {
                    file.setWritable(true);
                }
                fileOutputStream = new FileOutputStream(file);
                byte[] bytes = CustomPkgConstants.getAssetPluginXorKey().getBytes(Charset.forName(StringDecoder.decrypt2(new byte[]{}, 118)));
                byte[] bytes2 = new byte[1024];
                // i counts only transformed bytes, so the key restarts at index 0 at stream offset
                // 64. i2 counts every byte across all buffers. For example, with a 3-byte key,
                // byte 64 uses key[0], byte 65 uses key[1], and byte 67 uses key[0] again.
                int i = 0;
                int i2 = 0;
                while (true) {
                    int read = inputStream.read(bytes2);
                    if (read <= 0) {
                        break;
                    }
                    for (int i4 = 0; i4 < read; i4++) {
                        // The first 64 bytes of the stream are copied unchanged, the rest is XORed with the key.
                        if (i2 >= 64) {
                            bytes2[i4] ^= bytes[i % bytes.length];
                            i++;
                        }
                        i2++;
                    }
                    fileOutputStream.write(bytes2, 0, read);
                }
                z = true;
            }
            // The result of setReadOnlyIfNeeded replaces z, so a failed permission change also
            // fails the install.
            if (z) {
                z = PluginFiles.setReadOnlyIfNeeded(file, context);
            }
        } catch (Throwable unused) {
            // Logs and rethrows the original Throwable; the finally block closes both streams
            // before it propagates.
            try {
                GDTLogger.e(com.guard.strings.StringDecoder.decrypt(new byte[]{}, 110), unused);
                throw unused;
            } finally {
                closeQuietly(inputStream);
                closeQuietly(fileOutputStream);
            }
        }
        closeQuietly(inputStream);
        closeQuietly(fileOutputStream);
        // Reached only when no exception was thrown. A false z from either copying or the
        // read-only step becomes a generic exception.
        if (!z) {
            throw new Exception(com.guard.strings.StringDecoder.decrypt(new byte[]{}, 139));
        }
    }

    /**
     * Closes a possibly null stream and discards any IOException, so a failed close does not hide
     * the method's own outcome.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }
}
