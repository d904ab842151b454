package ad.kuaishou.agent;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.view.NativeAd;

/** Kuaishou template feed ads: the SDK draws the view, handed to the engine as the NativeAd's media view. */
public class AdConfig {

    public void loadAd(final AdRequest request) {
        // Loads one Kuaishou template feed ad per request through the SDK's load manager, with the
        // scene built from the request's placement id. The SDK's own view becomes the media view
        // of a NativeAd bound to the request, which is handed on with onAdLoaded. Load errors and
        // empty results are reported as load failures.
        KsAdSDK.getLoadManager().loadConfigFeedAd(AdCallback.scene(request), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                request.notifyLoadFailed(String.valueOf(code), msg);
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                // A null or empty list is a failure with an empty code; from a longer list only
                // the first ad is used.
                if (list == null || list.isEmpty()) {
                    request.notifyLoadFailed("", "no ad");
                    return;
                }
                KsFeedAd ad = list.get(0);
                // Clicks on the SDK's view go straight to the request as click notices; no show or
                // close notice is sent from this class.
                ad.setAdInteractionListener(request::notifyClicked);
                NativeAd nativeAd = new NativeAd(AdManager2.getInstance().getApplication(), request);
                // The view is built with the application context, not an activity.
                nativeAd.setMediaView(ad.getFeedView(AdManager2.getInstance().getApplication()));
                request.onAdLoaded(nativeAd);
            }
        });
    }
}
