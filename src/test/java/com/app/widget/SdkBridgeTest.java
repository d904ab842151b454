/*
 * Checks the pid helper's choice of source. A value stored through the device settings wins, and
 * the device's Android ID is the fallback once that stored value is emptied.
 */
package com.app.widget;

import static org.junit.Assert.assertEquals;

import app.activity.stack.AppState;
import com.device.DeviceSettings;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkBridgeTest {
    @Test
    public void pidIsTheStoredImeiElseTheAndroidId() throws Exception {
        // AppState's static application field is set through reflection to the Robolectric
        // application before the bridge is called.
        Field app = AppState.class.getDeclaredField("application");
        app.setAccessible(true);
        app.set(null, RuntimeEnvironment.getApplication());
        // Read before anything is stored, so it holds the fallback value that the last assertion
        // expects to get back.
        String androidId = SdkBridge.getPid();
        DeviceSettings.storeValue3("imei-5");
        assertEquals("imei-5", SdkBridge.getPid());
        DeviceSettings.storeValue3("");
        assertEquals(androidId, SdkBridge.getPid());
    }
}
