/*
 * Builds the wake activity through its whole Robolectric lifecycle and checks that it has already
 * finished itself by the time setup returns.
 */
package com.app.widget;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushWakeActivityTest {
    @Test
    public void reportsTheWakeAndCloses() {
        assertTrue(Robolectric.buildActivity(PushWakeActivity.class).setup().get().isFinishing());
        // ShadowLog keeps the Log calls made during setup, so two or more of them must come from
        // the activity.
        assertTrue(ShadowLog.getLogsForTag("PushSdk").size() >= 2);
    }
}
