/*
 * Handles Kuaishou splash ads on two paths. For engine requests, loadAd keeps the loaded ad in the
 * LoadedAds map under the request id; openAd fetches it with take, builds its view on the host's
 * activity and passes the view to the host, with show, click and end reported on the request.
 * openSplash loads and shows in one go: it places the view through AdManager2 and reports events
 * by ad name and position id. On both paths the view is detached from its parent when the ad's
 * show ends.
 */
package ad.kuaishou.agent;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

import ad.bridge.ActivityHost;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;

/** Kuaishou splash ads: loaded for the engine and shown on its host, or opened by the app at start (openSplash). */
public class EventTriggerManager extends LoadedAds<KsSplashScreenAd> {
    private static EventTriggerManager lazyInstance;

    /**
     * Created on the first call and reused by every later one.
     */
    public static EventTriggerManager getLazyInstance() {
        if (lazyInstance == null) {
            lazyInstance = new EventTriggerManager();
        }
        return lazyInstance;
    }

    public void loadAd(final AdRequest request) {
        KsAdSDK.getLoadManager().loadSplashScreenAd(AdCallback.scene(request), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                request.notifyLoadFailed(String.valueOf(code), msg);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                // The single loaded ad is kept under the request id until openAd; the request is
                // told loaded but is not given the ad.
                ads.put(request.getId(), ad);
                request.notifyLoaded();
            }
        });
    }

    public void openAd(final AdRequest request, ActivityHost host) {
        KsSplashScreenAd ad = take(request);
        // With no kept ad, nothing is shown and the request gets no notice.
        if (ad == null) {
            return;
        }
        // A one-slot array lets the listener, created in the same call that returns the view,
        // reach that view later; a plain local would not yet be assigned where the anonymous class
        // uses it.
        final View[] view = new View[1];
        view[0] = ad.getView(host.getActivity(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                request.notifyClicked();
            }

            @Override
            public void onAdShowStart() {
                request.notifyShown();
            }

            @Override
            public void onAdShowEnd() {
                // The view is detached before the close notice, so the host no longer holds the
                // splash when the engine hears it closed.
                remove(view[0]);
                request.notifyClosed();
            }
        });
        // The host places the view, given the request's type.
        host.onViewEvent(view[0], request.getType());
    }

    /** The app's own splash at start: the ad of position uid over the current screen, reported under adName. */
    public void openSplash(final String uid, final String adName, final String src) {
        // uid serves as the Kuaishou position id; a uid that is not a number becomes scene 0 in
        // AdCallback.scene.
        KsAdSDK.getLoadManager().loadSplashScreenAd(AdCallback.scene(uid), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                // No request object exists on this path, so every event goes through the static
                // AdRequest.report with the ad name and position id.
                AdRequest.report(adName, AdRequest.AdEventType.FAILED, uid);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                final View[] view = new View[1];
                // The view is built on whichever activity AdManager2 reports as current when the
                // ad arrives, which can differ from the one current when openSplash was called.
                view[0] = ad.getView(AdManager2.getInstance().currentActivity(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        AdRequest.report(adName, AdRequest.AdEventType.CLICKED, uid);
                    }

                    @Override
                    public void onAdShowStart() {
                        AdRequest.report(adName, AdRequest.AdEventType.SHOWN, uid);
                    }

                    @Override
                    public void onAdShowEnd() {
                        remove(view[0]);
                        AdRequest.report(adName, AdRequest.AdEventType.CLOSED, uid);
                    }
                });
                // src is passed to AdManager2.addViewTo together with the view, to place it.
                AdManager2.getInstance().addViewTo(view[0], src);
            }
        });
    }

    /**
     * Acts only when the view sits in a ViewGroup; a null or detached view is left alone, so a
     * second call does nothing.
     */
    private static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
