/*
 * Parses config.json from the assets on the first lookup and serves string values from it; both
 * getters return the one shared instance.
 */
package app.settings2;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.lifecycle.startup.AppContextHolder;
import app.util.AssetLoader;

/** Key/value settings bundled with the app (assets/config.json); a missing key reads as "". */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private JSONObject values;

    public static ConfigManager getConfig() {
        return INSTANCE;
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * synchronized so that concurrent first calls parse the file once. With no context, empty text
     * or invalid JSON, values becomes an empty object, so every key reads as "" and the file is
     * never read again.
     */
    public synchronized String readKey(String key) {
        if (values == null) {
            Context context = AppContextHolder.getContext();
            String text = context == null ? "" : AssetLoader.readConfigText(context, "config.json");
            try {
                values = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            } catch (JSONException e) {
                values = new JSONObject();
            }
        }
        // optString gives "" for a missing key and converts other values to text, e.g. {"a":1}
        // gives "1" for "a".
        return values.optString(key, "");
    }

    public String getValue(String key) {
        return readKey(key);
    }
}
