/*
 * Loads and shows rewarded video ads through the SDK's RewardVideoAD. queueAd either defers a
 * request or calls loadAd, which builds an ad, stores it in loadedAds under the request id and
 * starts loading. The listener moves the request through load, cache, bidding and show callbacks,
 * recording ECPM or price and reporting win or loss through the inherited reportWin and
 * reportLoss. showAdWithActivity makes the request the currentAd, clears rewarded, drops the ad
 * from loadedAds and shows it. Close and error callbacks then report to currentAd and send the
 * first deferred request in pendingAds back through queueAd.
 */
package app.ads.interstitial2;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.codec.text.TextDecoder;
import com.device.DeviceInfo;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.Field;
import java.util.Map;

import ad.bridge.ActivityHost;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import app.crypt.strings.codec.impl.StringDecoder;
import app.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoManager extends AdConfigManager {
    /**
     * Set by onReward, onVideoComplete or a matching error message, and reset only in
     * showAdWithActivity, so it describes the ad shown most recently.
     */
    private boolean rewarded = false;
    /**
     * Show-phase callbacks (click, expose, reward, close) report to this request rather than to
     * the request that created the listener.
     */
    public AdRequest currentAd;
    /**
     * Ads keyed by request id from creation in loadAd until they are shown or fail to load;
     * queueAd scans it to find placements already in use.
     */
    private final SparseArray<RewardVideoAD> loadedAds = new SparseArray<>();
    /**
     * Requests deferred by queueAd and keyed by id, so queueing the same id twice leaves one
     * entry.
     */
    private final SparseArray<AdRequest> pendingAds = new SparseArray<>();

    // Returns the value of the first String field declared on the ad, used as its placement id.
    private String getAdPosId(final RewardVideoAD rewardVideoAD) {
        Class<?> clazz = rewardVideoAD.getClass();
        Field[] fields = clazz.getDeclaredFields();
        try {
            for (Field field : fields) {
                // setAccessible lets non-public fields be read; the result depends on
                // getDeclaredFields order, which Java does not specify.
                Field nField = clazz.getDeclaredField(field.getName());
                nField.setAccessible(true);
                Object fieldObject = nField.get(rewardVideoAD);
                if (fieldObject instanceof String) {
                    return (String) fieldObject;
                }
            }
        } catch (NoSuchFieldException e) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 235), TextDecoder.decode(new byte[]{}, 224) + e.getMessage());
        } catch (IllegalAccessException e) {
            Logger2.debug(TextDecoder.decode(new byte[]{}, 180), TextDecoder.decode(new byte[]{}, 121) + e.getMessage());
        }
        // Null here never equals a request's placement id, so queueAd treats the ad as a different
        // placement.
        return null;
    }

    private void loadAd(AdRequest adRequest) {
        if (adRequest != null) {
            adRequest.prepare();
        }

        // The listener captures adRequest, so load-phase callbacks act on the request that built
        // this ad, while show-phase ones use currentAd.
        RewardVideoAD rewardVideoAD = new RewardVideoAD(AdManager2.getInstance().getApplication(), adRequest.getPosId(), new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 124), TextDecoder.decode(new byte[]{}, 222) + adRequest.getId());
                // Looked up in the map rather than captured, because the put happens after
                // construction; a missing entry turns the load into an error.
                RewardVideoAD loadedAd = loadedAds.get(adRequest.getId());

                if (loadedAd != null && loadedAd.getExtraInfo() != null) {
                    if (!TextUtils.isEmpty((String) loadedAd.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 123)))) {
                        adRequest.addExtra(TextDecoder.decode(new byte[]{}, 15), (String) loadedAd.getExtraInfo().get(TextDecoder.decode(new byte[]{}, 107)));
                    }
                }
                adRequest.markLoaded();
                if (loadedAd != null) {
                    String apkUrl = loadedAd.getApkInfoUrl();
                    Logger2.debugTraced(TextDecoder.decode(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 206) + apkUrl);
                    // Bidding requests record the SDK's ECPM and fixed-price ones record their
                    // configured price, both passed as strings.
                    if (adRequest.isBidding()) {
                        AdStatsReporter.recordAd(adRequest, apkUrl, loadedAd.getECPM() + "");
                    } else {
                        AdStatsReporter.recordAd(adRequest, apkUrl, adRequest.getPrice() + "");
                    }
                } else {
                    adRequest.onLoadError("", TextDecoder.decode(new byte[]{}, 169));
                }
            }

            @Override
            public void onVideoCached() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 247), StringDecoder.decode(new byte[]{}, 202) + adRequest.getId());
                RewardVideoAD rewardVideoAD = loadedAds.get(adRequest.getId());

                // Non-bidding requests are ready once the video is cached; bidding ones first
                // register win and fail callbacks, then report their ECPM.
                if (adRequest.isBidding()) {
                    if (rewardVideoAD == null) {
                        adRequest.onLoadError("", TextDecoder.decode(new byte[]{}, 139));
                        return;
                    }

                    // onWin marks the request ready; onFail reports a loss for this request
                    // against the shared map.
                    adRequest.setLoadCallback(new AdRequest.AdLoadCallback() {
                        @Override
                        public void onWin() {
                            Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 75), TextDecoder.decode(new byte[]{}, 138));
                            adRequest.notifyReady();
                        }

                        @Override
                        public void onFail() {
                            Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 153));
                            reportLoss(loadedAds, adRequest);
                        }
                    });

                    // An ECPM of -1 counts as a load failure, and the request stops before
                    // reporting any ECPM.
                    if (rewardVideoAD.getECPM() == -1) {
                        adRequest.onLoadError("", TextDecoder.decode(new byte[]{}, 154));
                        return;
                    }

                    adRequest.reportEcpm(rewardVideoAD.getECPM());
                } else {
                    adRequest.notifyReady();
                }
            }

            @Override
            public void onVideoComplete() {
                Logger2.debug(TextDecoder.decode(new byte[]{}, 245), TextDecoder.decode(new byte[]{}, 119) + currentAd.getId());
                rewarded = true;
            }

            @Override
            public void onError(AdError adError) {
                Logger2.debug(TextDecoder.decode(new byte[]{}, 106), TextDecoder.decode(new byte[]{}, 179) + adError.getErrorMsg());
                // Codes 4014 and 4015, or a single or multi mode request, count as display errors:
                // a matching message grants the reward, otherwise currentAd gets the error. Other
                // errors are load failures: the request fails, its ad leaves loadedAds and a
                // deferred request is retried.
                if (adError.getErrorCode() == 4015 || adError.getErrorCode() == 4014 || adRequest.getMode() == AdRequest.MODE_SINGLE || adRequest.getMode() == AdRequest.MODE_MULTI) {
                    if (adError.getErrorMsg().contains(TextDecoder.decode(new byte[]{}, 51))) {
                        rewarded = true;
                    } else {
                        if (currentAd != null) {
                            currentAd.onError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                        }
                    }
                } else {
                    adRequest.onLoadError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                    loadedAds.remove(adRequest.getId());
                    if (pendingAds.size() > 0) {
                        // SparseArray keeps keys ascending, so valueAt(0) is the deferred request
                        // with the lowest id; it is removed before queueAd, which may defer it
                        // again if its placement is still loaded.
                        AdRequest pending = pendingAds.valueAt(0);
                        pendingAds.remove(pending.getId());
                        queueAd(pending);
                    }
                }
            }

            @Override
            public void onADClick() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 117), TextDecoder.decode(new byte[]{}, 45));
                if (currentAd != null) {
                    currentAd.onClick();
                }
            }

            @Override
            public void onADShow() {
                Logger2.debug(TextDecoder.decode(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 126) + adRequest.getId());
            }

            @Override
            public void onADClose() {
                Logger2.debug(TextDecoder.decode(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 195) + currentAd.getId() + StringDecoder.decode(new byte[]{}, 28) + rewarded);
                // A close without a reward reaches currentAd as an error plus a short toast;
                // onClosed follows either way.
                if (rewarded) {
                    if (currentAd != null) {
                        currentAd.onClose();
                    }
                } else {
                    if (currentAd != null) {
                        currentAd.onError("", TextDecoder.decode(new byte[]{}, 48));
                    }
                    Toast.makeText(AdManager2.getInstance().getApplication(), TextDecoder.decode(new byte[]{}, 245), Toast.LENGTH_SHORT).show();
                }
                if (currentAd != null) {
                    currentAd.onClosed();
                }
                // Closing frees the shown placement, so the earliest deferred request is queued
                // now.
                if (pendingAds.size() > 0) {
                    AdRequest pending = pendingAds.valueAt(0);
                    pendingAds.remove(pending.getId());
                    queueAd(pending);
                }
            }

            @Override
            public void onADExpose() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 104), StringDecoder.decode(new byte[]{}, 192) + currentAd.getId());
                if (currentAd != null) {
                    currentAd.onExpose();
                    // Exposure uploads the stats that AdStatsReporter recorded for this request at
                    // load time.
                    AdStatsReporter.uploadRecords(currentAd);
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                rewarded = true;
                Logger2.debug(TextDecoder.decode(new byte[]{}, 88), TextDecoder.decode(new byte[]{}, 201) + map.toString() + TextDecoder.decode(new byte[]{}, 121) + currentAd.getId());
                if (currentAd != null) {
                    currentAd.onReward();
                }
            }
        });
        // The trace id and extras travel as custom data in the server-side verification options,
        // with the device identifier as user id; after a JSON failure, whatever was added is still
        // sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(TextDecoder.decode(new byte[]{}, 44), adRequest.getTraceId());
            jsonObject.put(TextDecoder.decode(new byte[]{}, 90), adRequest.getExtras());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Any Throwable from setting the options is logged, and loading goes on without them.
        try {
            rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(DeviceInfo.getDeviceIdentifier2()).setCustomData(jsonObject.toString()).build());
        } catch (Throwable th) {
            Logger2.debugMessage(TextDecoder.decode(new byte[]{}, 201), StringDecoder.decode(new byte[]{}, 69));
        }
        Logger2.debug(StringDecoder.decode(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 67) + adRequest.getId());
        // Stored before loadAD so the listener's lookups by request id find the ad.
        loadedAds.put(adRequest.getId(), rewardVideoAD);
        rewardVideoAD.loadAD();
    }

    /**
     * Only reports a loss for this request and displays nothing; showing goes through
     * showAdWithActivity.
     */
    public void showAd(final AdRequest adRequest) {
        reportLoss(loadedAds, adRequest);
    }

    public void showAdWithActivity(final AdRequest adRequest, ActivityHost activityHost) {
        Logger2.debug(TextDecoder.decode(new byte[]{}, 134), TextDecoder.decode(new byte[]{}, 4) + adRequest.getId());
        // Reset and switched before the checks, so even a failed show changes currentAd and cannot
        // keep an earlier reward.
        rewarded = false;
        currentAd = adRequest;
        RewardVideoAD rewardVideoAD = loadedAds.get(adRequest.getId());
        // Each failing condition gets its own message, checked in this order; an ad that has
        // already been shown cannot be shown again.
        if (rewardVideoAD == null || rewardVideoAD.hasShown() || activityHost == null || activityHost.getActivity() == null) {
            adRequest.onError("", rewardVideoAD == null ? StringDecoder.decode(new byte[]{}, 149) :
                    rewardVideoAD.hasShown() ? TextDecoder.decode(new byte[]{}, 151) : activityHost == null ? StringDecoder.decode(new byte[]{}, 36) :
                            activityHost.getActivity() == null ? StringDecoder.decode(new byte[]{}, 81) : TextDecoder.decode(new byte[]{}, 251));
            return;
        }
        // The win is reported and the ad leaves loadedAds before display, so a later queueAd for
        // the same placement is not deferred by this ad.
        reportWin(loadedAds, adRequest);
        loadedAds.remove(currentAd.getId());
        rewardVideoAD.showAD(activityHost.getActivity());
    }

    // Defers the request while an ad for the same placement is still loaded; otherwise loads it.
    public void queueAd(AdRequest adRequest) {
        Logger2.debug(TextDecoder.decode(new byte[]{}, 213), StringDecoder.decode(new byte[]{}, 103) + adRequest.getId());
        // y counts loaded ads with the same placement id. For example, with two loaded ads of
        // which one matches, y becomes 1, the request is deferred and loadAd is skipped; with no
        // match it falls through to loadAd.
        if (loadedAds.size() >= 1) {
            int y = 0;
            for (int x = 0; x < loadedAds.size(); x++) {
                RewardVideoAD rewardVideoAD = loadedAds.valueAt(x);
                if (!adRequest.getPosId().equals(getAdPosId(rewardVideoAD))) {
                } else {
                    Logger2.debug(TextDecoder.decode(new byte[]{}, 250), TextDecoder.decode(new byte[]{}, 56));
                    y++;
                    // Several matches put the same id again, which leaves one pending entry.
                    pendingAds.put(adRequest.getId(), adRequest);
                }
            }
            if (y != 0) {
                return;
            }
            Logger2.debug(StringDecoder.decode(new byte[]{}, 170), StringDecoder.decode(new byte[]{}, 142));
        }
        loadAd(adRequest);
    }
}
