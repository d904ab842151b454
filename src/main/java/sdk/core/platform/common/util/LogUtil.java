package sdk.core.platform.common.util;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void debugTraced(String tag, String msg) { Log.d(tag, String.valueOf(msg), new Throwable()); }
}
