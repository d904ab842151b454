/*
 * Loads the image for the ad that matches a request and records the bitmap's size in that ad's
 * request parameters. load looks up the ad info through AdManager2. With no image URLs it either
 * reuses a bitmap the ad already holds or reports a failure. Otherwise it fetches only the first
 * URL through ImageLoader2, and the result arrives later in a callback. Missing ad info is
 * reported as an error, and failed loads are reported as failures on the same request.
 */
package ad.box.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import codec.strings.TextDecoder;
import com.text.codec.StringDecoder;

import java.util.HashMap;

import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.view.AdInfo2;
import image.loader.ImageLoader2;
import app.util.Logger2;

public class ImageLoader {
    public static void load(AdRequest adRequest) {
        if (adRequest == null) {
            return;
        }
        // The info's own request, not adRequest, is the one whose params receive the size below;
        // the two may be different objects.
        final AdInfo2 info = AdManager2.getInstance().findAdInfo(adRequest);
        if (info == null) {
            adRequest.reportError(TextDecoder.decode(new byte[]{}, 232), StringDecoder.decode(new byte[]{}, 9), "", "");
            return;
        }
        // A null list and an empty list both take this branch.
        if (info.getImageUrls() == null || info.getImageUrls().size() <= 0) {
            // An existing bitmap needs no loading, so only its width and height are stored, each
            // as a decimal string under a decoded key.
            if (info.getBitmap() != null) {
                AdRequest request = info.getRequest();
                if (request != null) {
                    HashMap<String, String> params = request.getParams();
                    if (params != null) {
                        String width = String.valueOf(info.getBitmap().getWidth());
                        params.put(StringDecoder.decode(new byte[]{}, 160), width);
                        String height = String.valueOf(info.getBitmap().getHeight());
                        params.put(StringDecoder.decode(new byte[]{}, 194), height);
                    }
                }
            } else {
                // Non-empty content, a non-null extra, or one specific style means the ad can show
                // without an image, so it returns without reporting anything.
                if (!TextUtils.isEmpty(info.getContent()) || info.getExtra() != null || TextUtils.equals(info.getStyle(), TextDecoder.decode(new byte[]{}, 190))) {
                    return;
                }
                adRequest.reportFailure(StringDecoder.decode(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 215), "", "");
            }
        } else {
            // Only the first URL is loaded; any further URLs are ignored.
            String url = info.getImageUrls().get(0);
            ImageLoader2.getDefault().load(AdManager2.getInstance().getApplication(), url, new ImageLoader2.LoadCallback() {

                @Override
                public void onLoadSuccess(String url, Bitmap bitmap) {
                    // A null bitmap, or a bitmap already set while the load was running, makes
                    // this callback do nothing, and no failure is reported in that case.
                    if (bitmap != null && info.getBitmap() == null) {
                        info.setBitmap(bitmap);
                        AdRequest request = info.getRequest();
                        if (request != null) {
                            HashMap<String, String> params = request.getParams();
                            if (params != null) {
                                String width = String.valueOf(bitmap.getWidth());
                                params.put(StringDecoder.decode(new byte[]{}, 245), width);
                                String height = String.valueOf(bitmap.getHeight());
                                params.put(StringDecoder.decode(new byte[]{}, 141), height);
                                // The type and ad id are logged from adRequest, the request
                                // captured by the callback.
                                String type = StringDecoder.decode(new byte[]{}, 70) + adRequest.getType() + StringDecoder.decode(new byte[]{}, 33) + adRequest.getAdId();
                                Logger2.debug(StringDecoder.decode(new byte[]{}, 122), type);
                                String message = StringDecoder.decode(new byte[]{}, 213) + bitmap.getWidth() + TextDecoder.decode(new byte[]{}, 2) + bitmap.getHeight();
                                Logger2.debug(TextDecoder.decode(new byte[]{}, 28), message);
                            }
                        }
                    }
                }

                @Override
                public void onLoadFail(String url, String throwable) {
                    // The failure message joins decoded text, the URL and the error string from
                    // the loader.
                    String message = TextDecoder.decode(new byte[]{}, 55) + url + TextDecoder.decode(new byte[]{}, 15) + throwable;
                    adRequest.reportFailure(StringDecoder.decode(new byte[]{}, 112), message, "", "");
                }
            });
        }
    }
}
