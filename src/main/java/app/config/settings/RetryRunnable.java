/*
 * Posted by UpdateRunnable when it is not immediate, this runnable hands the same popup, activity,
 * settings and flag back to UpdatePopup.showUpdateDialog.
 */
package app.config.settings;

public class RetryRunnable implements Runnable {
    public final UpdateRunnable outer;

    public RetryRunnable(UpdateRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        UpdatePopup.showUpdateDialog(this.outer.popup, this.outer.activity, this.outer.settings, this.outer.immediate);
    }
}
