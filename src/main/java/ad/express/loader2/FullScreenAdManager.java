/*
 * Loads, caches and shows full-screen video ads, one per AdRequest, keyed by the request key in
 * adCache. loadAd builds the SDK ad with a listener that forwards show, click, close, failure and
 * load events to the request; on load, bidding requests report the ad's ECPM level and non-bidding
 * requests report their own price. showAd looks the ad up, reports a bidding win with a price from
 * BoxAdLoader.randomLowDelay, shows it and drops the entry. While currentAd, set by showAd, is in
 * state 5, non-bidding loads are queued and each ad close loads the next queued request.
 */
package ad.express.loader2;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.d.wa.StringDecoder;
import com.ads.adapter.BaiduAdapter;

import java.util.ArrayList;
import java.util.List;

import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.box.util.BoxAdLoader;
import app.util.Logger2;
import ad.strings.codec.impl.base.StringCodec;

public class FullScreenAdManager extends BiddingReporter {
    /**
     * Entries are put before load() starts and removed by showAd and onAdFailed.
     */
    public SparseArray<FullScreenVideoAd> adCache = new SparseArray<>();
    /**
     * Requests deferred by loadAd, taken from the front one at a time in onAdClose.
     */
    public List<AdRequest> pendingAds = new ArrayList<>();
    /**
     * Last request given to showAd; loadAd reads its state to decide whether to defer.
     */
    public AdRequest currentAd;

    /**
     * Creates no new ad; the cache and request go to the inherited reportBiddingFailure.
     */
    public void reloadAd(AdRequest ad) {
        reportBiddingFailure(adCache, ad);
    }

    public void showAd(AdRequest ad) {
        // Set before the lookup, so loadAd sees this request even when nothing was cached.
        currentAd = ad;
        FullScreenVideoAd a = adCache.get(ad.getKey());
        if (a != null) {
            // Only emptiness is checked; a non-numeric ECPM level makes parseInt throw
            // NumberFormatException.
            if (ad.isBidding() && !TextUtils.isEmpty(a.getECPMLevel())){
                int price = BoxAdLoader.randomLowDelay(Integer.parseInt(a.getECPMLevel()));
                a.biddingSuccess(buildBiddingParams(StringCodec.decode(new byte[]{}, 193), true, price), null);
            }
            a.show();
        } else ad.fail(com.d.wa.StringDecoder.decrypt2(new byte[]{},19), com.d.wa.StringDecoder.decrypt2(new byte[]{},231));
        // Runs in both branches, so a cached ad is shown at most once and a second showAd for the
        // key takes the fail branch.
        adCache.remove(ad.getKey());
    }

    public void loadAd(final AdRequest ad) {
        // While the current ad is in state 5, non-bidding requests wait in the queue
        if (currentAd == null || currentAd.getState() != 5) {
            // The listener captures this ad request, so every callback reports to the request that
            // started the load.
            FullScreenVideoAd fullScreenVideoAd = new FullScreenVideoAd(AdManager2.getInstance().getApplication(), ad.getPlacementId(), new FullScreenVideoAd.FullScreenVideoAdListener() {
                @Override
                public void onAdShow() {
                    ad.onShown();
                    Logger2.debug(BaiduAdapter.TAG, com.d.wa.StringDecoder.decrypt2(new byte[]{},83));
                    Inspent.tjShowEvent(ad);
                }

                @Override
                public void onAdClick() {
                    Logger2.debug(BaiduAdapter.TAG, StringCodec.decode(new byte[]{},32));
                    ad.onClick();
                }

                @Override
                public void onAdClose(float v) {
                    Logger2.debug(BaiduAdapter.TAG, StringCodec.decode(new byte[]{},211));
                    ad.markClosed();
                    ad.release();
                    // If currentAd is still in state 5, loadAd appends the head request again and
                    // remove(0) then drops the head, so that request moves to the back of the
                    // queue.
                    if(pendingAds.size() > 0) {
                        loadAd(pendingAds.get(0));
                        pendingAds.remove(0);
                    }
                }

                @Override
                public void onVideoDownloadSuccess() {
                    Logger2.debug(BaiduAdapter.TAG, com.d.wa.StringDecoder.decrypt2(new byte[]{},116));
                }

                @Override
                public void onVideoDownloadFailed() {
                    Logger2.debug(BaiduAdapter.TAG, StringCodec.decode(new byte[]{},9));
                }

                @Override
                public void playCompletion() {
                    Logger2.debug(BaiduAdapter.TAG, com.d.wa.StringDecoder.decrypt2(new byte[]{},99));
                }

                @Override
                public void onAdSkip(float v) {
                    Logger2.debug(BaiduAdapter.TAG, com.d.wa.StringDecoder.decrypt2(new byte[]{},200));
                }

                @Override
                public void onAdFailed(String s) {
                    Logger2.debug(BaiduAdapter.TAG, com.d.wa.StringDecoder.decrypt2(new byte[]{},244) + s);
                    // Removing the entry makes a later showAd for this key take the fail branch.
                    adCache.remove(ad.getKey());
                    ad.onError("", s);
                }

                @Override
                public void onAdLoaded() {
                    Logger2.debug(BaiduAdapter.TAG, com.d.wa.StringDecoder.decrypt2(new byte[]{},160));
                    ad.onLoaded();

                    if (ad.isBidding()) {
                        // This is the instance cached in loadAd, since it is put before load() is
                        // called.
                        FullScreenVideoAd fs = adCache.get(ad.getKey());
                        // For bidding, success is only notified on a win; a loss reports failure
                        // through the cache.
                        ad.setBiddingCallback(new AdRequest.AdLoadCallback() {
                            @Override
                            public void onFail() {
                                reportBiddingFailure(adCache, ad);
                            }

                            @Override
                            public void onWin() {
                                ad.notifySuccess();
                            }
                        });
                        // Without an ECPM level no price is set and the request gets an error
                        // instead.
                        if (fs != null && !TextUtils.isEmpty(fs.getECPMLevel())) {
                            int price = Integer.parseInt(fs.getECPMLevel());
                            Inspent.tjEvent(ad, price + "");
                            ad.setEcpm(price);
                        } else ad.onError("", StringCodec.decode(new byte[]{},98));
                    } else {
                        // Non-bidding requests report their preset price and succeed at once.
                        Inspent.tjEvent(ad, ad.getPrice() + "");
                        ad.notifySuccess();
                    }
                }
            },false);
            // Caching before load() lets onAdLoaded find the ad even if the SDK calls back
            // immediately.
            adCache.put(ad.getKey(), fullScreenVideoAd);
            fullScreenVideoAd.load();
        } else {
            // A bidding request arriving in this state is neither loaded nor queued.
            if(! ad.isBidding()) {
                pendingAds.add(ad);
            }
        }
    }
}
