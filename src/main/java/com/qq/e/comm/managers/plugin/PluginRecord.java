/*
 * Pairs a plugin file with its record file and checks that the two agree. isValid reads the
 * record, splits it into a version number and a signature, and accepts the pair only when
 * PluginVerifier's shared instance confirms the signature against the plugin file's digest. On
 * success it stores the version, the signature and the raw text for the getters. filesMatch moves
 * both files to new paths through PluginFiles.moveFile when the paths differ.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.crypt.text.codec.runtime.StringDecoder;
import com.qq.e.comm.util.GDTLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class PluginRecord {
    public final File pluginFile;
    public final File recordFile;
    public String recordText;
    public int version;
    public String signature;

    public PluginRecord(File pluginFile, File recordFile) {
        this.pluginFile = pluginFile;
        this.recordFile = recordFile;
    }

    /**
     * Returns false when either file is missing, when the record is empty or does not split into
     * exactly two parts, when verification fails, or when anything throws. A version that cannot
     * be parsed becomes 0 instead of causing a failure. When z is true and both the device and the
     * app's target SDK are 34 or higher, a verified plugin must also end up read-only. A writable
     * or executable file is set read-only; otherwise readability decides the result.
     */
    public boolean isValid(Context context, boolean z) {
        String str;
        String[] split;
        try {
            if (!recordFile.exists() || !pluginFile.exists()) {
                return false;
            }
            recordText = readRecord(recordFile);
            if (TextUtils.isEmpty(recordText)) {
                return false;
            }
            split = recordText.split(com.guard.strings.StringDecoder.
                    decrypt(new byte[]{}, 112));
            if (split.length == 2) {
                str = split[1];
            } else {
                return false;
            }
            int parseInt = 0;
            try {
                parseInt = Integer.parseInt(split[0]);
            } catch (Throwable th) {
            }
            if (PluginVerifier.Holder.INSTANCE.
                    verifyFile(str, pluginFile)) {
                this.signature = str;
                this.version = parseInt;
                if (Build.VERSION.SDK_INT < 34 || context == null || context.getApplicationInfo() == null
                        || context.getApplicationInfo().targetSdkVersion < 34
                        || !z) {
                    return true;
                }
                if (pluginFile.canWrite() || pluginFile.canExecute()) {
                    return pluginFile.setReadOnly();
                }
                return pluginFile.canRead();
            }
        } catch (Throwable th2) {
            GDTLogger.d(StringDecoder.decrypt2(new byte[]{}, 222));
            return false;
        }
        return false;
    }

    public String getRecord() {
        return recordText;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Each side counts as matched when the paths are equal or the move succeeds. Because &&
     * short-circuits, the record is not moved when the plugin move fails. The flag passed to
     * moveFile is true for the plugin and false for the record.
     */
    public boolean filesMatch(File pluginFile, File recordFile, Context context) {
        return (pluginFile.equals(this.pluginFile) ||
                PluginFiles.moveFile(this.pluginFile, pluginFile, context, true)) &&
                (recordFile.equals(this.recordFile) ||
                        PluginFiles.moveFile(this.recordFile, recordFile, context, false));
    }

    /**
     * Reads the file in a decoded charset and joins its lines with nothing between them, so line
     * breaks are dropped: "12" and "abc" on two lines yield "12abc". Returns null for a null or
     * missing file. On a read error the reader is closed and the error is rethrown.
     */
    public final String readRecord(File file) throws IOException {
        InputStreamReader inputStreamReader;
        BufferedReader reader = null;
        if (file == null || !file.exists()) {
            return null;
        }
        String str;
        String line;
        try {
            inputStreamReader = new InputStreamReader(
                    new FileInputStream(file), com.guard.strings.StringDecoder.decrypt(new byte[]{}, 182));
            reader = new BufferedReader(inputStreamReader);
            StringBuilder result = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            str = result.toString();
        } catch (Throwable e) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e1) {
                    GDTLogger.d(StringDecoder.decrypt2(new byte[]{}, 198));
                }
            }
            throw e;
        }
        try {
            reader.close();
        } catch (Exception e) {
            GDTLogger.d(com.guard.strings.StringDecoder.decrypt(new byte[]{}, 87));
        }
        return str;
    }

    public String getSignature() {
        return signature;
    }
}
