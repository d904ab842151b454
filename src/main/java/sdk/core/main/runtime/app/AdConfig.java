package sdk.core.main.runtime.app;

import android.os.Process;
import android.os.SystemClock;

/** Run-time facts of the app process. */
public final class AdConfig {
    private AdConfig() {
    }

    /** When this process started, in wall-clock milliseconds. */
    public static long getStartTime() {
        return System.currentTimeMillis() - (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime());
    }
}
