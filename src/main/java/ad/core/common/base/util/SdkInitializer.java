package ad.core.common.base.util;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/** Checks the Pangle SDK was started (by the adapter, with the engine's app id) before an ad is asked of it. */
public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static boolean init(Application application) {
        if (!TTAdSdk.isInitSuccess()) {
            AdLogger.info("ad-headline", "Pangle SDK not started for " + (application == null ? null : application.getPackageName()));
            return false;
        }
        return true;
    }
}
