/*
 * Drives Baidu express interstitial ads for AdRequest objects. loadAd creates and starts one SDK
 * ad per request and keeps it in loadedAds under the request id, and the listener passes SDK
 * events such as load, cache, exposure, click and close back to that request. For bidding
 * requests, a cached ad's eCPM level is submitted as a bid, and the AdLoadCallback then either
 * reports success or hands off to reportBiddingFailure. showAd marks the request as current, shows
 * the stored ad and drops it from the map. While the current request has status 5, non-bidding
 * loads wait in pendingAds, and each close starts the oldest one.
 */
package ad.express.loader2;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.codec.text.StringDecoder;
import com.ads.adapter.BaiduAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util.Logger2;
import ad.bridge.ActivityHost;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.box.util.BoxAdLoader;
import ad.text.codec.core.impl.TextDecoder;

public class InterstitialAdManager extends BiddingReporter {

    /**
     * Keyed by request id. An entry is added before loading starts and removed on load failure or
     * when showAd runs, so an id holds only its latest ad.
     */
    public SparseArray<ExpressInterstitialAd> loadedAds = new SparseArray<>();
    /**
     * First-in-first-out queue of non-bidding requests deferred by loadAd; only onAdClose drains
     * it, one request per close.
     */
    public List<AdRequest> pendingAds = new ArrayList<>();
    /**
     * Set only by showAd; loadAd reads its status to choose between loading now and queuing.
     */
    public AdRequest currentAd;

    public InterstitialAdManager() {
    }

    public void loadAd(final AdRequest adInfo) {
        // While the current ad is in state 5, non-bidding ads wait in the queue
        if (currentAd == null || (currentAd != null && currentAd.getStatus() != 5)) {
            // The ad is bound to whatever activity AdManager2 reports as current at load time, not
            // to the activity later passed to showAd.
            final ExpressInterstitialAd interstitialAd = new ExpressInterstitialAd(AdManager2.getInstance().currentActivity(), adInfo.getPlacementId());

            interstitialAd.setLoadListener(new ExpressInterstitialListener() {

                public void onLpClosed() {
                    Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 6));
                }

                public void onNoAd(int i, String b) {
                    Logger2.debug(BaiduAdapter.TAG, i + StringDecoder.decrypt2(new byte[]{}, 14) + b);
                }

                public void onAdFailed(int code, String b) {
                    Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 19) + b);
                    // With the entry gone, a later showAd for this id takes the onShowFailed path.
                    loadedAds.remove(adInfo.getId());
                    adInfo.onLoadFailed(code + "", b);
                }

                public void onAdClose() {
                    Logger2.debug(BaiduAdapter.TAG, StringDecoder.decrypt2(new byte[]{}, 175));
                    adInfo.onClosed();
                    adInfo.onCloseComplete();
                    // If currentAd still reports status 5 at this point, loadAd appends the
                    // request to the queue again, and the remove below drops the original head
                    // entry, so the request moves to the tail instead of being lost.
                    if (pendingAds.size() > 0) {
                        loadAd(pendingAds.get(0));
                        pendingAds.remove(0);
                    }
                }

                public void onAdCacheSuccess() {
                    Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 248) + adInfo.getId());
                    // Bidding requests do not report success when the ad is cached; they submit a
                    // price and wait for onWin or onFail from the callback set below.
                    if (adInfo.isBidding()) {
                        final ExpressInterstitialAd adInfo2 = loadedAds.get(adInfo.getId());
                        adInfo.setAdLoadCallback(new AdRequest.AdLoadCallback() {
                            @Override
                            public void onWin() {
                                adInfo.onLoadSuccess();
                            }

                            @Override
                            public void onFail() {
                                reportBiddingFailure(loadedAds, adInfo);
                            }
                        });
                        // The eCPM level is text; a level of "350" submits a bid of 350, while a
                        // missing ad or an empty level fails the load instead of bidding.
                        if (adInfo2 != null && !TextUtils.isEmpty(adInfo2.getECPMLevel())) {
                            int ecpm = Integer.parseInt(adInfo2.getECPMLevel());
                            adInfo.submitBidPrice(ecpm);
                        } else {
                            adInfo.onLoadFailed("", TextDecoder.decode(new byte[]{}, 162));
                        }
                    } else {
                        adInfo.onLoadSuccess();
                    }
                }

                public void onAdCacheFailed() {
                    Logger2.debug(BaiduAdapter.TAG, StringDecoder.decrypt2(new byte[]{}, 119));
                    adInfo.onLoadFailed("", TextDecoder.decode(new byte[]{}, 149));
                }

                public void onADLoaded() {
                    adInfo.onLoaded();
                    if (adInfo.isBidding()) {
                        // For bidding requests the statistics event carries the SDK's eCPM level;
                        // otherwise it carries the request's own getEcpm value.
                        if (TextUtils.isEmpty(loadedAds.get(adInfo.getId()).getECPMLevel())) {
                            Logger2.debugMessage(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 113));
                        } else {
                            Inspent.tjEvent(adInfo, Integer.parseInt(loadedAds.get(adInfo.getId()).getECPMLevel()) + "");
                        }
                    } else {
                        Inspent.tjEvent(adInfo, adInfo.getEcpm() + "");
                    }
                    Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 248));
                }

                public void onADExposed() {
                    adInfo.onShow();
                    Inspent.tjShowEvent(adInfo);
                }

                public void onADExposureFailed() {
                    Logger2.debug(BaiduAdapter.TAG, StringDecoder.decrypt2(new byte[]{}, 87));
                }

                public void onAdClick() {
                    Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 8));
                    adInfo.onClicked();
                }

                public void onVideoDownloadSuccess() {
                    Logger2.debug(BaiduAdapter.TAG, StringDecoder.decrypt2(new byte[]{}, 153));
                }

                public void onVideoDownloadFailed() {
                    Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 183));

                }

            });
            // Stored before load() so that callbacks fired during loading can find the ad by id.
            loadedAds.put(adInfo.getId(), interstitialAd);
            interstitialAd.load();

            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decrypt2(new byte[]{}, 207) + adInfo.getId());
        } else {
            // Bidding requests that arrive while the current ad has status 5 are dropped, not
            // queued.
            if (!adInfo.isBidding()) {
                pendingAds.add(adInfo);
            }
        }
    }

    /**
     * Expects an earlier loadAd for this request, since the ad is looked up by its id.
     */
    public void showAd(AdRequest adInfo, ActivityHost activityHost) {
        this.currentAd = adInfo;
        ExpressInterstitialAd expressInterstitialAd = loadedAds.get(adInfo.getId());
        if (expressInterstitialAd != null) {
            // Only bidding requests notify the SDK of a win, with a price derived from the eCPM
            // level by BoxAdLoader.randomLowDelay and parameters built by the inherited
            // buildBiddingParams.
            if (adInfo.isBidding() && !TextUtils.isEmpty(expressInterstitialAd.getECPMLevel())) {
                int price = BoxAdLoader.randomLowDelay(Integer.valueOf(expressInterstitialAd.getECPMLevel()));
                expressInterstitialAd.biddingSuccess(buildBiddingParams(TextDecoder.decode(new byte[]{}, 6), true, price), null);
            }
            expressInterstitialAd.show(activityHost.getActivity());
        } else {
            adInfo.onShowFailed(StringDecoder.decrypt2(new byte[]{}, 33), StringDecoder.decrypt2(new byte[]{}, 8));
        }
        // Removed on both paths, so each loaded ad can be shown once; a second showAd for the same
        // id reports a show failure.
        loadedAds.remove(adInfo.getId());
    }

    /**
     * Starts no load; it only passes the map and the request to reportBiddingFailure.
     */
    public void preloadAd(AdRequest adInfo) {
        reportBiddingFailure(loadedAds, adInfo);
    }

}
