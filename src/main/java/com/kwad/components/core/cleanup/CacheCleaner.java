/*
 * Deletes older cache files from a fixed folder under the app's data directory while always
 * keeping the newest matching file. scheduleCleanup records the current time, then ten seconds
 * later on TaskExecutor runs deleteStaleFiles through the static bridge deleteStaleFilesFor,
 * logging any failure instead of throwing it. Only files whose names match a fixed prefix and
 * suffix are considered, and the cutoff is the earlier of the scheduling time and the newest
 * file's modification time. One shared instance comes from SingletonHolder.
 */
package com.kwad.components.core.cleanup;

import android.content.Context;

import com.d.wa.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.TaskExecutor;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.TimeUnit;

import strings.protect.runtime.codec.impl.StringCipher;

public final class CacheCleaner {
    /**
     * The byte argument is ignored; this only delegates to the private constructor so
     * SingletonHolder can build the instance.
     */
    public CacheCleaner(byte b) {
        this();
    }

    private CacheCleaner() {
    }

    private void deleteStaleFiles(Context context, long startTime) {
        File[] files = getCacheFile(context).listFiles(new FileFilter() {
            @Override
            public final boolean accept(File pathname) {
                String name = pathname.getName();
                return name.startsWith(StringCipher.decrypt2(new byte[]{
                }, 11)) && name.endsWith(StringCipher.decrypt2(new byte[]{
                }, 99));
            }
        });
        // listFiles gives null when the folder is missing or unreadable, and an empty array when
        // nothing matches; both end the cleanup.
        if (files == null || files.length <= 0) {
            return;
        }
        long latestModified = 0L;
        for (File file : files) {
            latestModified = Math.max(latestModified, file.lastModified());
        }
        // Example: scheduled at 1000 with files at 500, 800 and 900 gives a cutoff of 900, so 500
        // and 800 go and 900 stays; with an extra file at 1200 the cutoff is 1000, so only 1200
        // survives.
        long min = Math.min(startTime, latestModified);
        for (File file2 : files) {
            // A file may vanish between listing and this check; the delete result is ignored, so a
            // failed delete is simply skipped.
            if (file2.exists() && file2.lastModified() < min) {
                file2.delete();
            }
        }
    }

    public static void deleteStaleFilesFor(CacheCleaner inst, Context context, long startTime) {
        inst.deleteStaleFiles(context, startTime);
    }

    private static File getCacheFile(Context context) {
        return new File(context.getApplicationInfo().dataDir, StringDecoder.decrypt(new byte[]{
        }, 253));
    }

    public static CacheCleaner getInstance() {
        return SingletonHolder.getInstance();
    }

    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, which happens on the first getInstance
         * call.
         */
        private static final CacheCleaner INSTANCE = new CacheCleaner((byte) 0);

        public static CacheCleaner getInstance() {
            return INSTANCE;
        }
    }

    public final void scheduleCleanup(final Context context) {
        // Taken when scheduling rather than when the task runs, so files written during the
        // ten-second delay are newer than the cutoff and kept.
        final long startTime = System.currentTimeMillis();
        TaskExecutor.schedule(new Runnable() {
            @Override
            public final void run() {
                try {
                    CacheCleaner.deleteStaleFilesFor(CacheCleaner.this, context, startTime);
                } catch (Throwable t) {
                    Logger2.printStackTraceOnly(t);
                }
            }
        }, 10L, TimeUnit.SECONDS);
    }
}
