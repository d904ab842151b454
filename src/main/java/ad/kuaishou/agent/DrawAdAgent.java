/*
 * Loads one Kuaishou draw ad per request, with the scene built from the request's placement id.
 * The SDK's draw view becomes the media view of a NativeAd bound to the request, which is handed
 * on with onAdLoaded. Load errors and empty results are reported as load failures.
 */
package ad.kuaishou.agent;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.view.NativeAd;

/** Kuaishou draw (full-screen video stream) ads: the SDK draws the view, handed to the engine as the NativeAd's media view. */
public class DrawAdAgent {

    public void loadAd(final AdRequest request) {
        KsAdSDK.getLoadManager().loadDrawAd(AdCallback.scene(request), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                request.notifyLoadFailed(String.valueOf(code), msg);
            }

            @Override
            public void onDrawAdLoad(List<KsDrawAd> list) {
                // A null or empty list is a failure with an empty code; from a longer list only
                // the first ad is used.
                if (list == null || list.isEmpty()) {
                    request.notifyLoadFailed("", "no ad");
                    return;
                }
                KsDrawAd ad = list.get(0);
                // Only clicks are forwarded to the request; no show or close notice is sent from
                // this class.
                ad.setAdInteractionListener(request::notifyClicked);
                NativeAd nativeAd = new NativeAd(AdManager2.getInstance().getApplication(), request);
                // The draw view is built with the application context rather than an activity.
                nativeAd.setMediaView(ad.getDrawView(AdManager2.getInstance().getApplication()));
                request.onAdLoaded(nativeAd);
            }
        });
    }
}
