package app.config.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import com.shjdha.android.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateRunnableTest {
    @Test
    public void optionalUpdateShowsItsDescriptionAndCancelClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.tencent.mmkv.MMKV.initialize(activity);
        Settings2 settings = new Settings2();
        settings.setHost("https://example.com/app.apk");
        new UpdateRunnable(new UpdatePopup(new UpdatePopup.UpdateInfo("0", "none")), true, activity, settings).run();
        assertNull(ShadowDialog.getLatestDialog());

        new UpdateRunnable(new UpdatePopup(new UpdatePopup.UpdateInfo("2", "Fixes")), true, activity, settings).run();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Fixes", ((TextView) dialog.findViewById(R.id.update_description)).getText().toString());
        dialog.findViewById(R.id.update_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
