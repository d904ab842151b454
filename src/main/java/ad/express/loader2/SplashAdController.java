/*
 * Loads a Baidu splash ad for an AdRequest, shows it later and reports bidding results through the
 * inherited BiddingReporter. loadAd stores the request, creates a 720x1280 SplashAd for the
 * current activity and parks it in pendingAds under the request's slot id. The shared
 * interactionListener then marks that request loaded and reports a price, a win or a failure.
 * showAd must come after loadAd with the same slot id: it takes the ad out of pendingAds, reports
 * a bidding win when bidding and shows it in the host's parent view. Dismissal, skip or
 * landing-page close notify the show-side request and call releaseAd.
 */
package ad.express.loader2;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.d.wa.StringDecoder;
import com.ads.adapter.BaiduAdapter;

import java.lang.ref.SoftReference;

import app.util.HandlerUtils;
import app.util.Logger2;
import app.toast.AdViewHelper;
import ad.box.util.BoxAdLoader;
import ad.bridge.ActivityHost;
import ad.bridge.AdHost;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.lib.crypt.text.codec.StringCrypt;

public class SplashAdController extends BiddingReporter {
    /**
     * The ad being shown; set by showAd and destroyed and cleared by releaseAd.
     */
    public SplashAd splashAd;
    /**
     * Request given to showAd; click, present, exposure and close callbacks go to it.
     */
    public AdRequest listener;
    /**
     * Last request given to loadAd; load callbacks report only to this one, so overlapping loads
     * on one controller all report to the latest request.
     */
    public AdRequest request = null;
    /**
     * Loaded but not yet shown ads keyed by slot id; showAd and onAdFailed remove entries.
     */
    public SparseArray<SplashAd> pendingAds = new SparseArray<>();

    public ViewGroup container;
    /**
     * container is still null when this runs, so this starts null until showAd sets it.
     */
    public ViewGroup adContainer = new SoftReference<>(container).get();

    public void showAd(final AdRequest adInfo, ActivityHost host) {
        listener = adInfo;


        // Failing here leaves pendingAds untouched, so the loaded ad can still be shown by a later
        // call.
        if (host == null || host.getActivity() == null) {
            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[0], 174));
            adInfo.failAd("", StringDecoder.decode(new byte[0], 35));
            return;
        }
        adContainer = ((AdHost) host).getParent();


        // Get then remove means each loaded ad can be shown once; a second showAd for the same
        // slot reaches the else branch and fails.
        splashAd = pendingAds.get(adInfo.getSlotId());
        pendingAds.remove(adInfo.getSlotId());

        if (splashAd != null) {
            if (adInfo.isBidding() && !TextUtils.isEmpty(splashAd.getECPMLevel())) {
                // The eCPM level is parsed as an int, then passed through
                // BoxAdLoader.randomLowDelay, and that result rather than the raw level goes into
                // biddingSuccess.
                int price = Integer.parseInt(splashAd.getECPMLevel());
                price = BoxAdLoader.randomLowDelay(price);

                splashAd.biddingSuccess(BiddingReporter.buildBiddingParams(StringDecoder.decode(new byte[0], 114), true, price), null);
            }

            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[0], 16));
            splashAd.show(adContainer);

        } else {

            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[0], 56));
            adInfo.failAd("", StringDecoder.decode(new byte[0], 16));
        }
    }

    /**
     * Cleanup runs on the runnable posted via HandlerUtils.post3; when adContainer is null
     * nothing, including the ad, is destroyed. Repeat calls are harmless because splashAd is
     * cleared after the first destroy.
     */
    public void releaseAd() {
        HandlerUtils.post3(new Runnable() {
            @Override
            public void run() {
                if (adContainer != null) {
                    if (splashAd != null) {
                        splashAd.destroy();
                        splashAd = null;
                    }

                    AdViewHelper.detach(adContainer);
                }
            }
        });
    }

    /**
     * One listener serves every SplashAd created by loadAd, so it cannot tell which ad fired and
     * relies on the request and listener fields instead.
     */
    public SplashInteractionListener interactionListener = new SplashInteractionListener() {
        @Override
        public void onADLoaded() {
            if (request != null) {
                Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[0], 151));
                request.markLoaded();

                // For bidding, the win and loss outcomes are wired to notifyWin and
                // reportBiddingFailure, then the price is reported; an eCPM level of "350" gives
                // tjEvent "350" and setPrice(350), and no level fails the request.
                if (request.isBidding() == true) {

                    SplashAd splashAd = pendingAds.get(request.getSlotId());

                    request.setCallback(new AdRequest.AdLoadCallback() {
                        @Override
                        public void onWin() {
                            request.notifyWin();
                        }

                        @Override
                        public void onFail() {
                            reportBiddingFailure(pendingAds, request);
                        }
                    });

                    if (splashAd != null && !TextUtils.isEmpty(splashAd.getECPMLevel())) {
                        int price = Integer.parseInt(splashAd.getECPMLevel());
                        Inspent.tjEvent(request, price + "");
                        request.setPrice(price);
                    } else {
                        request.notifyFail("", StringDecoder.decode(new byte[0], 232));
                    }
                } else {
                    // Without bidding, the request's existing price is recorded and the win is
                    // reported at once.
                    Inspent.tjEvent(request, request.getPrice() + "");
                    request.notifyWin();
                }
            }
        }

        @Override
        public void onAdDismissed() {
            Logger2.debug(BaiduAdapter.TAG, StringCrypt.decrypt2(new byte[0], 204));

            if (listener != null) {
                listener.onClose();
            }

            // Close paths notify the show-side request before releasing the view and ad.
            releaseAd();
        }

        @Override
        public void onAdFailed(String s) {
            Logger2.debug(BaiduAdapter.TAG, StringCrypt.decrypt2(new byte[0], 35) + s);

            if (request != null) {
                // Dropping the pending ad makes a later showAd for this slot fail.
                pendingAds.remove(request.getSlotId());
                request.reportError(StringCrypt.decrypt2(new byte[0], 185), StringDecoder.decode(new byte[0], 152), StringDecoder.decode(new byte[0], 0), s);
            }
        }

        @Override
        public void onAdCacheFailed() {
            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[0], 109));
        }

        @Override
        public void onAdClick() {
            Logger2.debug(BaiduAdapter.TAG, StringCrypt.decrypt2(new byte[0], 138));

            if (listener != null) {
                listener.onClick();
            }
        }

        @Override
        public void onAdPresent() {
            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[0], 128));
            listener.onPresent();
            Inspent.tjShowEvent(listener);
        }

        @Override
        public void onAdExposed() {

            if (listener != null) {
                listener.onExposed();
            }

        }

        @Override
        public void onAdSkip() {

            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[0], 8));

            if (listener != null) {
                listener.onClose();
            }

            releaseAd();
        }

        @Override
        public void onAdCacheSuccess() {

            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[0], 6));
        }

        @Override
        public void onLpClosed() {
            Logger2.debug(BaiduAdapter.TAG, StringCrypt.decrypt2(new byte[0], 141));

            if (listener != null) {
                listener.onClose();
            }

            releaseAd();
        }
    };

    public void loadAd(AdRequest adInfo) {
        request = adInfo;
        RequestParameters.Builder builder = new RequestParameters.Builder()
                .setHeight(1280).setWidth(720)
                .addExtra(StringCrypt.decrypt2(new byte[0], 219), StringCrypt.decrypt2(new byte[0], 222))
                .addExtra(StringDecoder.decode(new byte[0], 194), StringDecoder.decode(new byte[0], 73)).addExtra(StringCrypt.decrypt2(new byte[0], 192), StringCrypt.decrypt2(new byte[0], 147)).addExtra(StringDecoder.decode(new byte[0], 231), StringCrypt.decrypt2(new byte[0], 142));


        Logger2.debug(BaiduAdapter.TAG, adInfo.getPlacementId() + StringCrypt.decrypt2(new byte[0], 216) + (AdManager2.getInstance().currentActivity() == null));
        SplashAd splashAd = new SplashAd(AdManager2.getInstance().currentActivity(), adInfo.getPlacementId(), builder.build(), interactionListener);
        // A second load for the same slot replaces the earlier unshown ad in the map.
        pendingAds.put(adInfo.getSlotId(), splashAd);
        splashAd.load();
    }


    /**
     * Hands the pending map and request to the inherited reportBiddingFailure, the same path a
     * lost bid takes through onFail.
     */
    public void cancelAd(AdRequest adInfo) {
        reportBiddingFailure(pendingAds, adInfo);
    }
}
