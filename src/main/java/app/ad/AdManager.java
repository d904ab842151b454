package app.ad;

import android.content.Context;

import java.util.HashMap;

/** The analytics hook ad events are logged through, once the app's analytics set-up installs one. */
public final class AdManager {
    public static ConfigHolder configHolder;

    private AdManager() {
    }

    public interface ConfigHolder {
        void logEvent(Context context, String event, HashMap<String, String> values);
    }
}
