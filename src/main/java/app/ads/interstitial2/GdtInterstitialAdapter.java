/*
 * Requests, renders and shows interstitial ads through the SDK's UnifiedInterstitialAD, and
 * forwards each SDK callback to the matching AdRequest. fetchAd builds one ad per request on the
 * current activity and stores it under the request id before loading it. The listener reads that
 * entry back on receive, render and close. Bidding requests submit the ad's eCPM on render and
 * wait for a win or fail, while other requests report success at once. adShownFlags links open,
 * render and close so that a completed show is reported only for an ad that was opened, and showAd
 * and closeAd look up the same map entry.
 */
package app.ads.interstitial2;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.text.decoder.StringDecoder;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import ad.bridge.ActivityHost;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ads.sdk.internal.launch.SdkManager;
import lib.log.android.core.impl.output.Logger2;
import app.text.codec.cipher.impl.TextCipher;

public class GdtInterstitialAdapter extends AdConfigManager {

    /**
     * Ad objects keyed by request id. The entry is removed only on no-fill, and the whole map is
     * passed to reportWin and reportLoss.
     */
    private final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();
    // Per request: true once the ad was opened, false after a successful render
    private final SparseArray<Boolean> adShownFlags = new SparseArray<>();


    /**
     * With no live activity this returns before any callback on the request, so the caller gets
     * neither a success nor an error.
     */
    public void fetchAd(final AdRequest request) {
        Logger2.info(TextCipher.decode(new byte[]{}, 85), StringDecoder.decrypt2(new byte[]{}, 239)
                            + request.getPlacementId() + (AdManager2.getInstance().currentActivity() == null));
        Activity activity = AdManager2.getInstance().currentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Activity.isDestroyed exists only from API 17, so older devices skip this check and rely
        // on the isFinishing test above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }
        UnifiedInterstitialAD unifiedInterstitialAD = new UnifiedInterstitialAD(activity, request.getPlacementId(),
                new UnifiedInterstitialADListener() {
                    @Override
                    public void onADReceive() {
                        Logger2.info(TextCipher.decode(new byte[]{}, 113), TextCipher.decode(new byte[]{}, 195) + request.getRequestId());
                        request.onLoaded();
                        // The entry is put before loadAD is called, so it is normally present
                        // here. If it is null, the stats record and the extra value are skipped,
                        // but onLoaded has already fired.
                        LiteAbstractAD interstitialAD = ads.get(request.getRequestId());
                        if (interstitialAD != null) {
                            String apkUrl = interstitialAD.getApkInfoUrl();
                            if (interstitialAD != null && interstitialAD.getExtraInfo() != null && !TextUtils.isEmpty((String) interstitialAD.getExtraInfo().get(StringDecoder.decrypt2(new byte[]{}, 237)))) {
                                String extraValue = (String) interstitialAD.getExtraInfo().get(TextCipher.decode(new byte[]{}, 146));
                                request.putExtra(TextCipher.decode(new byte[]{}, 198), extraValue);
                            }
                            Logger2.info(TextCipher.decode(new byte[]{}, 86), TextCipher.decode(new byte[]{}, 246) + apkUrl);
                            // Bidding requests record the ad's own eCPM as the price. Other
                            // requests record the price set on the request. Both are turned into
                            // strings by concatenation with an empty string.
                            if (request.isBidding()) {//bid
                                AdStatsReporter.recordAd(request, apkUrl, interstitialAD.getECPM() + "");
                            } else {//normal
                                AdStatsReporter.recordAd(request, apkUrl, request.getPrice() + "");
                            }
                        }
                    }

                    @Override
                    public void onVideoCached() {
                        Logger2.info(TextCipher.decode(new byte[]{}, 125), StringDecoder.decrypt2(new byte[]{}, 102));
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        // Dropping the entry on no-fill means a later showAd for this request
                        // fails with onShowError, and onADClosed finds nothing to destroy.
                        ads.remove(request.getRequestId());
                        Logger2.info(TextCipher.decode(new byte[]{}, 111), TextCipher.decode(new byte[]{}, 8) + error.getErrorCode()
                                + StringDecoder.decrypt2(new byte[]{}, 103) + error.getErrorMsg());
                        String errorCode = String.valueOf(error.getErrorCode());
                        String errorMsg = error.getErrorMsg();
                        request.onLoadError(errorCode, errorMsg);
                    }

                    @Override
                    public void onADOpened() {
                        Logger2.info(TextCipher.decode(new byte[]{}, 195), TextCipher.decode(new byte[]{}, 179) + request.getRequestId());
                        // Only this sets the flag to true, which is what lets onADClosed report a
                        // completed show.
                        adShownFlags.put(request.getRequestId(), true);
                    }

                    @Override
                    public void onADExposure() {
                        Logger2.info(StringDecoder.decrypt2(new byte[]{}, 148), StringDecoder.decrypt2(new byte[]{}, 70) + request.getRequestId());
                        request.onExposed();
                        // Exposure uploads the stats that recordAd stored when the ad was
                        // received.
                        AdStatsReporter.uploadRecords(request);
                    }

                    @Override
                    public void onADClicked() {
                        Logger2.info(TextCipher.decode(new byte[]{}, 122), StringDecoder.decrypt2(new byte[]{}, 207) + request.getRequestId());
                        request.onClicked();
                    }

                    @Override
                    public void onADLeftApplication() {
                    }

                    @Override
                    public void onADClosed() {
                        Logger2.info(StringDecoder.decrypt2(new byte[]{}, 138), TextCipher.decode(new byte[]{}, 95));
                        // The null check is needed because unboxing a missing Boolean would throw.
                        // The flag is true only after onADOpened, since a render resets it to
                        // false. Removing it means a repeated close reports completion only once.
                        if (adShownFlags.get(request.getRequestId()) != null &&
                                adShownFlags.get(request.getRequestId())) {
                            adShownFlags.remove(request.getRequestId());
                            request.onShowCompleted();
                        }
                        // onClosed fires on every close, whether or not the show counted as
                        // completed.
                        request.onClosed();
                        UnifiedInterstitialAD interstitialAD = ads.get(request.getRequestId());
                        if (interstitialAD != null) {
                            Logger2.info(TextCipher.decode(new byte[]{}, 104),
                                    TextCipher.decode(new byte[]{}, 157));
                            // The ad is closed and destroyed, but its entry stays in the map, so a
                            // later showAd would still find this destroyed object.
                            interstitialAD.close();
                            interstitialAD.destroy();
                        }
                    }

                    @Override
                    public void onRenderSuccess() {
                        LiteAbstractAD interstitialAD = ads.get(request.getRequestId());
                        // For bidding, the ad's eCPM is the bid. The win and fail callback is set
                        // before the price is submitted so that either outcome reaches this
                        // request. For example, if getECPM returns 350, submitBidPrice(350) runs.
                        // onWin then calls onLoadSuccess, and onFail calls reportLoss.
                        if (request.isBidding()) {
                            if (interstitialAD == null) {
                                request.onLoadError("", StringDecoder.decrypt2(new byte[]{}, 13));
                                return;
                            }
                            int biddingPrice = interstitialAD.getECPM();
                            request.setBidCallback(new AdRequest.AdLoadCallback() {
                                @Override
                                public void onWin() {
                                    Logger2.info(TextCipher.decode(new byte[]{}, 20), StringDecoder.decrypt2(new byte[]{}, 0));
                                    request.onLoadSuccess();
                                }

                                @Override
                                public void onFail() {
                                    Logger2.info(TextCipher.decode(new byte[]{}, 175), TextCipher.decode(new byte[]{}, 128));
                                    reportLoss(ads, request);
                                }
                            });
                            // An eCPM of -1 is treated as having no usable price, so a load error
                            // is reported instead of a bid. Like the missing-ad return above, this
                            // also skips the flag reset at the end of the method.
                            if (biddingPrice == -1) {
                                request.onLoadError("", StringDecoder.decrypt2(new byte[]{}, 131));
                                return;
                            }
                            request.submitBidPrice(biddingPrice);
                        } else {
                            request.onLoadSuccess();
                        }
                        // 渲染成功才更新状态
                        adShownFlags.put(request.getRequestId(), false);
                    }

                    @Override
                    public void onRenderFail() {
                        // A render failure is reported as a load error with an empty code and
                        // message.
                        request.onLoadError("", "");
                    }
                });
        // The order here is store, configure, then load. The listener looks up this entry by
        // request id, and the video settings must be in place before loadAD starts.
        ads.put(request.getRequestId(), unifiedInterstitialAD);
        configureVideo(unifiedInterstitialAD);
        unifiedInterstitialAD.loadAD();
    }

    /**
     * Applies a default VideoOption and a maximum video duration of 10, and attaches a media
     * listener that only logs each video event at debug level.
     */
    private void configureVideo(UnifiedInterstitialAD interstitialAD) {
        Logger2.debug(StringDecoder.decrypt2(new byte[]{}, 24), StringDecoder.decrypt2(new byte[]{}, 254));
        interstitialAD.setVideoOption(new VideoOption.Builder()
                .build());
        interstitialAD.setMaxVideoDuration(10);
        interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {

            @Override
            public void onVideoStart() {
                Logger2.debug(TextCipher.decode(new byte[]{}, 4), StringDecoder.decrypt2(new byte[]{}, 75));
            }

            @Override
            public void onVideoReady(long l) {
                Logger2.debug(StringDecoder.decrypt2(new byte[]{}, 233), TextCipher.decode(new byte[]{}, 13) + l);
            }

            @Override
            public void onVideoPause() {
                Logger2.debug(TextCipher.decode(new byte[]{}, 57), TextCipher.decode(new byte[]{}, 126));
            }

            @Override
            public void onVideoLoading() {
                Logger2.debug(StringDecoder.decrypt2(new byte[]{}, 68), StringDecoder.decrypt2(new byte[]{}, 35));

            }

            @Override
            public void onVideoInit() {
                Logger2.debug(StringDecoder.decrypt2(new byte[]{}, 205), StringDecoder.decrypt2(new byte[]{}, 95));

            }

            @Override
            public void onVideoError(AdError adError) {
                Logger2.debug(TextCipher.decode(new byte[]{}, 176), StringDecoder.decrypt2(new byte[]{}, 67) + adError.getErrorCode()
                                + TextCipher.decode(new byte[]{}, 192)
                                + adError.getErrorMsg());
            }

            @Override
            public void onVideoComplete() {
                Logger2.debug(StringDecoder.decrypt2(new byte[]{}, 48), StringDecoder.decrypt2(new byte[]{}, 250));

            }

            @Override
            public void onVideoPageOpen() {
                Logger2.debug(StringDecoder.decrypt2(new byte[]{}, 170), StringDecoder.decrypt2(new byte[]{}, 103));

            }

            @Override
            public void onVideoPageClose() {
                Logger2.debug(StringDecoder.decrypt2(new byte[]{}, 129), TextCipher.decode(new byte[]{}, 75));

            }
        });

    }

    /**
     * This does not request an ad, which fetchAd does. It closes any ad held for the request and
     * reports a loss for it through reportLoss with the ad map.
     */
    public void loadAd(AdRequest request) {
        closeAd(request);
        reportLoss(ads, request);
    }

    /**
     * Fails with onShowError when no ad is stored for the request or the host has no activity.
     * Otherwise it reports a win before showing. The ad is shown on SdkManager's top activity, not
     * on the host's activity.
     */
    public void showAd(final AdRequest request, final ActivityHost activityHost) {
        UnifiedInterstitialAD interstitialAD = ads.get(request.getRequestId());
        if (interstitialAD == null || activityHost == null || activityHost.getActivity() == null) {
            request.onShowError("", TextCipher.decode(new byte[]{}, 175));
            return;
        }
        reportWin(ads, request);
        interstitialAD.show(SdkManager.getInstance().getTopActivity());
    }

    /**
     * Any Throwable from close is logged and not propagated. The map entry is kept, so the ad can
     * still be looked up afterward.
     */
    public void closeAd(AdRequest request) {
        try {
            if (ads.get(request.getRequestId()) != null) {
                ads.get(request.getRequestId()).close();
            }
        } catch (Throwable e) {
            Logger2.error(TextCipher.decode(new byte[]{}, 23), TextCipher.decode(new byte[]{}, 241) + e.getMessage());
        }
    }
}
