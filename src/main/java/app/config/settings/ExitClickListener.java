/*
 * Handles the exit button of the forced-update dialog. It reports an analytics event with the
 * update type and removes any task queued under the settings host. It then finishes the activity
 * and ends the process.
 */
package app.config.settings;

import android.view.View;

import com.data.text.StringDecoder;
import com.adsdk.bridge.StatsReporter;

import app.download.work.WorkScheduler;
import app.lib.security.text.crypt.StringDecrypter;

import java.util.HashMap;
import java.util.Map;

public class ExitClickListener implements View.OnClickListener {
    public final UpdateRunnable outer;
    public final int mode;

    public ExitClickListener(UpdateRunnable outer, int mode) {
        this.outer = outer;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        String event;
        Map<String, Object> data;

        // The settings visibility flag chooses the event name and the data key, and the mode value
        // is the same in both branches.
        if (this.outer.settings.isVisible()) {
            data = new HashMap<>();
            Integer value = Integer.valueOf(this.mode);
            data.put(StringDecrypter.decrypt2(new byte[0], 113), value);
            event = StringDecoder.decode(new byte[0], 75);
        } else {
            data = new HashMap<>();
            Integer value = Integer.valueOf(this.mode);
            data.put(StringDecoder.decode(new byte[0], 239), value);
            event = StringDecoder.decode(new byte[0], 4);
        }

        StatsReporter.reportEvent(event, data);
        WorkScheduler scheduler = this.outer.popup.entriesByKey;

        if (scheduler != null) {
            scheduler.removeTask(this.outer.settings.getHost());
        }

        // Declining this update closes the app
        this.outer.activity.finish();
        // Finishing the activity alone would leave the process alive, so exit status 0 ends it
        // right after.
        System.exit(0);
    }
}
