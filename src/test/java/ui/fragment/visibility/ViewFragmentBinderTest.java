/*
 * Checks that ViewFragmentBinder.showFragmentIn sets its container to GONE when the fragment path
 * does not resolve. It also checks that ConfigRegistry returns null for a key that was never set.
 */
package ui.fragment.visibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import config.registry.ConfigRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewFragmentBinderTest {
    @Test
    public void unresolvableFragmentHidesItsContainerAndUnsetConfigReadsNull() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container needs a unique id, because the fragment manager locates a fragment's
        // container by its view id.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        ViewFragmentBinder.showFragmentIn(activity.getSupportFragmentManager(), container, "no/such/fragment");
        assertEquals(View.GONE, container.getVisibility());
        assertNull(ConfigRegistry.INSTANCE.get("font_scale"));
    }
}
