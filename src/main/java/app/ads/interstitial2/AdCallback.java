/*
 * Loads and shows full-screen interstitial ads, keeping one UnifiedInterstitialAD per request key
 * in adCache between requestAd and showOnActivity. requestAd builds the ad on the current activity
 * and stores it under the key before loading. Its listener turns SDK events into AdRequest
 * reports: load, bidding price, exposure, click, close and reward. Readiness is signalled from
 * handleLoaded, which runs on receive for non-video ads and on video caching for native video
 * ones. openedFlags tracks whether each key's ad was opened, so a close is reported only after an
 * opening.
 */
package app.ads.interstitial2;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.d.wa.StringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import ad.bridge.ActivityHost;
import ad.bridge.AdRequest;
import ad.bridge.AdManager2;
import app.util.Logger2;

public class AdCallback extends AdConfigManager {
    /**
     * Ads keyed by adInfo.getKey(). An entry is added in requestAd and removed when no ad arrives
     * or after a show attempt, so a key holds at most one ad at a time.
     */
    private final SparseArray<UnifiedInterstitialAD> adCache = new SparseArray<>();
    /**
     * Per-key opened state: false from handleLoaded, true from onADOpened, deleted on close. A
     * missing key reads as false.
     */
    private final SparseBooleanArray openedFlags = new SparseBooleanArray();
    public void show(AdRequest adInfo) {
        // Only hands the cache and request to the inherited reportLoss; nothing is displayed here.
        reportLoss(adCache, adInfo);
    }

    /**
     * Shows the cached ad on the host's activity, or reports a show error when there is no cached
     * ad, no host or no activity.
     */
    public void showOnActivity(final AdRequest adInfo, ActivityHost orCreateActivityHost) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 158), app.crypt.StringDecoder.decrypt2(new byte[]{}, 180));
        final UnifiedInterstitialAD ad = adCache.get(adInfo.getKey());
        if (ad == null || orCreateActivityHost == null || orCreateActivityHost.getActivity() == null) {
            adInfo.reportShowError(app.crypt.StringDecoder.decrypt2(new byte[]{}, 233), app.crypt.StringDecoder.decrypt2(new byte[]{}, 186));
        } else {
            // The win is reported before the ad is put on screen.
            reportWin(adCache, adInfo);
            ad.showFullScreenAD(orCreateActivityHost.getActivity());
        }
        // The key is removed on both branches, so a loaded ad can be shown once; a second call for
        // the same key takes the error branch.
        adCache.remove(adInfo.getKey());
    }

    /**
     * Intentionally does nothing on release.
     */
    public void onReleased(AdRequest adInfo) {

    }

    /**
     * Creates and loads an ad only if there is a live current activity; otherwise it returns
     * without reporting anything to adInfo.
     */
    public void requestAd(final AdRequest adInfo) {
        Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 46), StringDecoder.decode(new byte[]{}, 88)  + adInfo.getPosId() + (AdManager2.getInstance().currentActivity() == null));
        final Activity activity = AdManager2.getInstance().currentActivity();
        // Activity.isDestroyed exists only from API 17, so older devices check isFinishing alone.
        if (activity != null && !activity.isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed())) {
            UnifiedInterstitialAD ad =  new UnifiedInterstitialAD(activity, adInfo.getPosId(), new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    adInfo.onLoaded();
                    // The ad is found through the cache rather than the local variable, which is
                    // still being initialised here. This works because the ad is stored before
                    // loadFullScreenAD; after onNoAD has removed it, the lookup gives null and the
                    // blocks below are skipped.
                    UnifiedInterstitialAD ad = adCache.get(adInfo.getKey());

                    // An extra-info entry is copied into the request's extras only when the
                    // checked entry is a non-empty string.
                    if (ad != null && ad.getExtraInfo() != null && !TextUtils.isEmpty((String) ad.getExtraInfo().get(app.crypt.StringDecoder.decrypt2(new byte[]{}, 119))))  {
                        String apkName = (String) ad.getExtraInfo().get(app.crypt.StringDecoder.decrypt2(new byte[]{}, 83));
                        adInfo.putExtra(StringDecoder.decode(new byte[]{}, 77), apkName);
                    }

                    if (ad != null) {
                        String apkUrl = ad.getApkInfoUrl();
                        Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 14), app.crypt.StringDecoder.decrypt2(new byte[]{}, 62) +apkUrl);
                        // The recorded price is the SDK's eCPM for bidding requests and the
                        // request's own eCPM otherwise, both as strings; a bidding ad with getECPM
                        // 350 records "350".
                        AdStatsReporter.recordAd(adInfo, apkUrl, adInfo.isBidding() ? ad.getECPM() + "" : adInfo.getEcpm() + "");
                    }

                    // Native video ads wait for onVideoCached to reach handleLoaded; every other
                    // pattern is treated as ready as soon as it is received.
                    if (ad != null && ad.getAdPatternType() != AdPatternType.NATIVE_VIDEO) {
                        handleLoaded();
                    }
                }
                // Marks the key as not yet opened, then signals readiness. Non-bidding requests
                // call notifyReady at once; bidding requests hand over the SDK price and wait for
                // the win or fail callback.
                public void handleLoaded() {
                    openedFlags.put(adInfo.getKey(), false);
                    UnifiedInterstitialAD cacheAd = adCache.get(adInfo.getKey());
                    if (adInfo.isBidding()) {
                        if (cacheAd == null) {
                            // Bidding needs the cached ad's price, so a missing ad is reported as
                            // a load error.
                            adInfo.reportError("", StringDecoder.decode(new byte[]{}, 47));
                        } else {
                            int ecpm = cacheAd.getECPM();
                            // The callback is registered before the price is set, so it exists
                            // when the price is handed over. A win makes the request ready, and a
                            // fail goes through reportLoss.
                            adInfo.setLoadCallback(new AdRequest.AdLoadCallback() {
                                @Override
                                public void onWin() {
                                    Logger2.debugTraced(app.crypt.StringDecoder.decrypt2(new byte[]{}, 31), StringDecoder.decode(new byte[]{}, 90));
                                    adInfo.notifyReady();
                                }
                                @Override
                                public void onFail() {
                                    Logger2.debugTraced(app.crypt.StringDecoder.decrypt2(new byte[]{}, 32), app.crypt.StringDecoder.decrypt2(new byte[]{}, 116));
                                    reportLoss(adCache, adInfo);
                                }
                            });
                            // The SDK returns -1 when it has no price; in that case an error is
                            // reported instead of a price, and nothing more is done.
                            if (ecpm != -1)
                                adInfo.setEcpm(ecpm);
                            else {
                                adInfo.reportError("", StringDecoder.decode(new byte[]{}, 26));
                            }
                        }
                    } else {
                        adInfo.notifyReady();
                    }
                }

                @Override
                public void onADExposure() {
                    Logger2.debugTraced(app.crypt.StringDecoder.decrypt2(new byte[]{}, 84), app.crypt.StringDecoder.decrypt2(new byte[]{}, 103) + adInfo.getKey());
                    adInfo.reportExposure();
                    // After exposure is reported, the stats recorded on receive are uploaded.
                    AdStatsReporter.uploadRecords(adInfo);
                }

                @Override
                public void onADClicked() {
                    Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 211), app.crypt.StringDecoder.decrypt2(new byte[]{}, 145) + adInfo.getKey());
                    adInfo.reportClick();
                }

                @Override
                public void onVideoCached() {
                    handleLoaded();
                }

                @Override
                public void onADClosed() {
                    Logger2.debugTraced(app.crypt.StringDecoder.decrypt2(new byte[]{}, 176), app.crypt.StringDecoder.decrypt2(new byte[]{}, 237));
                    // SparseBooleanArray returns false for an absent key, so a close without a
                    // prior onADOpened is not reported.
                    boolean opened = openedFlags.get(adInfo.getKey());
                    if (opened) {
                        adInfo.reportClosed();
                    }
                    openedFlags.delete(adInfo.getKey());
                    // The request is released first, then any ad still cached under the key is
                    // closed and destroyed.
                    adInfo.release();
                    UnifiedInterstitialAD ad = adCache.get(adInfo.getKey());
                    if (ad != null) {
                        Logger2.debugTraced(app.crypt.StringDecoder.decrypt2(new byte[]{}, 124), app.crypt.StringDecoder.decrypt2(new byte[]{}, 167));
                        ad.close();
                        ad.destroy();
                    }
                }

                @Override
                public void onADLeftApplication() {
                }

                @Override
                public void onADOpened() {
                    Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 103), app.crypt.StringDecoder.decrypt2(new byte[]{}, 167) + adInfo.getKey());
                    openedFlags.put(adInfo.getKey(), true);
                }

                @Override
                public void onRenderSuccess() {
                    Logger2.debugTraced(app.crypt.StringDecoder.decrypt2(new byte[]{}, 143), app.crypt.StringDecoder.decrypt2(new byte[]{}, 47) + adInfo.getKey());
                }

                @Override
                public void onRenderFail() {
                    Logger2.debugTraced(app.crypt.StringDecoder.decrypt2(new byte[]{}, 162), StringDecoder.decode(new byte[]{}, 247) + adInfo.getKey());
                }

                @Override
                public void onNoAD(AdError error) {
                    Logger2.debugTraced(app.crypt.StringDecoder.decrypt2(new byte[]{}, 104), app.crypt.StringDecoder.decrypt2(new byte[]{}, 123) + error
                            .getErrorCode() + StringDecoder.decode(new byte[]{}, 112) + error.getErrorMsg());
                    adInfo.reportError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                    // Dropping the entry makes a later showOnActivity for this key report a show
                    // error.
                    adCache.remove(adInfo.getKey());
                }
            });
            // Stored before loading so that listener callbacks can find the ad by key.
            adCache.put(adInfo.getKey(), ad);
            // Video options must be applied before loadFullScreenAD starts the request.
            configureVideo(ad);
            ad.loadFullScreenAD();
            // The media listener only logs playback stages; none of them change state or report to
            // adInfo.
            ad.setMediaListener(new UnifiedInterstitialMediaListener() {
                @Override
                public void onVideoInit() {
                    Logger2.debug(StringDecoder.decode(new byte[]{}, 231), app.crypt.StringDecoder.decrypt2(new byte[]{}, 128));
                }

                @Override
                public void onVideoLoading() {
                    Logger2.debug(StringDecoder.decode(new byte[]{}, 151), app.crypt.StringDecoder.decrypt2(new byte[]{}, 84));
                }

                @Override
                public void onVideoReady(long durationMillis) {
                    Logger2.debug(app.crypt.StringDecoder.decrypt2(new byte[]{}, 216), app.crypt.StringDecoder.decrypt2(new byte[]{}, 2) + durationMillis);
                }

                @Override
                public void onVideoStart() {
                    Logger2.debug(StringDecoder.decode(new byte[]{}, 195), app.crypt.StringDecoder.decrypt2(new byte[]{}, 182));
                }

                @Override
                public void onVideoPause() {
                    Logger2.debug(app.crypt.StringDecoder.decrypt2(new byte[]{}, 232), StringDecoder.decode(new byte[]{}, 185));
                }

                @Override
                public void onVideoComplete() {
                    Logger2.debug(app.crypt.StringDecoder.decrypt2(new byte[]{}, 167), app.crypt.StringDecoder.decrypt2(new byte[]{}, 71));
                }

                @Override
                public void onVideoError(AdError error) {
                    Logger2.debug(StringDecoder.decode(new byte[]{}, 159), app.crypt.StringDecoder.decrypt2(new byte[]{}, 160) + error.getErrorCode() + app.crypt.StringDecoder.decrypt2(new byte[]{}, 24) + error.getErrorMsg());
                }

                @Override
                public void onVideoPageOpen() {
                    Logger2.debug(StringDecoder.decode(new byte[]{}, 151), app.crypt.StringDecoder.decrypt2(new byte[]{}, 38));
                }

                @Override
                public void onVideoPageClose() {
                    Logger2.debug(app.crypt.StringDecoder.decrypt2(new byte[]{}, 127), StringDecoder.decode(new byte[]{}, 97));
                }
            });
            ad.setRewardListener(new ADRewardListener() {
                @Override
                public void onReward(Map<String, Object> info) {
                    Logger2.debug(app.crypt.StringDecoder.decrypt2(new byte[]{}, 91), app.crypt.StringDecoder.decrypt2(new byte[]{}, 6) + info.get(StringDecoder.decode(new byte[]{}, 166)));
                    // A single reward unit is reported on every reward callback, whatever the info
                    // map contains.
                    adInfo.reportReward(1);
                }
            });
        }
    }
    /**
     * Video plays muted and always autoplays, with no detail page, and with a cover image and a
     * progress bar.
     */
    private void configureVideo(UnifiedInterstitialAD ad) {
        ad.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setEnableDetailPage(false)
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                .setNeedCoverImage(true)
                .setNeedProgressBar(true)
                .build());
        // Video length limits of 5 and 60 are passed to the SDK in its own units, limiting which
        // videos it will serve.
        ad.setMinVideoDuration(5);
        ad.setMaxVideoDuration(60);
    }
}
