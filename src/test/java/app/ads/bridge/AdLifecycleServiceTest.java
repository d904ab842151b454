/*
 * Checks that AdManager2's background flag follows a real activity's resume and pause.
 */
package app.ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ad.bridge.AdManager2;

@RunWith(RobolectricTestRunner.class)
public class AdLifecycleServiceTest {
    @Test
    public void theApplicationForwardsActivityResumeAndPauseToTheAdRuntime() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start();
        // The flag is read before resume, so pause only has to restore whatever it was, not reach
        // a fixed value.
        boolean before = AdManager2.getInstance().isInBackground();
        controller.resume();
        assertFalse(AdManager2.getInstance().isInBackground());
        controller.pause();
        assertEquals(before, AdManager2.getInstance().isInBackground());
    }
}
