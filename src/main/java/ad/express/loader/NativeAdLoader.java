/*
 * Maps the adapter's calls for Pangle native ads onto methods of EventTriggerManager, its base in
 * this package. Feed ads go through requestFeedAd, showNativeAd and finishRequest. Stream ads are
 * fetched and drawn in one step through requestNativeAd. Express ads are loaded here: the Pangle
 * ad is wrapped in a NativeAd with its texts and logo, stored in entriesByKey under the request id
 * and handed to the request, then shown through renderNativeAd and closed through closeAd. Clicks
 * and shows of an express ad reach the request only after the host registers the views it drew.
 */
package ad.express.loader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

import ad.bridge.ActivityHost;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.view.AdInfo2;
import ad.view.NativeAd;

/** Pangle native ads under the adapter's names: feed ads shown in the overlay, express and stream ads drawn into the host. */
public class NativeAdLoader extends EventTriggerManager {
    public void loadFeedAd(AdRequest request) {
        requestFeedAd(request);
    }

    public void showFeedAd(AdRequest request, ActivityHost host) {
        showNativeAd(request, host);
    }

    public void closeFeedAd(AdRequest request) {
        finishRequest(request);
    }

    /** Fetches a native ad and keeps it, with its views' registration, until the host asks to draw it. */
    public void loadExpressAd(final AdRequest request) {
        // One ad per request, with deep links allowed and a square image size asked of the SDK.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(request.getCodeId()).setAdCount(1)
                .setSupportDeepLink(true).setImageAcceptedSize(690, 690).build();
        TTAdSdk.getAdManager().createAdNative(AdManager2.getInstance().getApplication()).loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                request.notifyFailed(String.valueOf(code), message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // A null list, an empty list or a null first ad counts as a failure with an empty
                // code; only the first ad is used.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    request.notifyFailed("", "no native ad");
                    return;
                }
                final TTNativeAd ad = ads.get(0);
                // The NativeAd is bound to this request and carries the raw TTNativeAd as its
                // data, next to the title, description, button text and logo copied from it.
                NativeAd nativeAd = new NativeAd(AdManager2.getInstance().getApplication(), request);
                nativeAd.setData(ad);
                nativeAd.setTitle(ad.getTitle());
                nativeAd.setDesc(ad.getDescription());
                nativeAd.setButtonText(ad.getButtonText());
                nativeAd.setLogoBitmap(ad.getAdLogo());
                // Registration is deferred: the SDK's interaction listener is attached only when
                // the engine calls registerAd with the host it drew into, so until then no clicks
                // or shows are reported.
                nativeAd.setRegisterListener(new AdInfo2.ContainerRegisterCallback() {
                    @Override
                    public void registerAd(ViewGroup host, List<View> clickableViews, FrameLayout.LayoutParams layoutParams) {
                        // The same list is passed as both clickable and creative views, so a tap
                        // on any of them arrives in onAdClicked or onAdCreativeClick; both are
                        // reported as one kind of click.
                        ad.registerViewForInteraction(host, clickableViews, clickableViews, new TTNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, TTNativeAd clicked) {
                                request.notifyClicked();
                            }

                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd clicked) {
                                request.notifyClicked();
                            }

                            @Override
                            public void onAdShow(TTNativeAd shown) {
                                request.notifyShown();
                            }
                        });
                    }
                });
                // Stored under the request id before the request is told the ad is ready.
                entriesByKey.put(request.getRequestId(), nativeAd);
                request.notifyAdReady(nativeAd);
            }
        });
    }

    public void showExpressAd(AdRequest request, ActivityHost host) {
        renderNativeAd(request, host);
    }

    public void closeExpressAd(AdRequest request) {
        closeAd(request);
    }

    /** A stream ad is fetched when it is to be shown, and drawn straight into the host. */
    public void showStreamAd(AdRequest request, ActivityHost host) {
        requestNativeAd(request, host);
    }

    public void closeStreamAd(AdRequest request) {
        closeAd(request);
    }
}
