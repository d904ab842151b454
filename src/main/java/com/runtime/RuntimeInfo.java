package com.runtime;

import ads.sdk.internal.launch.SdkManager;

/** How the app runs: in debug mode or not. */
public final class RuntimeInfo {
    private RuntimeInfo() {
    }

    public static String getRunMode() {
        return SdkManager.getInstance().isDebugMode() ? "debug" : "release";
    }
}
