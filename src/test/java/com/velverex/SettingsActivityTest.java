/*
 * Drives SettingsActivity through Robolectric with the unlock flag set and a vendor id already
 * stored. The screen must show that id in zex, and a click on yw6 must persist both the text typed
 * into kx7 and the position chosen in the giw spinner through DeviceSettings.
 */
package com.velverex;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import app.activity.stack.AppState;
import app.db.DbOpener;
import com.device.DeviceSettings;
import com.shjdha.android.R;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void onceUnlockedShowsTheStoredIdsAndSavesTheEditedOnes() throws Exception {
        // Writes the test application into AppState's private static application field by
        // reflection; passing null to set is how a static field is targeted.
        Field app = AppState.class.getDeclaredField("application");
        app.setAccessible(true);
        app.set(null, RuntimeEnvironment.getApplication());
        // Set before the activity is built, because the assertions below expect the screen in its
        // unlocked state.
        DbOpener.isInputPass = true;
        DeviceSettings.saveVendorId("vendor-1");

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("vendor-1", ((TextView) activity.findViewById(R.id.zex)).getText().toString());

        ((EditText) activity.findViewById(R.id.kx7)).setText("imei-9");
        ((Spinner) activity.findViewById(R.id.giw)).setSelection(1);
        // The click runs the save; the two asserts then read back what DeviceSettings stored, the
        // typed text and spinner index 1.
        activity.findViewById(R.id.yw6).performClick();
        assertEquals("imei-9", DeviceSettings.getStoredString2());
        assertEquals(1, DeviceSettings.getPreferenceInt());
    }
}
