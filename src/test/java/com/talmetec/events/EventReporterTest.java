/*
 * Sets AppState's private static application by reflection and stores the value imei-7 in
 * DeviceSettings. It then checks that buildBaseParams merges the caller's extras with device ids
 * and leaves the OAID key out while none is saved. After saveOaid, a call with null extras carries
 * the OAID.
 */
package com.talmetec.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.activity.stack.AppState;
import com.device.DeviceSettings;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {
    @Test
    public void baseParamsCarryTheDeviceIdsAndSkipTheUnsetOnes() throws Exception {
        Field app = AppState.class.getDeclaredField("application");
        app.setAccessible(true);
        app.set(null, RuntimeEnvironment.getApplication());
        DeviceSettings.storeValue3("imei-7");
        Map<String, String> extra = new HashMap<>();
        extra.put("level", "3");
        HashMap<String, Object> params = EventReporter.buildBaseParams(extra);
        assertEquals("imei-7", params.get("StringCipher.decrypt#126"));
        assertEquals("3", params.get("level"));
        // With no OAID saved yet, the key must be missing altogether rather than present with an
        // empty value.
        assertFalse(params.containsKey("StringDecoder.decode#12"));
        DeviceSettings.saveOaid("oaid-1");
        // A null extras map is accepted, and the saved OAID now appears under its key.
        assertEquals("oaid-1", EventReporter.buildBaseParams(null).get("StringDecoder.decode#12"));
    }
}
