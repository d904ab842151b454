package ad.nativeview;

import ads.sdk.internal.launch.SdkManager;

/** The JSON set-ups of the self-drawn ad layouts, as the server sent them. */
final class AdJsonFetcher {
    private AdJsonFetcher() {
    }

    static String getJson(String key) {
        return SdkManager.getInstance().getRemoteValue(key);
    }
}
