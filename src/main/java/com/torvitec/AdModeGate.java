package com.torvitec;

import android.content.Context;

import ads.sdk.internal.launch.SdkManager;

/** Ad mode switches kept in preferences: the mode (0 = ads off) and a stored block flag (non-zero = blocked). */
public final class AdModeGate {
    private static final String PREFS = "ad_mode";

    private AdModeGate() {
    }

    public static int readMode() {
        Context context = SdkManager.getInstance().getContext();
        return context == null ? 0 : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("mode", 1);
    }

    public static int readStoredInt() {
        Context context = SdkManager.getInstance().getContext();
        return context == null ? 0 : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("blocked", 0);
    }
}
