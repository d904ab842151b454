// Stand-in for the Kuaishou ad SDK entry KsAdSDK (the SDK can't be had): starts at once, no network.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static boolean init(Context context, SdkConfig config) {
        com.kwad.sdk.service.ServiceProvider.init(context);
        if (config.initCallback != null) config.initCallback.onSuccess();
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
