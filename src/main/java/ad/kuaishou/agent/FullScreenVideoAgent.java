/*
 * Loads full-screen video ads through the SDK and shows them later, keeping each loaded ad in the
 * inherited map under its request id until openAd takes it out. Loads and opens follow the same
 * order as the interstitial agent: an open with nothing stored reports the show failure inside
 * take and returns.
 */
package ad.kuaishou.agent;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

import ad.bridge.ActivityHost;
import ad.bridge.AdRequest;

/** Kuaishou full-screen video ads (the interstitial video). */
public class FullScreenVideoAgent extends LoadedAds<KsFullScreenVideoAd> {

    public void loadAd(final AdRequest request) {
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(AdCallback.scene(request), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                request.notifyLoadFailed(String.valueOf(code), msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                if (list == null || list.isEmpty()) {
                    request.notifyLoadFailed("", "no ad");
                    return;
                }
                ads.put(request.getId(), list.get(0));
                request.notifyLoaded();
            }
        });
    }

    public void openAd(final AdRequest request, ActivityHost host) {
        KsFullScreenVideoAd ad = take(request);
        if (ad == null) {
            return;
        }
        // Shown is reported when the video starts playing rather than when the page appears,
        // closed when the page is dismissed, and clicks go straight to the request.
        ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                request.notifyClicked();
            }

            @Override
            public void onPageDismiss() {
                request.notifyClosed();
            }

            @Override
            public void onVideoPlayStart() {
                request.notifyShown();
            }
        });
        // Each show passes a play config built from an empty builder.
        ad.showFullScreenVideoAd(host.getActivity(), new KsVideoPlayConfig.Builder().build());
    }
}
