// Stand-in for the Pangle/ByteDance content (DP) SDK (com.bytedance.sdk.dp, not on Maven Central): starts at once and makes
// widgets whose fragment is a plain placeholder box; no network. Its search page is at the address the system property
// dp.search.page names, by default one on this machine.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.net.Uri;

public final class DPSdk {
    private static boolean started;

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    public static void init(Context context, String configName, DPSdkConfig config) {
    }

    public static void start(StartListener listener) {
        started = true;
        if (listener != null) listener.onStartComplete(true, "");
    }

    public static boolean isStartSuccess() {
        return started;
    }

    /** The search page's address for the keyword. */
    public static String getSearchUrl(String keyword) {
        return System.getProperty("dp.search.page", "http://127.0.0.1/search") + "?keyword=" + Uri.encode(keyword);
    }

    public static IDPWidgetFactory factory() {
        return new IDPWidgetFactory();
    }
}
