package app.network.response.parser;

import java.util.HashMap;
import java.util.HashSet;

import ads.sdk.internal.launch.SdkManager;
import app.sdk.event.EventDispatcher;

/** A channel's sync of event tags: a started tag is reported once through the app's analytics; a tag whose answer is
 * already kept, or that is flagged off, is not reported. */
public class SyncTask {
    public static final HashMap<String, SyncTask> tasks = new HashMap<>();

    private final HashSet<String> settled = new HashSet<>();

    public static void register(String key, SyncTask task) {
        if (!tasks.containsKey(key)) {
            tasks.put(key, task);
        }
    }

    public static SyncTask find(String key) {
        return tasks.get(key);
    }

    public synchronized void startTask(String tag) {
        if (settled.add(tag)) {
            EventDispatcher.getInstance().event(SdkManager.getInstance().getContext(), tag);
        }
    }

    public synchronized void handleSyncResponse(String tag) {
        settled.add(tag);
    }

    public synchronized void cancelTask(String tag) {
        settled.add(tag);
    }
}
