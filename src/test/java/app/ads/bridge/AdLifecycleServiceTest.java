package app.ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.bridge.AdManager2;

@RunWith(RobolectricTestRunner.class)
public class AdLifecycleServiceTest {
    @Test
    public void activityResumeAndPauseReachTheAdRuntime() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AdLifecycleService service = new AdLifecycleService();
        service.onActivityCreate(activity);
        boolean before = AdManager2.getInstance().isInBackground();

        service.onActivityResume(activity);
        assertFalse(AdManager2.getInstance().isInBackground());
        service.onActivityPause(activity);
        assertEquals(before, AdManager2.getInstance().isInBackground());
    }
}
