package sdk.ads.common.app.remote;

import ads.sdk.internal.launch.SdkManager;

/** The server's settings for the popup ad: which close button it draws (0 is the default one). */
public final class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public int getCloseStyle() {
        try {
            return Integer.parseInt(SdkManager.getInstance().getRemoteValue("closeStyle"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
