package app.analytics2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.http.client.HttpClientManager;
import app.http.client.Packet;
import app.net.http.ConfigStore;
import app.task.TaskExecutor;
import app.util.KvStore;

/**
 * Event rules the upload server sends back for this device: events kept back ("blocked"), events uploaded at once
 * ("trusted"), and lists of events deferred to the next scheduled upload ("lists", by list type).
 */
public class RemoteConfigManager {
    static final String KEY_CONFIG = "analytics_event_config";
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    private final Set<String> blocked = new HashSet<>();
    private final Set<String> trusted = new HashSet<>();
    private final List<Set<String>> lists = new ArrayList<>();

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    public synchronized void loadConfig() {
        blocked.clear();
        trusted.clear();
        lists.clear();
        try {
            JSONObject config = new JSONObject(KvStore.getString4(KEY_CONFIG, "{}"));
            addAll(config.optJSONArray("blocked"), blocked);
            addAll(config.optJSONArray("trusted"), trusted);
            JSONArray types = config.optJSONArray("lists");
            for (int i = 0; types != null && i < types.length(); i++) {
                Set<String> names = new HashSet<>();
                addAll(types.optJSONArray(i), names);
                lists.add(names);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void addAll(JSONArray array, Set<String> into) {
        for (int i = 0; array != null && i < array.length(); i++) {
            into.add(array.optString(i));
        }
    }

    public synchronized boolean isBlocked(String eventName) {
        return blocked.contains(eventName);
    }

    public synchronized boolean isTrusted(String eventName) {
        return trusted.contains(eventName);
    }

    /** The type of the list that holds the event, -1 if none does. */
    public synchronized int getListType(String eventName) {
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).contains(eventName)) {
                return i;
            }
        }
        return -1;
    }

    /** Keeps a listed event for the next scheduled upload (ReportScheduler replays it). */
    public void recordEvent(int listType, String eventName, Map<String, Object> eventData) {
        eventData.put("list_type", listType);
        ConfigStore.getInstance().addEventBatch(eventName, eventData);
    }

    /** Sends the device facts to the upload address; a "config" in the answer becomes the event rules. */
    public void uploadDeviceInfo() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ConfigStore store = ConfigStore.getInstance();
                    byte[] body = store.gzip(DeviceInfoCollector.getInstance().toJson().toString());
                    Packet packet = HttpClientManager.getInstance().postRawBytes(store.getStringSetting(), body);
                    JSONObject config = packet.getBufferSize() == 200 ? new JSONObject(packet.getUrl()).optJSONObject("config") : null;
                    if (config != null) {
                        KvStore.putString3(KEY_CONFIG, config.toString());
                        loadConfig();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
