/*
 * Registers a LocalBroadcastManager receiver for one fixed action, then passes LocalBroadcastRelay
 * an intent with an unrelated action. It checks that exactly one local broadcast with the fixed
 * action arrives.
 */
package com.app.widget;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LocalBroadcastRelayTest {
    @Test
    public void anyBroadcastIsRelayedAsTheAppsLocalOne() {
        Context app = RuntimeEnvironment.getApplication();
        List<String> got = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) { got.add(intent.getAction()); }
        }, new IntentFilter("StringCipher.decrypt#176"));
        new LocalBroadcastRelay().onReceive(app, new Intent("any.action"));
        // LocalBroadcastManager delivers broadcasts on the main looper, so the looper has to be
        // idled before the list is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("StringCipher.decrypt#176"), got);
    }
}
