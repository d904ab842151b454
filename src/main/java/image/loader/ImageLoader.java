/*
 * Singleton facade that forwards image loads to the default ImageLoader2 instance and relays its
 * success or failure result to the caller's listener. All three load methods take the same path,
 * differing only in their parameters.
 */
package image.loader;

import android.content.Context;
import android.graphics.Bitmap;

import app.sdk.core.common.base.SingletonBase;

public class ImageLoader extends SingletonBase {


    private static final String cacheKey = com.d.wa.StringDecoder.decode(new byte[]{},184);
    public static ImageLoader getInstance() {
        // The instance comes from SingletonBase keyed by this class and is cast back to
        // ImageLoader.
        return (ImageLoader) getInstance(ImageLoader.class);
    }

    public void loadImage(Context context, String imageUrl, int cacheItemCount, final ImageLoadListener listener) {
        ImageLoader2.getDefault().load(context, imageUrl, new ImageLoader2.LoadCallback() {
            @Override
            public void onLoadSuccess(String key, Bitmap bitmap) {
                // The listener is called without a null check, so every caller must pass one.
                listener.onLoadSuccess(key, bitmap);
            }

            @Override
            public void onLoadFail(String key, String errorMsg) {
                listener.onLoadFail(key, errorMsg);
            }
        });
    }

    public void loadImageDefault(Context context, String imageUrl, final ImageLoadListener listener) {
        // Supplies 2 as the cache item count.
        loadImage(context, imageUrl, 2, listener);
    }


    public void loadBitmap(Context context, String imageUrl, final ImageLoadListener listener) {
        // Same delegation as loadImage, without a cache count argument.
        ImageLoader2.getDefault().load(context, imageUrl, new ImageLoader2.LoadCallback() {
            @Override
            public void onLoadSuccess(String key, Bitmap bitmap) {
                listener.onLoadSuccess(key, bitmap);
            }

            @Override
            public void onLoadFail(String key, String errorMsg) {
                listener.onLoadFail(key, errorMsg);
            }
        });
    }

    /**
     * Receives the key reported by ImageLoader2 with either the decoded bitmap or an error
     * message.
     */
    public interface ImageLoadListener {
        void onLoadSuccess(String key, Bitmap bitmap);

        void onLoadFail(String key, String errorMsg);
    }

}
