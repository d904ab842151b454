package sdk.core.platform.app.runtime;

import android.content.Context;

import ads.sdk.internal.launch.SdkManager;

/** The SDK runtime as the native-facing facades name it: the app's SdkManager, its status 1 once started. */
public final class SdkCore {
    private static final SdkCore INSTANCE = new SdkCore();

    public static SdkCore getInstance() { return INSTANCE; }

    public Context getContext() { return SdkManager.getInstance().getContext(); }

    public int getStatus() { return SdkManager.getInstance().isInitialized() ? 1 : 0; }
}
