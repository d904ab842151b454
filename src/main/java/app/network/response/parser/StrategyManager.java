package app.network.response.parser;

import java.util.ArrayList;
import java.util.HashMap;

/** A channel's event strategy: hands the channel's value of each broadcast to its pair callback, holding them until one is set. */
public class StrategyManager {
    public static final HashMap<String, StrategyManager> managers = new HashMap<>();

    private final ArrayList<String[]> pending = new ArrayList<>();
    private PairCallback pairCallback;

    public static void register(String key, StrategyManager manager) {
        if (!managers.containsKey(key)) {
            managers.put(key, manager);
        }
    }

    /** The key's manager, made on first use (callers don't check for none). */
    public static StrategyManager getManager(String key) {
        StrategyManager manager = managers.get(key);
        if (manager == null) {
            managers.put(key, manager = new StrategyManager());
        }
        return manager;
    }

    public void setPairCallback(PairCallback callback) {
        pairCallback = callback;
    }

    public void dispatch(String key, String channel, HashMap<String, String> params) {
        String value = params == null ? null : params.get(key);
        if (value == null) {
            return;
        }
        if (pairCallback != null) {
            pairCallback.onPair(channel, value);
        } else {
            pending.add(new String[]{channel, value});
        }
    }

    /** Hands the held values to the callback, once there is one. */
    public void flush(String key) {
        if (pairCallback == null) {
            return;
        }
        ArrayList<String[]> held = new ArrayList<>(pending);
        pending.clear();
        for (String[] pair : held) {
            pairCallback.onPair(pair[0], pair[1]);
        }
    }
}
