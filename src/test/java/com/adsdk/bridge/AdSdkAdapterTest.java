/*
 * Checks that an event sent through AdSdkAdapter.event is counted by AnalyticsReporter: after one
 * ad_sdk_show, the JSON kept in KvStore under report_tracker_counts holds 1 for that name.
 */
package com.adsdk.bridge;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.analytics2.AnalyticsReporter;
import app.util.KvStore;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSdkAdapterTest {
    @Test
    public void adSdkEventsGoThroughTheConfigStoreToTheReporter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsReporter.getInstance().init(app);
        new AdSdkAdapter().event(app, "ad_sdk_show", "1");
        // optInt gives 0 for a missing name, so a count of 1 shows the event was written.
        assertEquals(1, new JSONObject(KvStore.getString4("report_tracker_counts", "{}")).optInt("ad_sdk_show"));
    }
}
