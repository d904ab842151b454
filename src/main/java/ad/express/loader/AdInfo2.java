/*
 * Loads, caches and shows ByteDance full-screen video ads, keyed by the request's slot id. loadAd
 * builds an AdSlot from the screen size and the request's JSON extra. When the video is cached,
 * the ad is stored in adMap, and sequential requests get a callback that later settles a win or a
 * loss. showAd takes the stored ad, reports a win for sequential requests and plays it in the
 * current activity; closeAd, reportLoss and the close callback drop the entry. retryCount and
 * primeRit are instance state shared across successive loadAd calls, so they persist between
 * requests on the same instance.
 */
package ad.express.loader;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.d.wa.StringDecoder;
import com.quaneto.adapter.HeadlineAdAdapter;

import ad.box.util.BoxAdLoader;
import ad.bridge.ActivityHost;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;

import ads.sdk.internal.launch.SdkManager;

import app.text.StringCipher;

import app.util.DeviceInfo;
import app.util.IntPair;
import app.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全屏视频广告加载
 */

public class AdInfo2 extends SplashPlaceholder {

    /**
     * Holds one ad per slot id; a put for the same slot replaces the earlier ad, and the close,
     * loss and fail paths remove the entry.
     */
    public SparseArray<TTFullScreenVideoAd> adMap = new SparseArray<>();


    /**
     * Counts prime-slot loads that skipped the prime settings since they were last applied; it is
     * reset to zero whenever they are applied.
     */
    public int retryCount;
    /**
     * Taken from the code id of the first prime request and reused for later requests; nothing in
     * this class clears it.
     */
    public String primeRit;
    /**
     * Filled by initScreenSize at the start of each loadAd and passed to the builder as the
     * accepted image size.
     */
    public int imageWidth;
    public int imageHeight;

    /**
     * The cached ad is removed before the current activity is finished, so a later showAd for this
     * slot finds nothing.
     */
    public void closeAd(final AdRequest request) {
        adMap.remove(request.getSlotId());
        SdkManager.getInstance().getCurrentActivity().finish();
    }

    /**
     * A loss is reported only for sequential requests that still have a cached ad. The price comes
     * from BoxAdLoader applied to a value in the ad's media extra info, and the entry is removed
     * in every case.
     */
    public void reportLoss(AdRequest request) {
        if (request.isSequential()) {
            if (adMap.get(request.getSlotId()) != null) {
                adMap.get(request.getSlotId()).loss((double) BoxAdLoader.randomHighDelay((Integer) adMap.get(request.getSlotId()).getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 86))), StringCipher.decode(new byte[]{}, 108), null);
            }
        }
        adMap.remove(request.getSlotId());
    }

    public void showAd(final AdRequest request, final ActivityHost activity) {
        final TTFullScreenVideoAd ttFullScreenVideoAd = adMap.get(request.getSlotId());

        // The win is reported before the activity checks below, so it is sent even when the ad
        // then cannot be displayed.
        if (request.isSequential() && ttFullScreenVideoAd != null) {
            ttFullScreenVideoAd.win((double) BoxAdLoader.randomLowDelay((Integer) ttFullScreenVideoAd.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 45))));
        }

        if (ttFullScreenVideoAd != null) {
            // The host activity is only checked here; the ad itself is shown on SdkManager's
            // current activity, not on the host passed in.
            if (activity != null && activity.getActivity() != null) {
                //设置全屏视频广告交互回调
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        request.onShow();
                        Inspent.tjShowEvent(request);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Toast.makeText(AdManager2.getInstance().getApplication(), StringDecoder.decode(new byte[]{}, 212), Toast.LENGTH_SHORT).show();
                        request.onVideoBarClick();
                    }

                    @Override
                    public void onAdClose() {
                        Logger2.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 67));
                        request.onClosed();
                        adMap.remove(request.getSlotId());
                        request.onFinished();
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        Logger2.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 125));
                    }

                    //跳过视频回调
                    @Override
                    public void onSkippedVideo() {
                        Logger2.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 193));
                    }
                });

                //该方法直接展示广告
                ttFullScreenVideoAd.showFullScreenVideoAd(SdkManager.getInstance().getCurrentActivity());
            } else {
                Logger2.debugTraced(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 137));
            }
        } else {
            Logger2.debugTraced(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 105));
        }

    }

    public void loadAd(final AdRequest request) {
        // Must run first, because the builder below reads imageWidth and imageHeight.
        initScreenSize(SdkManager.getInstance().getCurrentActivity());
        Logger2.debug(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 67) + request.getSlotId());
        //创建全屏视频广告请求参数AdSlot
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(request.getCodeId()) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setExpressViewAcceptedSize(500, 500)//期望模版广告view的size,单位dp
                .setUserID(StringDecoder.decode(new byte[]{}, 125))//用户id
                .setMediaExtra(StringDecoder.decode(new byte[]{}, 73)) //附加参数
                .setAdLoadType(TTAdLoadType.PRELOAD)//预加载
                .setOrientation(2);//期望视频的播放方向

        // A missing or empty extra skips the prime logic entirely. Malformed JSON or a missing
        // prime field is caught below, and the slot keeps the builder defaults.
        String adData = request.getExtra(StringCipher.decode(new byte[]{}, 241));
        if (!TextUtils.isEmpty(adData)) {
            try {
                JSONObject json = new JSONObject(adData);
                int prime = json.getInt(StringCipher.decode(new byte[]{}, 92));//是否主代码位
                int max = 0;
                // The max field is optional; when it is absent, max stays 0 and the prime settings
                // are applied on every prime load.
                try {
                    max = json.getInt(StringDecoder.decode(new byte[]{}, 76));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (prime == 1) { //是主代码位
                    if (primeRit == null) {
                        primeRit = request.getCodeId();
                    }

                    // The prime settings apply when there is no limit, when the request is not
                    // sequential, or on the max-th sequential attempt. Example with max 3:
                    // retryCount goes from 0 to 1, then from 1 to 2, and the third call sees 2 + 1
                    // >= 3, applies them and resets the counter to 0.
                    if (max == 0 || !request.isSequential() || retryCount + 1 >= max) {
                        if (request.isSequential()) {
                            Logger2.debug(HeadlineAdAdapter.TAG, request.describe() + StringDecoder.decode(new byte[]{}, 60) + max);
                        }
                        adSlotBuilder.setPrimeRit(primeRit);
                        // Integer.valueOf throws NumberFormatException when this extra is missing
                        // or not numeric. That is not a JSONException, so the catch blocks here do
                        // not handle it.
                        adSlotBuilder.setAdloadSeq(Integer.valueOf(request.getExtra(StringCipher.decode(new byte[]{}, 17))));
                        Logger2.debug(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 200) + primeRit + StringCipher.decode(new byte[]{}, 142) + request.getExtra(StringCipher.decode(new byte[]{}, 76)));
                        retryCount = 0;
                    } else {
                        retryCount++;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        AdSlot adSlot = adSlotBuilder.build();

        //创建全屏视频广告加载器
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdManager2.getInstance().getApplication());

        //请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger2.debugMessage(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 118) + code + StringCipher.decode(new byte[]{}, 12) + message);
                request.notifyError(String.valueOf(code), message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The creative id is copied into the request only when the ad and its extra info
                // exist and the value is non-empty.
                if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 49)))) {
                    String crid = (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 53));
                    request.setExtra(StringCipher.decode(new byte[]{}, 136), crid);
                }

                request.onLoaded();
                // Sequential requests report a value from the ad's extra info, while the others
                // report the request's own ad id.
                if (request.isSequential()) {
                    Inspent.tjEvent(request, "" + ad.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 71)));
                } else {
                    Inspent.tjEvent(request, "" + request.getAdId());
                }
            }

            //视频资源缓存到本地的回调
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Logger2.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 115) + (Integer) ad.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 139)));

                // Storing the ad here rather than in onFullScreenVideoAdLoad means showAd only
                // finds ads whose video has been cached locally.
                adMap.put(request.getSlotId(), ad);
                if (request.isSequential()) {
                    if (ad == null) {
                        request.notifyError("", StringDecoder.decode(new byte[]{}, 194));
                    } else {
                        // For sequential requests, success is deferred. The caller later triggers
                        // onWin, which notifies success, or onFail, which reports a loss and drops
                        // the cached ad.
                        request.setLoadCallback(new AdRequest.AdLoadCallback() {
                            @Override
                            public void onFail() {
                                Logger2.debugTraced(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 60));
                                if (adMap.get(request.getSlotId()) != null) {
                                    adMap.get(request.getSlotId()).loss((double) BoxAdLoader.randomHighDelay((Integer) adMap.get(request.getSlotId()).getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 33))), StringCipher.decode(new byte[]{}, 153), null);
                                }
                                adMap.remove(request.getSlotId());
                            }

                            @Override
                            public void onWin() {
                                Logger2.debugTraced(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 189));
                                request.notifySuccess();
                            }
                        });
                        // The bid price read from the ad's extra info becomes the request's price;
                        // when it is absent, the request is failed instead of being priced.
                        if (ad.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 135)) != null) {
                            request.setBidPrice((Integer) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 246)));
                        } else {
                            request.notifyError("", StringCipher.decode(new byte[]{}, 103));
                        }
                    }
                } else {
                    // Non-sequential requests succeed as soon as the video is cached, with no win
                    // or loss step.
                    request.notifySuccess();
                }
            }

            // This no-argument overload does nothing; only the overload that receives the ad
            // stores it.
            @Override
            public void onFullScreenVideoCached() {
            }
        });

    }

    /**
     * The activity parameter is unused; the size comes from the application context through
     * DeviceInfo.
     */
    public void initScreenSize(Activity context) {
        IntPair size = DeviceInfo.getScreenSize(AdManager2.getInstance().getApplication());

        this.imageWidth = size.getFirst();
        this.imageHeight = size.getSecond();
    }
}
