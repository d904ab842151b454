/*
 * Loads one Pangle express draw ad per request, sized to the whole screen, keeps it in a
 * SparseArray under the request id and starts its rendering, then reports loaded or failed on the
 * request. onAdUnavailable is the other end: it takes the kept ad out, destroys it and reports the
 * request closed. Between these two calls the array holds the ad.
 */
package ad.express.loader;

import android.app.Application;
import android.util.DisplayMetrics;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import ad.bridge.AdManager2;
import ad.bridge.AdRequest;

/** Pangle full-screen draw (video stream) ads: fetched and rendered for the engine, let go when it says they are no longer wanted. */
public class ExpressDrawLoader {
    /**
     * Keyed by request id; an entry lives from a successful load until onAdUnavailable for the
     * same id, and a later load under the same id replaces the entry.
     */
    private final SparseArray<TTNativeExpressAd> drawAds = new SparseArray<>();

    public void loadAd(final AdRequest request) {
        Application application = AdManager2.getInstance().getApplication();
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        // The accepted size is in dp, found by dividing pixels by density: for example, 1080x2340
        // px at density 3 gives 360x780.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(request.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(metrics.widthPixels / metrics.density, metrics.heightPixels / metrics.density)
                .build();
        TTAdSdk.getAdManager().createAdNative(application).loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                request.notifyFailed(String.valueOf(code), message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null list, an empty list or a null first ad is reported as a failure with an
                // empty code, so the request still gets an answer; only the first ad is used.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    request.notifyFailed("", "no draw ad");
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                drawAds.put(request.getRequestId(), ad);
                // render starts the SDK's drawing of the express view, and the request is told
                // loaded right after, without waiting for render to finish.
                ad.render();
                request.notifyLoaded();
            }
        });
    }

    public void onAdUnavailable(AdRequest request) {
        TTNativeExpressAd ad = drawAds.get(request.getRequestId());
        // The entry is removed before destroy, so the array never keeps a destroyed ad. With no
        // kept ad, because it was never loaded or was already released, only the close notice is
        // sent.
        drawAds.remove(request.getRequestId());
        if (ad != null) {
            ad.destroy();
        }
        request.notifyClosed();
    }
}
