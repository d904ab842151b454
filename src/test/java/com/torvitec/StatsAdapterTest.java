/*
 * Checks that both event overloads of StatsAdapter, one with a parameter map and one with a single
 * value, reach the analytics reporter. The reporter keeps a running tally per event in KvStore, so
 * the count is read before and after and each call must add exactly one.
 */
package com.torvitec;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.util.KvStore;
import java.util.HashMap;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatsAdapterTest {
    /**
     * Parses the stored counts JSON, falling back to an empty object when nothing is stored;
     * optInt yields 0 for an event never counted.
     */
    private static int count(String event) throws Exception {
        return new JSONObject(KvStore.getString4("report_tracker_counts", "{}")).optInt(event);
    }

    @Test
    public void fanOutEventsReachTheAnalyticsReporter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StatsAdapter adapter = StatsAdapter.class.newInstance();
        adapter.init(app);
        int before = count("stats_click");
        HashMap<String, String> params = new HashMap<>();
        params.put("k", "v");
        adapter.event(app, "stats_click", params);
        adapter.event(app, "stats_click", "v");
        assertEquals(before + 2, count("stats_click"));
    }
}
