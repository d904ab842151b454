/*
 * Checks that NavigationReceiver.createPendingIntent builds a broadcast PendingIntent whose intent
 * carries the given action and names NavigationReceiver as its component. It then hands that
 * intent to a new receiver.
 */
package com.app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationReceiverTest {

    @Test
    public void widgetActionsAreBroadcastsToTheReceiverCarryingTheAction() {
        PendingIntent pi = NavigationReceiver.Companion.createPendingIntent(RuntimeEnvironment.getApplication(), "open.news");
        assertTrue(shadowOf(pi).isBroadcastIntent());
        Intent intent = shadowOf(pi).getSavedIntent();
        assertEquals("open.news", intent.getAction());
        assertEquals(NavigationReceiver.class.getName(), intent.getComponent().getClassName());
        // No assertion follows, so this call passes as long as onReceive does not throw for the
        // open.news action.
        new NavigationReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
    }
}
