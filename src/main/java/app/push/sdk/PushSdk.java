package app.push.sdk;

import android.content.Context;

import app.common.util.AppHolder;

/** The app's push module: its log tag and the application context the push callbacks report with. */
public final class PushSdk {
    public static final PushSdk instance = new PushSdk();
    private static final String TAG = "PushSdk";

    private PushSdk() {
    }

    public static String getTag() {
        return TAG;
    }

    public String getLogTag() {
        return TAG;
    }

    public static Context getContext() {
        return AppHolder.INSTANCE.getContext();
    }
}
