/*
 * Delivers a wake broadcast carrying wake_type 3 straight to WakeReceiver.onReceive and expects a
 * log line under the PushSdk tag, captured by Robolectric's ShadowLog, that ends with that type.
 */
package com.torvitec;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.common.util.AppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WakeReceiverTest {
    @Test
    public void wakeBroadcastIsReportedToPushLog() {
        AppHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        new WakeReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent("cn.jpush.android.intent.WakedReceiver").putExtra("wake_type", 3));
        // Matches by suffix, so the log message may carry any prefix as long as it ends with the
        // wake type.
        assertTrue(ShadowLog.getLogsForTag("PushSdk").stream().anyMatch(l -> l.msg.endsWith("3")));
    }
}
