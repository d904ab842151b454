/*
 * Checks that ContainerActivity finishes at once when started without request extras, and that
 * RouteNavigator.navigate starts it from the application context.
 */
package com.adsdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import app.nav.launch.RouteNavigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContainerActivityTest {
    @Test
    public void withoutARequestTheContainerClosesAndNavigateStartsIt() {
        assertTrue(Robolectric.buildActivity(ContainerActivity.class).setup().get().isFinishing());
        Application app = RuntimeEnvironment.getApplication();
        // The NavRequest holds a URL and two short strings; only the started component is checked,
        // not its extras.
        RouteNavigator.navigate(app, new RouteNavigator.NavRequest("https://example.com", "t", "s"));
        assertEquals(ContainerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
