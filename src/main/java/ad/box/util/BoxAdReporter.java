package ad.box.util;

import ads.sdk.internal.launch.SdkManager;

/** Records a placement that had no ready ad, with the engine's config for it, in the SDK's event records. */
public final class BoxAdReporter {
    private BoxAdReporter() {
    }

    public static void reportAd(String placement, String configJson) {
        SdkManager.getInstance().storeRecord(placement + "\t" + configJson);
    }
}
