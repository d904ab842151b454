package app.attribution.sync;

import android.text.TextUtils;

import com.welsaza.common.ConfigManager;

import java.util.HashMap;

import app.util.KvStore;

/** A channel's remote config: asked of the config bridge and kept in the KV store under the channel's key. */
public class RemoteConfig {
    public static final HashMap<String, RemoteConfig> registry = new HashMap<>();

    public static void register(String key, RemoteConfig config) {
        if (!registry.containsKey(key)) {
            registry.put(key, config);
        }
    }

    public static RemoteConfig get(String key) {
        return registry.get(key);
    }

    public void requestConfig(String key) {
        String value = ConfigManager.fetchConfig(key);
        if (!TextUtils.isEmpty(value)) {
            KvStore.putString3(key, value);
        }
    }
}
