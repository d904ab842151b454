/*
 * Loads one Kuaishou native ad per request and keeps it in the LoadedAds map under the request id.
 * The engine gets a NativeAd carrying the app name as title, the ad description, the action text
 * and the SDK ad as data. The engine draws the views itself and calls the register listener with
 * its host and clickable views; only then does the SDK track them and forward clicks and shows to
 * the request.
 */
package ad.kuaishou.agent;

import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.view.NativeAd;

/** Kuaishou native (self-drawn feed) ads: their texts go to the engine as a NativeAd; the views it draws get the SDK's clicks. */
public class BaseListFragment extends LoadedAds<KsNativeAd> {

    public void loadAd(final AdRequest request) {
        KsAdSDK.getLoadManager().loadNativeAd(AdCallback.scene(request), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                request.notifyLoadFailed(String.valueOf(code), msg);
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> list) {
                // A null or empty list is a failure with an empty code; only the first ad is used.
                if (list == null || list.isEmpty()) {
                    request.notifyLoadFailed("", "no ad");
                    return;
                }
                final KsNativeAd ksNativeAd = list.get(0);
                // Kept in the shared map under the request id, and also set as the NativeAd's
                // data.
                ads.put(request.getId(), ksNativeAd);
                NativeAd nativeAd = new NativeAd(AdManager2.getInstance().getApplication(), request);
                // The title is the advertised app's name, taken from getAppName.
                nativeAd.setTitle(ksNativeAd.getAppName());
                nativeAd.setDesc(ksNativeAd.getAdDescription());
                nativeAd.setButtonText(ksNativeAd.getActionDescription());
                nativeAd.setData(ksNativeAd);
                // Runs only when the engine registers its drawn host, so until then the SDK has no
                // views to track.
                nativeAd.setRegisterListener((host, clickableViews, layoutParams) ->
                        ksNativeAd.registerViewForInteraction(host, clickableViews, new KsNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, KsNativeAd ad) {
                                request.notifyClicked();
                            }

                            @Override
                            public void onAdShow(KsNativeAd ad) {
                                request.notifyShown();
                            }
                        }));
                // The built ad is handed on with onAdLoaded, whereas the reward and splash classes
                // only call notifyLoaded and keep their ad for a later open.
                request.onAdLoaded(nativeAd);
            }
        });
    }
}
