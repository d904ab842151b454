/*
 * Runs on the handler to hand a bitmap decoded by DiskLoadTask to that task's callback, printing
 * anything the callback throws.
 */
package image.loader;

import android.graphics.Bitmap;

public class SuccessNotifier implements Runnable {
    public final DiskLoadTask task;
    public final Bitmap bitmap;

    public SuccessNotifier(DiskLoadTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try {
            task.callback.onLoadSuccess(task.path, bitmap);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
