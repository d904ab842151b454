/*
 * Checks that the tracker's scroll dispatch skips an entry whose view reference has been cleared,
 * as if the view had been garbage collected, so its callback is not called.
 */
package com.kwad.components.ad.nativead;

import static org.junit.Assert.assertEquals;

import android.view.View;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VisibilityTrackerTest {
    @Test
    public void shakeSkipsAViewThatWasCollected() {
        // The tracker is a shared singleton, so the entry goes straight into its list and the
        // callback is unregistered in finally to leave the tracker as other tests expect.
        VisibilityTracker tracker = VisibilityTracker.getInstance();
        List<Double> notified = new ArrayList<>();
        VisibilityTracker.VisibleCallback callback = notified::add;
        VisibilityTracker.ViewEntry entry =
                new VisibilityTracker.ViewEntry(callback, new View(RuntimeEnvironment.getApplication()));
        VisibilityTracker.getEntries(tracker).add(entry);
        VisibilityTracker.ViewEntry.getViewRef(entry).clear();
        try {
            VisibilityTracker.dispatchScroll(tracker, 1.0);
            assertEquals(0, notified.size());
        } finally {
            tracker.unregister(callback);
        }
    }
}
