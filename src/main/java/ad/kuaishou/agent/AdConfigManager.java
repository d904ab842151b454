/*
 * Loads one Kuaishou reward video ad per request, keeps it in the LoadedAds map under the request
 * id, and on open fetches it with take and plays it on the host's activity. Playback callbacks map
 * to the request: video start to shown, dismiss to closed, click to clicked, and reward
 * verification to reward, while extra reward verification is ignored. Load has to succeed before
 * open can show anything.
 */
package ad.kuaishou.agent;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

import ad.bridge.ActivityHost;
import ad.bridge.AdRequest;

/** Kuaishou reward video ads: the reward is passed on when the SDK verifies it. */
public class AdConfigManager extends LoadedAds<KsRewardVideoAd> {

    public void loadAd(final AdRequest request) {
        KsAdSDK.getLoadManager().loadRewardVideoAd(AdCallback.scene(request), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                request.notifyLoadFailed(String.valueOf(code), msg);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                if (list == null || list.isEmpty()) {
                    request.notifyLoadFailed("", "no ad");
                    return;
                }
                // Only the first ad is kept; the request is told loaded but is not given the ad,
                // which stays here until openAd.
                ads.put(request.getId(), list.get(0));
                request.notifyLoaded();
            }
        });
    }

    public void openAd(final AdRequest request, ActivityHost host) {
        KsRewardVideoAd ad = take(request);
        // With no kept ad, nothing is shown and the request gets no notice of any kind from this
        // call.
        if (ad == null) {
            return;
        }
        // The listener is set before showRewardVideoAd, so it is in place before playback starts.
        ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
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

            // The reward notice follows the SDK's verification, not the end of playback, so a
            // dismissed video can bring a close without a reward.
            @Override
            public void onRewardVerify() {
                request.notifyReward();
            }

            @Override
            public void onExtraRewardVerify(int type) {
            }
        });
        // Played with the default config of an empty builder.
        ad.showRewardVideoAd(host.getActivity(), new KsVideoPlayConfig.Builder().build());
    }
}
