/*
 * Routes ad requests from the AdSource bridge to six per-format agents and to two singletons,
 * SplashAdManager and NativeAdManager. init builds the agents, and loadAdSource applies a privacy
 * setting and starts the SDK. loadAD, openAD, closeAD and clearTimeOutAd each turn req.getType()
 * into a local index and call one handler. The same type hash can get a different index in each
 * method, so an index only has meaning inside the method that set it. Calls routed to an agent
 * field need init to have run, or that field is still null.
 */
package com.torvitec;

import android.app.Activity;

import app.crypt.strings.codec.core.StringDecoder;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;
import java.util.Map;

import app.ads.interstitial2.RewardVideoManager;
import app.ads.interstitial2.SplashAdManager;
import app.ads.interstitial2.NativeAdManager;
import app.ads.interstitial2.NativeExpressLoader;
import app.ads.interstitial2.NativeAdBinder;
import app.ads.interstitial2.GdtInterstitialAdapter;
import app.ads.interstitial2.AdSdkInitializer;
import app.ads.interstitial2.BannerAdManager;
import app.ads.interstitial2.AdCallback;
import lib.log.android.core.impl.output.Logger2;
import ad.bridge.AdSource;
import ad.bridge.AdRequest;
import ad.bridge.ActivityHost;
import ad.bridge.ResponseParser;

public class GdtAdapter extends AdSource {
    /**
     * TAG and adapterName are decoded once, when the class is initialised.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, 48);
    private static final String adapterName = com.d.wa.StringDecoder.decode(new byte[]{}, 47);

    /**
     * These six fields stay null until init, and each init call replaces them with new instances.
     */
    private RewardVideoManager mGDTVideoAgent;
    private NativeExpressLoader mGDTNativeExpressAgent;
    private NativeAdBinder mGDTMsgNativeAgent;
    private GdtInterstitialAdapter mGDTPlaqueAgent;
    private AdCallback mGDTPlaqueVideoAgent;
    private BannerAdManager mGDTBannerAgent;

    /**
     * Does nothing for this source; the request is not examined.
     */
    @Override
    public void checkAD(AdRequest param) {

    }

    @Override
    public void clearTimeOutAd(AdRequest req) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 147), StringDecoder.decode(new byte[]{}, 143));
        // A null type fails with NullPointerException at hashCode below, before any agent is
        // reached.
        String sourceType = req.getType();
        // The type is matched by its hash first, then by the decoded string
        int index;
        // A hash that matches but fails its equals check gives -1, the same as an unknown hash, so
        // a different string with a colliding hash is rejected.
        switch (sourceType.hashCode()) {
            case -1396342996:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 119)) ? 0 : -1;
                break;
            case -985760068:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 176)) ? 1 : -1;
                break;
            case -895866265:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 29)) ? 2 : -1;
                break;
            case 108417:
                index = sourceType.equals(com.d.wa.StringDecoder.decode(new byte[]{}, 182)) ? 3 : -1;
                break;
            case 112202875:
                index = sourceType.equals(com.d.wa.StringDecoder.decode(new byte[]{}, 199)) ? 4 : -1;
                break;
            case 115328330:
                index = sourceType.equals(com.d.wa.StringDecoder.decode(new byte[]{}, 163)) ? 5 : -1;
                break;
            case 433879839:
                index = sourceType.equals(com.d.wa.StringDecoder.decode(new byte[]{}, 77)) ? 6 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Example: a type hashing to -1396342996 that passes its check gets index 0 here and goes
        // to mGDTBannerAgent.show; the same hash reaches the banner agent in closeAD, loadAD and
        // openAD too, under indices 2, 1 and 1.
        switch (index) {
            case 0:
                mGDTBannerAgent.show(req);
                break;
            case 1:
                mGDTPlaqueAgent.loadAd(req);
                break;
            case 2:
                // The splash case goes through the shared SplashAdManager instance rather than an
                // agent field, so it does not depend on init.
                SplashAdManager.getInstance().showFromCache(req);
                break;
            case 3:
                mGDTMsgNativeAgent.reportLoss(req);
                break;
            case 4:
                mGDTVideoAgent.showAd(req);
                break;
            case 5:
                mGDTNativeExpressAgent.notifyAdLoss(req);
                break;
            case 6:
                mGDTPlaqueVideoAgent.show(req);
                break;
            default:
                break;
        }
    }

    @Override
    public void closeAD(AdRequest req) {
        String sourceType = req.getType();
        // The type and request id are logged before dispatch, so a type that matches nothing still
        // leaves a log entry.
        Logger2.debug(com.d.wa.StringDecoder.decode(new byte[]{}, 171), com.d.wa.StringDecoder.decode(new byte[]{}, 77) + sourceType + com.d.wa.StringDecoder.decode(new byte[]{}, 30) + req.getId());

        // The type is matched by its hash first, then by the decoded string
        int index;
        // closeAD recognises eleven hashes, more than the other dispatchers, including -1643404568
        // and -2143881299, which appear in no other method.
        switch (sourceType.hashCode()) {
            case -2143881299:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 145)) ? 3 : -1;
                break;
            case -1733298371:
                index = sourceType.equals(com.d.wa.StringDecoder.decode(new byte[]{}, 8)) ? 7 : -1;
                break;
            case -1643404568:
                index = sourceType.equals(com.d.wa.StringDecoder.decode(new byte[]{}, 83)) ? 1 : -1;
                break;
            case -1396342996:
                index = sourceType.equals(com.d.wa.StringDecoder.decode(new byte[]{}, 183)) ? 2 : -1;
                break;
            case -985760068:
                index = sourceType.equals(com.d.wa.StringDecoder.decode(new byte[]{}, 131)) ? 6 : -1;
                break;
            case -895866265:
                index = sourceType.equals(com.d.wa.StringDecoder.decode(new byte[]{}, 73)) ? 0 : -1;
                break;
            case 108417:
                index = sourceType.equals(com.d.wa.StringDecoder.decode(new byte[]{}, 50)) ? 5 : -1;
                break;
            case 112202875:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 135)) ? 9 : -1;
                break;
            case 115328330:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 88)) ? 4 : -1;
                break;
            case 433879839:
                index = sourceType.equals(com.d.wa.StringDecoder.decode(new byte[]{}, 47)) ? 8 : -1;
                break;
            case 2027751386:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 147)) ? 10 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Only indices 0, 2, 5, 6 and 8 reach a handler; types mapped to 1, 3, 4, 7, 9 or 10, and
        // any unmatched type, leave the request as it is.
        switch (index) {
            case 0:
                SplashAdManager.getInstance().dismissAndClear(req);
                break;
            case 2:
                mGDTBannerAgent.destroy2(req);
                break;
            case 5:
                mGDTMsgNativeAgent.closeAd(req);
                break;
            case 6:
                mGDTPlaqueAgent.closeAd(req);
                break;
            case 8:
                mGDTPlaqueVideoAgent.onReleased(req);
                break;
            default:
                break;
        }
    }

    @Override
    public String getName() {
        // Decodes the name on every call rather than reading adapterName.
        return com.d.wa.StringDecoder.decode(new byte[]{}, 92);
    }

    @Override
    public boolean init(Activity activity) {
        // The base result is discarded, so this method returns true whatever the base init
        // reports.
        super.init(activity);
        mGDTVideoAgent = new RewardVideoManager();
        mGDTNativeExpressAgent = new NativeExpressLoader();
        mGDTMsgNativeAgent = new NativeAdBinder();
        mGDTPlaqueAgent = new GdtInterstitialAdapter();
        mGDTPlaqueVideoAgent = new AdCallback();
        mGDTBannerAgent = new BannerAdManager();
        return true;
    }

    @Override
    public void loadAD(AdRequest req) {
        String sourceType = req.getType();
        Logger2.debug(com.d.wa.StringDecoder.decode(new byte[]{}, 153), com.d.wa.StringDecoder.decode(new byte[]{}, 24) + sourceType);
        // The type is matched by its hash first, then by the decoded string
        int index;
        switch (sourceType.hashCode()) {
            case -1733298371:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 22)) ? 0 : -1;
                break;
            case -1396342996:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 65)) ? 1 : -1;
                break;
            case -985760068:
                index = sourceType.equals(com.d.wa.StringDecoder.decode(new byte[]{}, 44)) ? 2 : -1;
                break;
            case -895866265:
                index = sourceType.equals(com.d.wa.StringDecoder.decode(new byte[]{}, 131)) ? 3 : -1;
                break;
            case 108417:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 205)) ? 4 : -1;
                break;
            case 3091780:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 55)) ? 5 : -1;
                break;
            case 112202875:
                index = sourceType.equals(com.d.wa.StringDecoder.decode(new byte[]{}, 74)) ? 6 : -1;
                break;
            case 115328330:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 209)) ? 7 : -1;
                break;
            case 433879839:
                index = sourceType.equals(com.d.wa.StringDecoder.decode(new byte[]{}, 147)) ? 8 : -1;
                break;
            case 2027751386:
                index = sourceType.equals(com.d.wa.StringDecoder.decode(new byte[]{}, 131)) ? 9 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Several indices share a handler: 0 and 8 go to mGDTPlaqueVideoAgent.requestAd, 4 and 5
        // to mGDTMsgNativeAgent.loadAd, and 6 and 9 to mGDTVideoAgent.queueAd. Example: hash
        // 3091780, listed only in loadAD, gives index 5 when its check passes and so loads through
        // mGDTMsgNativeAgent.
        switch (index) {
            case 0:
            case 8:
                mGDTPlaqueVideoAgent.requestAd(req);
                break;
            case 1:
                mGDTBannerAgent.refresh(req);
                break;
            case 2:
                mGDTPlaqueAgent.fetchAd(req);
                break;
            case 3:
                SplashAdManager.getInstance().preload(req);
                break;
            case 4:
            case 5:
                mGDTMsgNativeAgent.loadAd(req);
                break;
            case 6:
            case 9:
                mGDTVideoAgent.queueAd(req);
                break;
            case 7:
                mGDTNativeExpressAgent.loadAd(req);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadAdSource(ResponseParser resp) {
        // A single entry set to false is handed to GlobalSetting.setAgreeReadPrivacyInfo.
        Map<String,Boolean> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, 62), false);
        // This runs before AdSdkInitializer.init, so the setting is already registered when the
        // SDK is started with resp.getAppId().
        GlobalSetting.setAgreeReadPrivacyInfo(map);
        Logger2.info(StringDecoder.decode(new byte[]{}, 95), com.d.wa.StringDecoder.decode(new byte[]{}, 181));
        AdSdkInitializer.init(resp.getAppId());
    }

    @Override
    public boolean onBackPressed() {
        // The non-short-circuit | reads both flags; the result is true while the splash is shown
        // or a native load is running.
        return SplashAdManager.getInstance().splashShown | NativeAdManager.getInstance().loading;
    }

    @Override
    public void openAD(AdRequest req, ActivityHost host) {
        String sourceType = req.getType();
        Logger2.debug(StringDecoder.decode(new byte[]{}, 172), com.d.wa.StringDecoder.decode(new byte[]{}, 114) + sourceType + StringDecoder.decode(new byte[]{}, 121) + req.getId());
        // The type is matched by its hash first, then by the decoded string
        int index;
        // Types that openAD does not list, such as those hashing to 108417 or 115328330, get -1
        // and are not shown.
        switch (sourceType.hashCode()) {
            case -1733298371:
                index = sourceType.equals(com.d.wa.StringDecoder.decode(new byte[]{}, 56)) ? 0 : -1;
                break;
            case -1396342996:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 171)) ? 1 : -1;
                break;
            case -985760068:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 107)) ? 2 : -1;
                break;
            case -895866265:
                index = sourceType.equals(com.d.wa.StringDecoder.decode(new byte[]{}, 135)) ? 3 : -1;
                break;
            case 112202875:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 218)) ? 4 : -1;
                break;
            case 433879839:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 128)) ? 5 : -1;
                break;
            case 2027751386:
                index = sourceType.equals(StringDecoder.decode(new byte[]{}, 13)) ? 6 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Indices 0 and 5 share mGDTPlaqueVideoAgent.showOnActivity, and 4 and 6 share
        // mGDTVideoAgent.showAdWithActivity; host is passed unchanged to every handler.
        switch (index) {
            case 0:
            case 5:
                mGDTPlaqueVideoAgent.showOnActivity(req, host);
                break;
            case 1:
                mGDTBannerAgent.showIn(req, host);
                break;
            case 2:
                mGDTPlaqueAgent.showAd(req, host);
                break;
            case 3:
                SplashAdManager.getInstance().showWithHost(req, host);
                break;
            case 4:
            case 6:
                mGDTVideoAgent.showAdWithActivity(req, host);
                break;
            default:
                break;
        }
    }

    @Override
    public void openSplash(String splashUUID, String appId, String posId, String ext) {
        // ext must be non-null, since equals is called on it; only an exact match with the decoded
        // constant takes the SplashAdManager path, and any other value goes to
        // NativeAdManager.loadAd with the same three ids.
        if (ext.equals(StringDecoder.decode(new byte[]{}, 195))) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 78), com.d.wa.StringDecoder.decode(new byte[]{}, 48));
            SplashAdManager.getInstance().show(splashUUID, appId, posId);
        } else {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 182), com.d.wa.StringDecoder.decode(new byte[]{}, 100));
            NativeAdManager.getInstance().loadAd(splashUUID, appId, posId);
        }
    }
}
