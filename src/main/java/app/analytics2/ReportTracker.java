package app.analytics2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import app.net.http.ConfigStore;
import app.util.KvStore;

/** Counts each event's occurrences (kept across runs) and reports the time spent on pages. */
public class ReportTracker {
    static final String EVENT_USE_TIME = "use_time";
    private static final String KEY_COUNTS = "report_tracker_counts";
    private static final ReportTracker INSTANCE = new ReportTracker();
    private final HashMap<String, Integer> counts = new HashMap<>();

    public static ReportTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void loadState() {
        try {
            JSONObject saved = new JSONObject(KvStore.getString4(KEY_COUNTS, "{}"));
            for (Iterator<String> keys = saved.keys(); keys.hasNext(); ) {
                String key = keys.next();
                counts.put(key, saved.optInt(key));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** Adds the running count of this event to its data. */
    public synchronized void handleEvent(String eventName, Map<String, Object> eventData) {
        Integer count = counts.get(eventName);
        count = count == null ? 1 : count + 1;
        counts.put(eventName, count);
        eventData.put("event_count", count);
        KvStore.putString3(KEY_COUNTS, new JSONObject(counts).toString());
    }

    /** Reports the milliseconds the user just spent on a page. */
    public void uploadRecords(int elapsedTime) {
        HashMap<String, Object> params = ConfigStore.getInstance().buildTimingParams(EVENT_USE_TIME, elapsedTime / 1000);
        params.put("elapsed", elapsedTime);
        AnalyticsReporter.getInstance().dispatchEvent(EVENT_USE_TIME, params);
    }

    /** The data of a level event: status 0 start, 1 finish, -1 fail. */
    public HashMap<String, Object> createRecordMap(int status, String level, String value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("level", level);
        map.put("value", value);
        return map;
    }
}
