/*
 * Feeds AttributionResponseCallback a finished packet whose url field holds a JSON object mapping
 * one key to 500. It then checks the sdk_launch preferences: attr_network holds the task's
 * channel, oppo, and attr_click is stored as an empty string.
 */
package com.adsdk.bridge;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import ads.sdk.internal.launch.SdkManager;
import app.http.client.Packet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AttributionResponseCallbackTest {
    @Test
    public void aFailedLookupLeavesTheChannelWithoutABuyChannel() {
        Application app = RuntimeEnvironment.getApplication();
        SdkManager.getInstance().init(app);
        Packet packet = new Packet();
        packet.url = "{\"StringDecoder.decrypt2#103\":500}";
        new AttributionResponseCallback(new AttributionRequestTask(new SolarPlugin(), "acc", "oppo"), "u").onRequestFinish(packet);
        Context context = SdkManager.getInstance().getContext();
        // Both values are read with a null default, so a missing key fails the asserts instead of
        // passing as empty.
        assertEquals("oppo", context.getSharedPreferences("sdk_launch", Context.MODE_PRIVATE).getString("attr_network", null));
        assertEquals("", context.getSharedPreferences("sdk_launch", Context.MODE_PRIVATE).getString("attr_click", null));
    }
}
