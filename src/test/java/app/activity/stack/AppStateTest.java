/*
 * Robolectric test of the AppState activity tracking and the fragment-adding helper. Only the
 * lifecycle callbacks are registered, and they record the top activity as a FragmentActivity is
 * created and destroyed. Adding a fragment twice must leave a single fragment.
 */
package app.activity.stack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

// a bare Application: the app's own start registers AppState's callbacks itself
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppStateTest {

    @Test
    public void tracksTopActivityAndAddsAFragmentClassOnce() {
        // init() asks for a system service whose name is a hidden string, so only the callbacks it registers are used here
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new AppState.ActivityCallbacks());
        // setup() runs the activity through create, start and resume, so the registered callbacks
        // see it.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        assertSame(activity, AppState.ActivityUtils.getTopActivity());

        AppState.ActivityUtils.addFragment(activity, new Fragment(), null, false);
        // Idling the main looper commits the first transaction before the second add, so that add
        // can see the fragment already present.
        shadowOf(Looper.getMainLooper()).idle();
        AppState.ActivityUtils.addFragment(activity, new Fragment(), null, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Two adds, yet only one fragment ends up in the manager.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());

        controller.destroy();
        // After destroy this activity is no longer reported as the top one.
        assertNotSame(activity, AppState.ActivityUtils.getTopActivity());
    }
}
