/*
 * Loads and shows rewarded video ads for AdRequest objects through the SDK's RewardVideoAd,
 * keeping each loaded instance in adMap under the request id. loadAd builds and loads an ad unless
 * currentAd is in state 5, in which case non-bidding requests wait in pendingAds and are loaded
 * one at a time as each ad closes. The listener relays SDK events to the request, and the shared
 * rewarded flag decides whether a close reports success or failure. For bidding requests, the
 * SDK's eCPM sets the request's price and a bid result callback reports the loss or the win.
 * showAd must follow a completed load, because it reads and then removes the map entry.
 */
package ad.express.loader2;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.util.strings.StringDecoder;
import com.ads.adapter.BaiduAdapter;

import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.box.util.BoxAdLoader;
import app.util.Logger2;
import ad.secure.text.codec.TextDecoder;

import java.util.ArrayList;
import java.util.List;

public class RewardVideoManager extends BiddingReporter {
    public AdRequest currentAd;
    /**
     * Entries are added just before load(), and removed on load failure and after each showAd
     * call.
     */
    public SparseArray<RewardVideoAd> adMap = new SparseArray<>();
    public List<AdRequest> pendingAds = new ArrayList<>();
    /**
     * A single flag shared by every ad this manager loads: reset on show, set by a verified
     * reward, and read on close.
     */
    public boolean rewarded = false;

    public void loadAd(final AdRequest ad) {
        Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 82) + ad.getId());
        // This reduces to currentAd being non-null with state 5; while that holds, bidding
        // requests are neither queued nor loaded.
        if (currentAd != null && (currentAd == null || currentAd.getState() == 5)) {
            if (!ad.isBidding()) {
                pendingAds.add(ad);
            }
        } else {
            RewardVideoAd rewardVideoAd = new RewardVideoAd(AdManager2.getInstance().currentActivity(), ad.getPlaceId(), new RewardVideoAd.RewardVideoAdListener() {
                @Override
                public void onAdShow() {
                    Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 220));
                    ad.notifyShow();
                    rewarded = false;
                    Inspent.tjShowEvent(ad);
                }

                @Override
                public void onAdClick() {
                    Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 161));
                    ad.notifyClick();
                }

                @Override
                public void onAdClose(float v) {
                    Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 253));
                    if (rewarded) {
                        ad.notifySuccess();
                    } else {
                        ad.fail("", TextDecoder.decode(new byte[]{}, 68));
                    }
                    ad.notifyClosed();
                    // After a close, the oldest queued request is loaded next and then dropped
                    // from the queue.
                    if (pendingAds.size() > 0) {
                        loadAd(pendingAds.get(0));
                        pendingAds.remove(0);
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 52) + s);
                    // Removing the instance makes a later showAd for this id take the fail branch.
                    adMap.remove(ad.getId());
                    ad.onError("", s);
                }

                @Override
                public void playCompletion() {
                    Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 189));
                }

                @Override
                public void onAdLoaded() {
                    Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 90));
                    ad.notifyLoaded();
                    if (ad.isBidding()) {
                        // The instance is present here because it was put in the map before load()
                        // was called.
                        final RewardVideoAd adObj = adMap.get(ad.getId());
                        ad.setBidResultCallback(new AdRequest.AdLoadCallback() {
                            @Override
                            public void onFail() {
                                reportBiddingFailure(adMap, ad);
                            }

                            @Override
                            public void onWin() {
                                ad.notifyWin();
                            }
                        });

                        if (adObj != null && !TextUtils.isEmpty(adObj.getECPMLevel())) {
                            // The SDK's eCPM level string is parsed as an integer, so a
                            // non-numeric value throws NumberFormatException; for example "150"
                            // sets the request's eCPM to 150.
                            final int eMax = Integer.parseInt(adObj.getECPMLevel());
                            Inspent.tjEvent(ad, eMax + "");
                            ad.setEcpm(eMax);
                        } else {
                            ad.onError("", StringDecoder.decode(new byte[]{}, 233));
                        }
                    } else {
                        // Non-bidding requests report their preset eCPM and count as a win at
                        // once.
                        Inspent.tjEvent(ad, ad.getEcpm() + "");
                        ad.notifyWin();
                    }
                }

                @Override
                public void onRewardVerify(boolean b) {
                    Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 206) + b);
                    if (b) {
                        rewarded = true;
                        ad.notifyReward();
                    }
                }

                @Override
                public void onAdSkip(float v) {

                }

                @Override
                public void onVideoDownloadSuccess() {
                    Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 108));
                }

                @Override
                public void onVideoDownloadFailed() {
                    Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 8));
                }
            }
                    , false);
            // This must precede load() so that onAdLoaded can look the instance up by id.
            adMap.put(ad.getId(), rewardVideoAd);
            rewardVideoAd.load();
        }
    }

    public void showAd(final AdRequest ad) {
        // Recorded before the lookup, so later loadAd calls check this request's state even if no
        // ad is found.
        currentAd = ad;
        RewardVideoAd rewardVideoAd = adMap.get(ad.getId());
        if (rewardVideoAd != null) {
            if (ad.isBidding() && !TextUtils.isEmpty(rewardVideoAd.getECPMLevel())) {
                // For bidding requests, the SDK's eCPM passes through BoxAdLoader.randomLowDelay,
                // and the result goes into the bidding-success parameters.
                int ecpm = BoxAdLoader.randomLowDelay(Integer.valueOf(rewardVideoAd.getECPMLevel()));
                rewardVideoAd.biddingSuccess(buildBiddingParams(TextDecoder.decode(new byte[]{}, 125), true, ecpm), null);
            }
            rewardVideoAd.show();
        } else {
            ad.fail(StringDecoder.decode(new byte[]{}, 176), StringDecoder.decode(new byte[]{}, 83));
        }
        // Removed whether or not it was shown, so each loaded instance is shown at most once.
        adMap.remove(ad.getId());
    }

    public void cancelAd(final AdRequest ad) {
        // Cancelling only reports a bidding failure for this request using the current map.
        reportBiddingFailure(adMap, ad);
    }
}
