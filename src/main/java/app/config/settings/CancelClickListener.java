/*
 * Handles the cancel button of the optional-update dialog. It reports an analytics event carrying
 * the update type, drops any task queued under the settings host, and dismisses the dialog while
 * the app keeps running.
 */
package app.config.settings;

import android.app.Dialog;
import android.view.View;

import com.data.text.StringDecoder;
import com.adsdk.bridge.StatsReporter;

import app.download.work.WorkScheduler;
import app.lib.security.text.crypt.StringDecrypter;

import java.util.HashMap;
import java.util.Map;

public class CancelClickListener implements android.view.View.OnClickListener {
    public final UpdateRunnable outer;
    public final int mode;
    public final Dialog dialog;

    public CancelClickListener(UpdateRunnable outer, int mode, Dialog dialog) {
        this.outer = outer;
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> data;
        String event;

        // The visibility flag in the settings selects which event name and data key are reported,
        // and both branches carry the same mode value.
        if (outer.settings.isVisible()) {
            data = new HashMap<>();
            Integer value = Integer.valueOf(mode);
            data.put(StringDecoder.decode(new byte[0], 53), value);
            event = StringDecrypter.decrypt2(new byte[0], 40);
        } else {
            data = new HashMap<>();
            Integer value = Integer.valueOf(mode);
            data.put(StringDecrypter.decrypt2(new byte[0], 200), value);
            event = StringDecoder.decode(new byte[0], 17);
        }

        StatsReporter.reportEvent(event, data);
        WorkScheduler scheduler = outer.popup.entriesByKey;

        // The popup's scheduler can be null, so removal only happens when one exists.
        if (scheduler != null) {
            scheduler.removeTask(outer.settings.getHost());
        }

        this.dialog.dismiss();
    }
}
