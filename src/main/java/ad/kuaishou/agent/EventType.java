/*
 * Loads interstitial ads through the SDK and shows them later, holding each loaded ad in the
 * inherited map under its request id until openAd takes it out. A load must have reached
 * notifyLoaded before an open can find the ad; otherwise take reports the show failure and openAd
 * returns without showing anything.
 */
package ad.kuaishou.agent;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

import ad.bridge.ActivityHost;
import ad.bridge.AdRequest;

/** Kuaishou interstitial ads. */
public class EventType extends LoadedAds<KsInterstitialAd> {

    public void loadAd(final AdRequest request) {
        KsAdSDK.getLoadManager().loadInterstitialAd(AdCallback.scene(request), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                request.notifyLoadFailed(String.valueOf(code), msg);
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                // A null or empty list counts as a failure with an empty code, so notifyLoaded is
                // only sent once an ad is stored.
                if (list == null || list.isEmpty()) {
                    request.notifyLoadFailed("", "no ad");
                    return;
                }
                // Only the first ad of the list is kept; a later load under the same id replaces
                // it.
                ads.put(request.getId(), list.get(0));
                request.notifyLoaded();
            }
        });
    }

    public void openAd(final AdRequest request, ActivityHost host) {
        KsInterstitialAd ad = take(request);
        if (ad == null) {
            return;
        }
        ad.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                request.notifyClicked();
            }

            @Override
            public void onAdShow() {
                request.notifyShown();
            }

            @Override
            public void onAdClosed() {
                request.notifyClosed();
            }
        });
        ad.showInterstitialAd(host.getActivity(), new KsVideoPlayConfig.Builder().build());
    }
}
