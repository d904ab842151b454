package app.core.sdk.host.context;

import ad.bridge.AdManager2;

/** Where ad views get their context: the ad engine's application. */
public final class AdHost {
    private AdHost() {
    }

    public static AdManager2 getHost() {
        return AdManager2.getInstance();
    }
}
