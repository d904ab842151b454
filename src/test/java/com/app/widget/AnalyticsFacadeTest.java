/*
 * Checks that one event sent through AnalyticsFacade and one sent through StatsReporter are both
 * counted by AnalyticsReporter, giving 2 in the report_tracker_counts JSON. A listener class is
 * registered on the dispatcher by reflection before init. The count is polled because delivery may
 * finish on another thread.
 */
package com.app.widget;

import static org.junit.Assert.assertEquals;

import ads.sdk.internal.launch.SdkManager;
import android.app.Application;
import android.content.Context;
import app.analytics2.AnalyticsReporter;
import app.sdk.event.EventDispatcher;
import app.util.KvStore;
import com.adsdk.bridge.StatsReporter;
import java.lang.reflect.Method;
import java.util.HashMap;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsFacadeTest {
    /**
     * Reads the stored count for one event name; gives 0 if the name, or the whole stored JSON, is
     * absent.
     */
    private static int count(String event) throws Exception {
        return new JSONObject(KvStore.getString4("report_tracker_counts", "{}")).optInt(event);
    }

    @Test
    public void facadeEventsFanOutThroughTheDispatcherToTheStatsAdapter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkManager.getInstance().init(app);
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        // the registry step the dispatcher's asset list drives (its folder key and tag name are hidden strings)
        Method register = EventDispatcher.class.getDeclaredMethod("registerListener", String.class, Context.class);
        register.setAccessible(true);
        register.invoke(dispatcher, "com.torvitec.StatsAdapter", app);
        dispatcher.init(app);
        AnalyticsReporter.getInstance().init(app);

        AnalyticsFacade.trackEventWithMap("facade_open", new HashMap<>());
        StatsReporter.reportEvent("facade_open", null);
        // Waits up to 50 passes of 100 ms, about five seconds, and stops early once both events
        // are counted.
        for (int i = 0; i < 50 && count("facade_open") < 2; i++) {
            Thread.sleep(100);
        }
        assertEquals(2, count("facade_open"));
    }
}
