/*
 * Finds the current process name and caches it in a static field. It tries three sources in order:
 * Application.getProcessName on API 28 and above, a static method invoked reflectively on a class
 * loaded by name, and finally a file whose path is built from the pid. isMainProcess and
 * getProcessSuffix interpret that name against fixed marker strings.
 */
package com.bytedance.pangle.storage;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.MethodUtils;
import com.text.decode.StringDecoder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import strings.obfuscation.runtime.codec.bytes.ByteStringDecoder;

public final class ProcessUtils {

    private static String processName;
    private static List<String> processNameList = new CopyOnWriteArrayList<String>();

    public static String getProcessName() {
        // Only a non-empty name counts as cached; a null or empty result leaves later calls to
        // retry the lookup.
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                String name = Application.getProcessName();
                if (!TextUtils.isEmpty(name)) {
                    processName = name;
                }
                // On API 28 and above this returns after the first source even when it gives an
                // empty name; only a thrown error falls through to the reflective call.
                return processName;
            } catch (Throwable ignored) {
            }
        }
        try {
            String name =
                    (String) MethodUtils.invokeStaticMethod(Class.forName(ByteStringDecoder.decode(new byte[]{}, 225)),
                            ByteStringDecoder.decode(new byte[]{}, 49));
            // An empty reflective result does not trigger the file read: the method returns
            // whatever was cached, which may be null.
            if (!TextUtils.isEmpty(name)) {
                processName = name;
            }
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
            // Only an exception from the reflective call reaches the file read, and its result is
            // stored even when it is null.
            processName = readProcessName();
            return processName;
        }
    }

    // Reads the name character by character until a zero or the end of the file.
    private static String readProcessName() {
        BufferedReader bufferedReader = null;
        try {
            bufferedReader =
                    new BufferedReader(new InputStreamReader(new FileInputStream(new StringBuilder(StringDecoder.decode(new byte[]{}, 248))
                            .append(android.os.Process.myPid()).append(ByteStringDecoder.decode(new byte[]{}, 223)).toString()),
                            ByteStringDecoder.decode(new byte[]{}, 140)));
            StringBuilder stringBuilder = new StringBuilder();
            while (true) {
                int read = bufferedReader.read();
                // Stops at end of file (-1) and at the first zero character, which ends the name
                // in that file.
                if (read <= 0) {
                    break;
                }
                stringBuilder.append((char) read);
            }
            if (ZeusLogger.isDebug()) {
                ZeusLogger.d(StringDecoder.decode(new byte[]{}, 18),
                        new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 202)).append(stringBuilder.toString()).toString());
            }
            String result = stringBuilder.toString();
            try {
                // Closed here on success. Any Throwable skips this and falls through to the close
                // below, and the method returns null.
                bufferedReader.close();
            } catch (Exception ignored) {
            }
            return result;
        } catch (Throwable ignored) {
        }
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public static boolean isMainProcess(Context context) {
        String name = getProcessName();
        // A name containing the marker is never the main process. Otherwise it must equal the
        // package name exactly: for package "com.example.app", only the name "com.example.app"
        // returns true.
        if (name == null || !name.contains(ByteStringDecoder.decode(new byte[]{}, 114))) {
            return name != null && name.equals(context.getPackageName());
        }
        return false;
    }

    public static String getProcessSuffix(String name) {
        if (TextUtils.isEmpty(name) || !name
                .contains(ByteStringDecoder.decode(new byte[]{}, 39))) {
            // An empty name, or one without the marker, gets a fixed default string instead of a
            // split result.
            return ByteStringDecoder.decode(new byte[]{}, 18);
        }
        // split treats its argument as a regular expression, and index 1 is the piece after the
        // first separator match.
        return name.split(StringDecoder.decode(new byte[]{}, 69))[1];
    }
}
