/*
 * Reads an image that is already stored on disk for one cache key and reports it to a single
 * callback. doWork looks the key up in the owner's pathCache each time it needs the file path,
 * then decodes the file. On success it posts a SuccessNotifier to the HandlerUtils handler.
 * Failures call the callback directly from the thread running doWork.
 */
package image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.d.wa.StringDecoder;

import java.io.File;

import app.task.Task;
import app.util.HandlerUtils;
import app.util.Logger2;
import app.protect.strings.codec.impl.StringCipher;

public class DiskLoadTask extends Task {
    public final ImageLoader2 owner;
    /**
     * Holds the URL key into the owner's pathCache, not a file path; the file path is looked up
     * from that map.
     */
    public final String path;
    public final ImageLoader2.LoadCallback callback;

    public DiskLoadTask(ImageLoader2 owner, String path, ImageLoader2.LoadCallback callback) {
        this.owner = owner;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void doWork() {
        File file = new File((String) ImageLoader2.getPathCache(owner).get(path));
        if (file.exists()) {
            try {
                Logger2.debug(StringCipher.decrypt2(new byte[]{}, 124), StringDecoder.decode(new byte[]{}, 206) + (String) ImageLoader2.getPathCache(owner).get(path));
                Bitmap bitmap = BitmapFactory.decodeFile((String) ImageLoader2.getPathCache(owner).get(path));
                Logger2.debug(StringDecoder.decode(new byte[]{}, 100), StringDecoder.decode(new byte[]{}, 18) + (bitmap == null));
                Logger2.debug(StringCipher.decrypt2(new byte[]{}, 200), StringDecoder.decode(new byte[]{}, 104) + bitmap.getByteCount() + StringDecoder.decode(new byte[]{}, 238) + ImageLoader2.formatSize(bitmap.getByteCount()));
                if (bitmap != null) {
                    // Only success is posted to the handler; the onLoadFail calls below run on the
                    // thread executing doWork.
                    HandlerUtils.getHandler().post((Runnable) new SuccessNotifier(this, bitmap));
                }
            } catch (Throwable e) {
                // Catches any Throwable from decoding or logging, including an out-of-memory
                // error, and reports it only to this task's callback, never to the owner's
                // pendingCallbacks.
                callback.onLoadFail(path, StringCipher.decrypt2(new byte[]{}, 139));
                e.printStackTrace();
            }
        } else {
            // Reached when a path is recorded but the file behind it has been deleted.
            callback.onLoadFail(path, StringCipher.decrypt2(new byte[]{}, 79));
        }
    }
}
