/*
 * Checks the analytics reporter's dispatch path, where the params map handed to dispatchEvent is
 * filled in place and read back afterwards. One test shows that consecutive dispatches share a
 * running event_count. The same test shows that an event named in the remote config's second list
 * gets list_type 1 and lands in the config store's event batches instead of being counted. The
 * other test shows that a start and stop on an activity page add one to the use-time tally, which
 * is kept as JSON in the key-value store.
 */
package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.net.http.ConfigStore;
import app.util.KvStore;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsReporterTest {
    @Test
    public void eventsAreCountedWithCommonParamsAndListedOnesDeferred() {
        AnalyticsReporter reporter = AnalyticsReporter.getInstance();
        reporter.init(RuntimeEnvironment.getApplication());
        HashMap<String, Object> first = new HashMap<>();
        HashMap<String, Object> second = new HashMap<>();
        reporter.dispatchEvent(" reporter_open ", first);
        reporter.dispatchEvent("reporter_open", second);
        // The second dispatch's count is one more than the first's, although the first name
        // carried surrounding spaces.
        assertEquals((Integer) first.get("event_count") + 1, second.get("event_count"));
        assertEquals("reporter_open", first.get(app.codec.StringCipher.decrypt2(new byte[]{}, 233)));

        // The event sits in the list at index 1 of lists, which is the list_type expected below.
        KvStore.putString3(RemoteConfigManager.KEY_CONFIG, "{\"lists\":[[\"x\"],[\"reporter_later\"]]}");
        // Reloaded so that the lists just stored take effect before the next dispatch.
        RemoteConfigManager.getInstance().loadConfig();
        HashMap<String, Object> later = new HashMap<>();
        reporter.dispatchEvent("reporter_later", later);
        assertEquals(1, later.get("list_type"));
        // A deferred event is not counted, so no event_count is written into its map.
        assertTrue(later.get("event_count") == null);
        boolean queued = false;
        // Any batch whose key starts with the event name shows the event was queued.
        for (Map.Entry<String, Map<String, Object>> batch : ConfigStore.getInstance().eventBatches.entrySet()) {
            queued |= batch.getKey().startsWith("reporter_later");
        }
        assertTrue(queued);
    }

    /**
     * A bare activity that also implements IBase, handed to the reporter as the page whose time is
     * measured.
     */
    public static class Page extends Activity implements com.qq.e.base.IBase {
    }

    @Test
    public void timeSpentOnAnAppPageIsReported() throws Exception {
        AnalyticsReporter reporter = AnalyticsReporter.getInstance();
        reporter.init(RuntimeEnvironment.getApplication());
        // Read before the page runs; optInt gives 0 when the tally has no entry yet, so the check
        // below holds from any starting count.
        int before = new JSONObject(KvStore.getString4("report_tracker_counts", "{}")).optInt(ReportTracker.EVENT_USE_TIME);
        Activity page = Robolectric.buildActivity(Page.class).get();
        reporter.onPageStart(page);
        Thread.sleep(20); // the page clock reads wall time until the server time is synced
        reporter.onPageStop(page);
        // One start and stop pair adds exactly one to the stored use-time count.
        assertEquals(before + 1, new JSONObject(KvStore.getString4("report_tracker_counts", "{}")).optInt(ReportTracker.EVENT_USE_TIME));
    }
}
