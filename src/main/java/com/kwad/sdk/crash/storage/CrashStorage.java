/*
 * Resolves where crash data is written on disk. init stores a context and an optional custom
 * directory, falling back to a stored value read through FileUtils. getBaseDir prefers that custom
 * directory; otherwise it finds a context (stored, service-provided, or found by reflection) and
 * uses a fixed subfolder of the app's data location. The dump, log and temp getters only build
 * child paths under that base.
 */
package com.kwad.sdk.crash.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.ReflectUtils;
import com.strings.runtime.StringDecoder;

import java.io.File;

public final class CrashStorage {
    private static Context appContext;
    /**
     * Takes priority over every context-based path in getBaseDir; set only by init.
     */
    private static String customDir;

    public static boolean ensureDir(File file) {
        if (file == null) {
            return false;
        }
        return file.exists() || file.mkdirs();
    }

    /**
     * Returns null when no custom directory is set and no context can be found; reflection
     * failures are swallowed so this lookup does not throw.
     */
    public static File getBaseDir() {
        File dataDir;
        if (!TextUtils.isEmpty(customDir)) {
            dataDir = new File(customDir);
        } else {
            Context context = appContext;
            if (context == null) {
                context = ServiceProvider.getContext();
            }
            if (context == null) {
                try {
                    context = ReflectUtils.findApplicationContext();
                } catch (Throwable th) {
                }
            }
            if (context != null) {
                dataDir = new File(getDataDir(context), app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 186));
            } else {
                dataDir = null;
            }
        }
        // mkdir creates only the last path component, so the base is not created if its parent is
        // missing; ensureDir uses mkdirs instead.
        if (dataDir != null && !dataDir.exists()) {
            dataDir.mkdir();
        }
        return dataDir;
    }

    /**
     * The child directory is not created here; if the base is null, File(null, child) yields a
     * relative path made of the child name alone.
     */
    public static File getDumpDir() {
        return new File(getBaseDir(), StringDecoder.decode(new byte[]{}, 184));
    }

    public static File getLogDir() {
        return new File(getBaseDir(), StringDecoder.decode(new byte[]{}, 31));
    }

    public static File getTempDir() {
        return new File(getBaseDir(), StringDecoder.decode(new byte[]{}, 221));
    }

    /**
     * Android Q and later use the external files directory; N and later use Context.getDataDir;
     * older versions try a path under the system data directory, then a fixed prefix plus the
     * package name.
     */
    private static File getDataDir(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new File(context.getExternalFilesDir(null).getAbsolutePath());
        }
        File dataDir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? context.getDataDir() : null;
        if (dataDir != null) {
            return dataDir;
        }
        File file = new File(Environment.getDataDirectory().getPath() + app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 134) + context.getPackageName());
        if (file.exists()) {
            return file;
        }
        return new File(app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 190) + context.getPackageName());
    }

    /**
     * Should run before getBaseDir so the custom directory and stored context are used; an empty
     * argument falls back to the value stored on disk.
     */
    public static void init(@NonNull Context context, @Nullable String str) {
        appContext = context;
        customDir = str;
        if (TextUtils.isEmpty(customDir)) {
            customDir = FileUtils.readString(context, app.crypt.text.codec.core.StringDecoder.decrypt2(new byte[]{}, 164));
        }
    }
}
