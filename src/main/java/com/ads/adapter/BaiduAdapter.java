/*
 * Routes ad work by type string to one of six per-format managers, which init creates, so init
 * must run before loadAD, closeAD, clearTimeOutAd or openAD, or those calls hit null fields.
 * loadAdSource hands the response config to a static SDK initializer, and openSplash goes through
 * a singleton that does not touch the managers. Each routing method maps the type to a small kind
 * number using a hash switch and then acts on that number. loadAD and openAD report unknown types
 * through loadFail or openFail, while clearTimeOutAd ignores them.
 */
package com.ads.adapter;

import android.app.Activity;

import com.text.codec.StringTable;

import app.util.Logger2;
import adcore.support.text.codec.StringDecoder;
import app.util.HandlerUtils;
import ad.bridge.AdSource;
import ad.bridge.ActivityHost;
import ad.bridge.AdRequest;
import ad.bridge.ResponseParser;
import ad.express.loader2.RewardVideoManager;
import ad.express.loader2.FullScreenAdManager;
import ad.express.loader2.ExpressAdProvider;
import ad.express.loader2.SplashAdController;
import ad.express.loader2.AdSdkInitializer;
import ad.express.loader2.FeedAdLoader;
import ad.express.loader2.InterstitialAdManager;
import ad.express.loader2.SplashAdManager;

/**
 * 百度广告
 */
public class BaiduAdapter extends AdSource {
    /**
     * Decoded once, when the class loads.
     */
    private static final String adapterName = StringDecoder.decrypt2(new byte[]{}, 165);
    /**
     * Tag passed to every Logger2 call in this class except the else branch of closeAD.
     */
    public static String TAG = "ad-baidu";
    private boolean inited;
    /**
     * The six managers stay null until init; each one receives every request for its own kind.
     */
    private FeedAdLoader baiduNative;
    private SplashAdController baiduSplash;
    private InterstitialAdManager baiduPlaque;
    private FullScreenAdManager baiduPlaqueVideo;
    private RewardVideoManager baiduRewardVideo;
    private ExpressAdProvider baiduNativeModel;

    @Override
    public String getName() {
        return StringDecoder.decrypt2(new byte[]{}, 17);
    }

    @Override
    public boolean init(Activity activity) {
        // Each call to init builds fresh managers and replaces any built by an earlier call, along
        // with whatever state those held.
        baiduNative = new FeedAdLoader();
        baiduSplash = new SplashAdController();
        baiduPlaque = new InterstitialAdManager();
        baiduRewardVideo = new RewardVideoManager();
        baiduPlaqueVideo = new FullScreenAdManager();
        baiduNativeModel = new ExpressAdProvider();

        // Runs only after all six managers exist, so work that the superclass triggers during init
        // already finds them in place.
        super.init(activity);
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false on every call, without checking any ad state.
        return false;
    }

    @Override
    public void loadAdSource(ResponseParser adInfo) {
        Logger2.log(TAG, StringTable.decode(new byte[]{}, 141));
        // Touches none of the manager fields, so it does not depend on init having run first.
        AdSdkInitializer.initSdk(adInfo.getConfig());
    }

    @Override
    public void checkAD(AdRequest type) {

    }

    @Override
    public void openSplash(String platformId, String configId, String count, String jsonData) {
        Logger2.log(TAG, StringDecoder.decrypt2(new byte[]{}, 217) + platformId);
        // Uses the SplashAdManager singleton rather than baiduSplash, and passes count along while
        // ignoring jsonData.
        SplashAdManager.getInstance().loadSplashAd(platformId, configId, count);
    }

    @Override
    public void loadAD(AdRequest adInfo) {
        String type = adInfo.getType();
        Logger2.log(TAG, StringDecoder.decrypt2(new byte[]{}, 144) + type);
        // the hash picks the candidate, the decoded name confirms it
        int adKind;
        // String hashes can collide, so a type whose hash is 108417 but whose text does not match
        // the decoded name gets -1, falls to default below, and ends in loadFail.
        switch (type.hashCode()) {
            case -985760068:
                adKind = type.equals(StringTable.decode(new byte[]{}, 182)) ? 0 : -1;
                break;
            case -895866265:
                adKind = type.equals(StringTable.decode(new byte[]{}, 155)) ? 1 : -1;
                break;
            case 108417:
                adKind = type.equals(StringTable.decode(new byte[]{}, 183)) ? 2 : -1;
                break;
            case 112202875:
                adKind = type.equals(StringDecoder.decrypt2(new byte[]{}, 138)) ? 3 : -1;
                break;
            case 115328330:
                adKind = type.equals(StringTable.decode(new byte[]{}, 85)) ? 4 : -1;
                break;
            case 433879839:
                adKind = type.equals(StringDecoder.decrypt2(new byte[]{}, 175)) ? 5 : -1;
                break;
            default:
                adKind = -1;
                break;
        }
        // Kinds 0 to 5 map to plaque, splash, native, reward video, native model and plaque video.
        switch (adKind) {
            case 0:
                baiduPlaque.loadAd(adInfo);
                break;
            case 1:
                // Kinds 1, 3 and 5 are posted with a 500 ms delay, so loadAD returns before these
                // loads begin; the Runnable captures adInfo and uses it once the delay ends.
                HandlerUtils.postDelayed2(
                        new Runnable() {
                            @Override
                            public void run() {
                                baiduSplash.loadAd(adInfo);
                            }
                        }
                        , 500L);
                break;
            case 2:
                baiduNative.loadAd(adInfo);
                break;
            case 3:
                HandlerUtils.postDelayed2(
                        new Runnable() {
                            @Override
                            public void run() {
                                baiduRewardVideo.loadAd(adInfo);
                            }
                        }, 500L);
                break;
            case 4:
                baiduNativeModel.loadAd(adInfo);
                break;
            case 5:
                HandlerUtils.postDelayed2(
                        new Runnable() {
                            @Override
                            public void run() {
                                baiduPlaqueVideo.loadAd(adInfo);
                            }
                        }, 500L);
                break;
            default:
                // Called for every type that matched no case, with an empty string as the first
                // argument.
                adInfo.loadFail("", StringDecoder.decrypt2(new byte[]{}, 3));
                break;
        }
    }

    @Override
    public void closeAD(AdRequest adInfo) {
        String type = adInfo.getType();
        // Only one type gets a real close, handled by the native loader; every other type is just
        // logged under a separate decoded tag.
        if (type.equals(StringTable.decode(new byte[]{}, 2))) {
            baiduNative.handleClose(adInfo);
        } else {
            Logger2.log(StringDecoder.decrypt2(new byte[]{}, 122), StringTable.decode(new byte[]{}, 3));
        }
    }

    @Override
    public void clearTimeOutAd(AdRequest info) {
        String type = info.getType();
        int adKind;
        // Uses the same six hash constants as loadAD, but the names it compares against are
        // decoded separately.
        switch (type.hashCode()) {
            case -985760068:
                adKind = type.equals(StringDecoder.decrypt2(new byte[]{}, 19)) ? 0 : -1;
                break;
            case -895866265:
                adKind = type.equals(StringTable.decode(new byte[]{}, 211)) ? 1 : -1;
                break;
            case 108417:
                adKind = type.equals(StringTable.decode(new byte[]{}, 187)) ? 2 : -1;
                break;
            case 112202875:
                adKind = type.equals(StringDecoder.decrypt2(new byte[]{}, 140)) ? 3 : -1;
                break;
            case 115328330:
                adKind = type.equals(StringDecoder.decrypt2(new byte[]{}, 95)) ? 4 : -1;
                break;
            case 433879839:
                adKind = type.equals(StringTable.decode(new byte[]{}, 213)) ? 5 : -1;
                break;
            default:
                adKind = -1;
                break;
        }
        // The action differs by kind: plaque preloads, splash and reward video cancel, native
        // updates its response, native model stores or removes, and plaque video reloads. With no
        // default case, unmatched types are silently dropped.
        switch (adKind) {
            case 0:
                baiduPlaque.preloadAd(info);
                break;
            case 1:
                baiduSplash.cancelAd(info);
                break;
            case 2:
                baiduNative.updateResponse(info);
                break;
            case 3:
                baiduRewardVideo.cancelAd(info);
                break;
            case 4:
                baiduNativeModel.storeOrRemove(info);
                break;
            case 5:
                baiduPlaqueVideo.reloadAd(info);
                break;
        }
    }

    @Override
    public void openAD(AdRequest adInfo, ActivityHost activity) {
        String type = adInfo.getType();
        // Logs the ad id alongside the type, so the open can be traced back to a specific load.
        Logger2.log(TAG, StringDecoder.decrypt2(new byte[]{}, 67) + type + StringTable.decode(new byte[]{}, 44) + adInfo.getAdId());
        int adKind;
        // Only five hash cases appear here and 115328330 is not among them, so a type with that
        // hash gets -1 and is sent to openFail.
        switch (type.hashCode()) {
            case -985760068:
                adKind = type.equals(StringDecoder.decrypt2(new byte[]{}, 58)) ? 0 : -1;
                break;
            case -895866265:
                adKind = type.equals(StringDecoder.decrypt2(new byte[]{}, 144)) ? 1 : -1;
                break;
            case 108417:
                adKind = type.equals(StringDecoder.decrypt2(new byte[]{}, 195)) ? 2 : -1;
                break;
            case 112202875:
                adKind = type.equals(StringDecoder.decrypt2(new byte[]{}, 77)) ? 3 : -1;
                break;
            case 433879839:
                adKind = type.equals(StringTable.decode(new byte[]{}, 2)) ? 4 : -1;
                break;
            default:
                adKind = -1;
                break;
        }
        // Kind 4 here goes to the plaque video manager, which is kind 5 in loadAD and
        // clearTimeOutAd.
        switch (adKind) {
            case 0:
                baiduPlaque.showAd(adInfo, activity);
                break;
            case 1:
                baiduSplash.showAd(adInfo, activity);
                break;
            case 2:
                // nothing to open for this type
                break;
            case 3:
                // Reward video and plaque video are shown without the ActivityHost, whereas plaque
                // and splash receive it.
                baiduRewardVideo.showAd(adInfo);
                break;
            case 4:
                baiduPlaqueVideo.showAd(adInfo);
                break;
            default:
                // Reached for unmatched types and for a hash match whose decoded name differs,
                // with an empty string as the first argument.
                adInfo.openFail("", StringTable.decode(new byte[]{}, 185));
                break;

        }
    }

}
