package app.network.response.parser;

import com.welsaza.common.ConfigManager;

/** Asks the config bridge for the app's config and hands it on ("" when there is none). */
public final class DeviceReporter {
    private DeviceReporter() {
    }

    public static void requestConfig(StringCallback callback) {
        String config = ConfigManager.fetchDefaultConfig();
        callback.onResult(config == null ? "" : config);
    }
}
