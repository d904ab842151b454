/*
 * Drives UpdateRunnable with an UpdatePopup in a Robolectric activity and inspects the dialog it
 * shows. A first UpdateInfo value of 0 shows no dialog. A value of 2 shows the description, and
 * its cancel button closes the dialog. A value of 1 wires cancel to ExitClickListener. When a
 * downloaded file is stored for the host, the progress bar reads full and the action button starts
 * a package install of that file. Passed false, the runnable shows nothing until the activity
 * gains window focus and the main looper runs on.
 */
package app.config.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ProgressBar;
import android.widget.TextView;
import app.util.PrefsHelper;
import com.data.text.StringDecoder;
import java.io.File;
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
        // The runnable reads MMKV storage, which must be initialised with a context before use.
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

    @Test
    public void forcedUpdateWithItsFileDownloadedInstallsIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.tencent.mmkv.MMKV.initialize(activity);
        // A temp file plays the already downloaded package, and its path is expected as the
        // install intent's data.
        File apk = File.createTempFile("update", ".apk");
        Settings2 settings = new Settings2();
        settings.setHost("https://example.com/forced.apk");
        // Stores the file path against the host URL under each of two decoded names, so either
        // name the runnable consults finds it.
        for (int key : new int[]{164, 148}) PrefsHelper.putString(StringDecoder.decode(new byte[0], key), settings.getHost(), apk.getPath());
        new UpdateRunnable(new UpdatePopup(new UpdatePopup.UpdateInfo("1", "Must")), true, activity, settings).run();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The file is already present, so the progress bar shows 100 without a download.
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.update_progress)).getProgress());
        // For this update the cancel button gets an ExitClickListener, whereas cancel on the
        // optional update only closed the dialog.
        assertTrue(org.robolectric.Shadows.shadowOf(dialog.<android.view.View>findViewById(R.id.update_cancel)).getOnClickListener() instanceof ExitClickListener);
        dialog.findViewById(R.id.update_action).performClick();
        // getNextStartedActivity returns the intent the action click passed to startActivity, here
        // an install request for the local file.
        Intent install = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void withoutWindowFocusTheDialogWaitsForARetry() {
        // The controller is kept so the test can later deliver a window-focus change.
        org.robolectric.android.controller.ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        com.tencent.mmkv.MMKV.initialize(controller.get());
        Settings2 settings = new Settings2();
        settings.setHost("https://example.com/later.apk");
        // With false passed and no focus yet, no dialog appears.
        new UpdateRunnable(new UpdatePopup(new UpdatePopup.UpdateInfo("2", "Later")), false, controller.get(), settings).run();
        assertNull(ShadowDialog.getLatestDialog());
        controller.windowFocusChanged(true);
        // Advancing the main looper by two seconds runs any retry posted within that delay.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
