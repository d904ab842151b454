package sdk.ads.common.host.core;

import android.content.Context;

import ads.sdk.internal.launch.SdkManager;

/** The host app as the attribution plugin sees it: its context, and where the install channel it learns is kept. */
public final class AdHost {
    private static final AdHost INSTANCE = new AdHost();

    public static AdHost getInstance() { return INSTANCE; }

    public Context getContext() { return SdkManager.getInstance().getContext(); }

    public void updateChannel(String channel, String buyChannel, int flag) {
        SdkManager.getInstance().recordAttribution(channel, buyChannel, flag);
    }
}
