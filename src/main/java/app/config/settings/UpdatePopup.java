package app.config.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

import app.download.work.WorkScheduler;

/** The in-app update prompt: the update on offer, its dialog (UpdateRunnable) and the download or install it starts. */
public class UpdatePopup {
    public WorkScheduler entriesByKey;
    private final UpdateInfo updateInfo;

    public UpdatePopup(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    public static UpdateInfo getUpdateInfo(UpdatePopup popup) {
        return popup.updateInfo;
    }

    /** Shows the dialog now when asked, or once the activity has its window (UpdateRunnable retries). */
    public static void showUpdateDialog(UpdatePopup popup, Activity activity, Settings2 settings, boolean immediate) {
        activity.runOnUiThread(new UpdateRunnable(popup, immediate || activity.hasWindowFocus(), activity, settings));
    }

    public static void showCustomDialog(UpdatePopup popup, Activity activity, int layoutId, Settings2 settings, int updateType) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(layoutId);
        dialog.setCancelable(updateType != 1);
        dialog.show();
    }

    public void startForcedUpdate(Activity activity, String filePath, Settings2 settings, TextView actionView,
                                  TextView titleView, ProgressBar progressBar, int updateType) {
        startOptionalUpdate(activity, filePath, settings, actionView, progressBar, updateType);
    }

    /** Installs the downloaded file when there is one, else downloads it from the settings' host. */
    public void startOptionalUpdate(Activity activity, String filePath, Settings2 settings, TextView statusView,
                                    ProgressBar progressBar, int updateType) {
        if (settings.isEnabled() && filePath != null && new File(filePath).exists()) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        if (entriesByKey == null) entriesByKey = WorkScheduler.getInstance(activity);
        entriesByKey.addTask(new WorkScheduler.TaskInfo(settings.getHost()));
        settings.setVisible(true);
    }

    /** The update on offer: its type (0 none, 1 forced, 2 optional) and description. */
    public static class UpdateInfo {
        private final String type;
        private final String description;

        public UpdateInfo(String type, String description) {
            this.type = type;
            this.description = description;
        }

        public String getType() {
            return type;
        }

        public String getDescription() {
            return description;
        }
    }
}
