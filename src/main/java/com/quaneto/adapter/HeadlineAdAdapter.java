/*
 * Routes ad requests to per-format loaders by ad type: load, show, close and timeout cleanup, plus
 * splash and back-key handling. loadAD, openAD, closeAD and clearTimeOutAd each read the request
 * type and pick an index in two steps, first by hashCode and then by an equals check against a
 * string from StringDecoder.decode or StringCipher.decrypt2. They then call the loader matching
 * that index. The loader fields are created in init, and every path that uses them needs init to
 * have run first. Splash and overlay objects come from getInstance, so their state is shared
 * outside this adapter.
 */
package com.quaneto.adapter;

import android.app.Activity;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.Inspent;
import com.device.DeviceInfo;
import com.text.codec.StringDecoder;

import ad.bridge.ActivityHost;
import ad.bridge.AdRequest;
import ad.bridge.AdSource;
import ad.bridge.ResponseParser;
import app.util.Logger2;
import ad.express.loader.AdInfo2;
import ad.express.loader.AdManager;
import ad.express.loader.BannerAdManager;
import ad.express.loader.ExpressAdLoader;
import ad.express.loader.ExpressDrawLoader;
import ad.express.loader.NativeAdLoader;
import ad.express.loader.NativeAdOverlay;
import ad.express.loader.NativeFeedLoader;
import ad.express.loader.RewardVideoLoader;
import ad.express.loader.SplashAdManager;
import ad.express.loader.SplashAdManager2;
import ad.text.crypt.strings.codec.StringCipher;

public class HeadlineAdAdapter extends AdSource {
    public static String TAG = "ad-headline";
    public static final String adapterName = StringDecoder.decode(new byte[]{}, 63);
    /**
     * The loader fields stay null until init assigns them. Any dispatch that reaches one before
     * init throws NullPointerException. Paths that only use SplashAdManager.getInstance() do not
     * depend on init.
     */
    private ExpressAdLoader headlineMsgModel;
    private NativeAdLoader mHeadlineNative;
    private ExpressDrawLoader headlineDraw;
    /**
     * One instance serves two different type strings in each dispatch method: indices 1/6 in
     * clearTimeOutAd, 7/8 in closeAD and 4/10 in loadAD.
     */
    private AdInfo2 mHeadlinePlaqueVideo;
    private BannerAdManager headlineBanner;
    private RewardVideoLoader mHeadlineVideo;
    private NativeFeedLoader mHeadlineMsgNative;
    private SharedPreferences.Editor edit;
    private SharedPreferences sp;

    /**
     * Has no body, so a call changes nothing for this source.
     */
    @Override
    public void checkAD(AdRequest publicPro) {

    }

    @Override
    public void clearTimeOutAd(AdRequest publicPro) {
        // A null type throws NullPointerException at hashCode before any loader is touched.
        String type = publicPro.getType();
        // Ad type is matched by hash first, then confirmed against the decoded type name
        int index;
        // Index numbers are local to each method and do not carry across methods. For example,
        // hash -895866265 gives index 2 here, 0 in closeAD and openAD, and 5 in loadAD. Each of
        // those leads to SplashAdManager.
        switch (type.hashCode()) {
            case -1396342996:
                // A type whose hash matches but whose equals check fails gets -1, so nothing is
                // cleaned up.
                index = type.equals(StringDecoder.decode(new byte[]{}, 2)) ? 0 : -1;
                break;
            case -985760068:
                index = type.equals(StringDecoder.decode(new byte[]{}, 171)) ? 1 : -1;
                break;
            case -895866265:
                index = type.equals(StringDecoder.decode(new byte[]{}, 185)) ? 2 : -1;
                break;
            case 108417:
                index = type.equals(StringCipher.decrypt2(new byte[]{}, 137)) ? 3 : -1;
                break;
            case 112202875:
                index = type.equals(StringCipher.decrypt2(new byte[]{}, 172)) ? 4 : -1;
                break;
            case 115328330:
                index = type.equals(StringDecoder.decode(new byte[]{}, 40)) ? 5 : -1;
                break;
            case 433879839:
                index = type.equals(StringCipher.decrypt2(new byte[]{}, 17)) ? 6 : -1;
                break;
            // Hashes 3091780, -2143881299, -1733298371, -1643404568 and 2027751386 have no case
            // here, so those types get no timeout cleanup.
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                headlineBanner.removeAd(publicPro);
                break;
            case 1:
            case 6:
                // Two type strings share this instance, so either one reports the loss through the
                // same object.
                mHeadlinePlaqueVideo.reportLoss(publicPro);
                break;
            case 2:
                // Splash timeouts use the singleton, which reports the loss and removes the ad in
                // one call.
                SplashAdManager.getInstance().reportLossAndRemove(publicPro);
                break;
            case 3:
                mHeadlineMsgNative.release(publicPro);
                break;
            case 4:
                mHeadlineVideo.reportLoss(publicPro);
                break;
            case 5:
                headlineMsgModel.removeAd(publicPro);
                break;
            default:
                break;
        }

    }

    @Override
    public void closeAD(AdRequest publicPro) {
        String type = publicPro.getType();
        // Logs the type and remark before dispatch, so unmatched types are still logged.
        Logger2.debug(TAG, StringDecoder.decode(new byte[]{}, 127) + type + StringCipher.decrypt2(new byte[]{}, 38) + publicPro.getRemark());
        int index;
        switch (type.hashCode()) {
            case -2143881299:
                index = type.equals(StringDecoder.decode(new byte[]{}, 4)) ? 3 : -1;
                break;
            case -1733298371:
                index = type.equals(StringCipher.decrypt2(new byte[]{}, 175)) ? 6 : -1;
                break;
            case -1643404568:
                index = type.equals(StringCipher.decrypt2(new byte[]{}, 176)) ? 1 : -1;
                break;
            case -1396342996:
                index = type.equals(StringCipher.decrypt2(new byte[]{}, 36)) ? 2 : -1;
                break;
            case -985760068:
                index = type.equals(StringDecoder.decode(new byte[]{}, 176)) ? 7 : -1;
                break;
            case -895866265:
                index = type.equals(StringDecoder.decode(new byte[]{}, 36)) ? 0 : -1;
                break;
            case 108417:
                index = type.equals(StringDecoder.decode(new byte[]{}, 48)) ? 5 : -1;
                break;
            case 3091780:
                index = type.equals(StringDecoder.decode(new byte[]{}, 69)) ? 10 : -1;
                break;
            case 112202875:
                index = type.equals(StringDecoder.decode(new byte[]{}, 88)) ? 9 : -1;
                break;
            case 115328330:
                index = type.equals(StringCipher.decrypt2(new byte[]{}, 197)) ? 4 : -1;
                break;
            case 433879839:
                index = type.equals(StringCipher.decrypt2(new byte[]{}, 127)) ? 8 : -1;
                break;
            // Index 11 has no branch in the second switch, so closing this type has no effect.
            case 2027751386:
                index = type.equals(StringDecoder.decode(new byte[]{}, 164)) ? 11 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                SplashAdManager.getInstance().dismissSplash(publicPro);
                break;
            case 1:
                mHeadlineNative.closeFeedAd(publicPro);
                break;
            case 2:
                headlineBanner.removeAd(publicPro);
                break;
            case 3:
                mHeadlineNative.closeExpressAd(publicPro);
                break;
            case 4:
                headlineMsgModel.onAdClosed(publicPro);
                break;
            case 5:
                mHeadlineMsgNative.closeAd(publicPro);
                break;
            case 6:
                mHeadlineNative.closeStreamAd(publicPro);
                break;
            case 7:
            case 8:
                mHeadlinePlaqueVideo.closeAd(publicPro);
                break;
            // The reward-video loader discards its ad here. That differs from clearTimeOutAd,
            // where the same loader only reports a loss.
            case 9:
                mHeadlineVideo.discardAd(publicPro);
                break;
            // Index 10 closes the draw loader through its unavailable callback, not through a
            // close method.
            case 10:
                headlineDraw.onAdUnavailable(publicPro);
                break;
            default:
                break;
        }
    }

    @Override
    public String getName() {
        // Decodes with a different argument than the adapterName field uses, so the two values can
        // differ.
        return StringDecoder.decode(new byte[]{}, 19);
    }

    @Override
    public boolean init(Activity context) {
        // Each call creates fresh loaders. Calling init again drops any ads held by the previous
        // instances.
        mHeadlineVideo = new RewardVideoLoader();
        mHeadlineMsgNative = new NativeFeedLoader();
        mHeadlinePlaqueVideo = new AdInfo2();
        mHeadlineNative = new NativeAdLoader();
        headlineMsgModel = new ExpressAdLoader();
        headlineDraw = new ExpressDrawLoader();
        headlineBanner = new BannerAdManager();
        // The loaders are assigned before the superclass init runs. The method returns true
        // whatever happens inside super.init.
        super.init(context);

        return true;
    }

    @Override
    public void loadAD(AdRequest request) {             //加载广告，获取广告数据
        String type = request.getType();
        // Passes the ad id and type to Inspent.setAdStyle before dispatch. This runs even for
        // types that later fall to the failure branch.
        Inspent.setAdStyle(request.getAdId(), request.getType());
        // Logs the type, code id and placement of every load request.
        Logger2.debug(TAG, StringCipher.decrypt2(new byte[]{}, 88) + type + StringCipher.decrypt2(new byte[]{}, 3) + request.getCodeId() + StringDecoder.decode(new byte[]{}, 124) + request.getPlacement());
        int index;
        switch (type.hashCode()) {
            case -2143881299:
                index = type.equals(StringCipher.decrypt2(new byte[]{}, 213)) ? 0 : -1;
                break;
            case -1733298371:
                index = type.equals(StringCipher.decrypt2(new byte[]{}, 73)) ? 1 : -1;
                break;
            case -1643404568:
                index = type.equals(StringCipher.decrypt2(new byte[]{}, 235)) ? 2 : -1;
                break;
            case -1396342996:
                index = type.equals(StringDecoder.decode(new byte[]{}, 100)) ? 3 : -1;
                break;
            case -985760068:
                index = type.equals(StringCipher.decrypt2(new byte[]{}, 62)) ? 4 : -1;
                break;
            case -895866265:
                index = type.equals(StringCipher.decrypt2(new byte[]{}, 40)) ? 5 : -1;
                break;
            case 108417:
                index = type.equals(StringDecoder.decode(new byte[]{}, 19)) ? 6 : -1;
                break;
            case 3091780:
                index = type.equals(StringCipher.decrypt2(new byte[]{}, 0)) ? 7 : -1;
                break;
            case 112202875:
                index = type.equals(StringDecoder.decode(new byte[]{}, 87)) ? 8 : -1;
                break;
            case 115328330:
                index = type.equals(StringDecoder.decode(new byte[]{}, 44)) ? 9 : -1;
                break;
            case 433879839:
                index = type.equals(StringDecoder.decode(new byte[]{}, 25)) ? 10 : -1;
                break;
            case 2027751386:
                index = type.equals(StringDecoder.decode(new byte[]{}, 225)) ? 11 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Indices 1 and 11 are matched types that load nothing and raise no failure. Only a type
        // with index -1 reaches onLoadFailed.
        switch (index) {
            case 0:
                mHeadlineNative.loadExpressAd(request);
                break;
            case 1:
            case 11:
                break;
            case 2:
                mHeadlineNative.loadFeedAd(request);
                break;
            case 3:
                headlineBanner.loadAd(request);
                break;
            case 4:
            case 10:
                mHeadlinePlaqueVideo.loadAd(request);
                break;
            case 5:
                // Splash loading goes through the singleton, not a field, so it works without
                // init.
                SplashAdManager.getInstance().loadSplash(request);
                break;
            case 6:
                mHeadlineMsgNative.loadAd(request);
                break;
            case 7:
                headlineDraw.loadAd(request);
                break;
            case 8:
                mHeadlineVideo.loadAd(request);
                break;
            case 9:
                headlineMsgModel.loadAd(request);
                break;
            default:
                // Reports the failure back through the request itself, using its ad id and a
                // decoded message. The caller learns the type was not handled.
                request.onLoadFailed(request.getAdId(), StringDecoder.decode(new byte[]{}, 29));
                break;
        }
    }

    @Override
    public void loadAdSource(final ResponseParser responseParser) {
        // Logs the device identifier from DeviceInfo before initializing.
        Logger2.debug(TAG, StringCipher.decrypt2(new byte[]{}, 207) + DeviceInfo.getDeviceIdentifier2());
        // Initializes the shared AdManager singleton from the parser's config. Every adapter that
        // shares that singleton sees this setup.
        AdManager.getInstance().init(responseParser.getConfig());
    }

    @Override
    public boolean onBackPressed() {
        // Uses the non-short-circuit |, so both singleton flags are read. The method returns true
        // if either the splash or the overlay is marked as showing.
        return SplashAdManager.getInstance().splashShowing | NativeAdOverlay.getInstance().adShown;
    }

    @Override
    public void openAD(final AdRequest advRequest, ActivityHost act) {
        String type = advRequest.getType();
        String remark = advRequest.getRemark();
        // Logs the type and remark before dispatch.
        Logger2.debug(TAG, StringCipher.decrypt2(new byte[]{}, 123) + type + StringCipher.decrypt2(new byte[]{}, 219) + remark);
        int index;
        switch (type.hashCode()) {
            case -2143881299:
                index = type.equals(StringDecoder.decode(new byte[]{}, 110)) ? 3 : -1;
                break;
            case -1733298371:
                index = type.equals(StringDecoder.decode(new byte[]{}, 138)) ? 6 : -1;
                break;
            case -1643404568:
                index = type.equals(StringDecoder.decode(new byte[]{}, 32)) ? 1 : -1;
                break;
            case -1396342996:
                index = type.equals(StringCipher.decrypt2(new byte[]{}, 192)) ? 2 : -1;
                break;
            case -985760068:
                index = type.equals(StringCipher.decrypt2(new byte[]{}, 167)) ? 7 : -1;
                break;
            case -895866265:
                index = type.equals(StringCipher.decrypt2(new byte[]{}, 198)) ? 0 : -1;
                break;
            case 108417:
                index = type.equals(StringDecoder.decode(new byte[]{}, 159)) ? 5 : -1;
                break;
            case 112202875:
                index = type.equals(StringDecoder.decode(new byte[]{}, 3)) ? 9 : -1;
                break;
            case 115328330:
                index = type.equals(StringDecoder.decode(new byte[]{}, 190)) ? 4 : -1;
                break;
            case 433879839:
                index = type.equals(StringCipher.decrypt2(new byte[]{}, 85)) ? 8 : -1;
                break;
            case 2027751386:
                index = type.equals(StringCipher.decrypt2(new byte[]{}, 62)) ? 10 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Indices 4, 5 and 10, and the unhandled hash 3091780, reach default. Those types are
        // matched or ignored here but never shown by openAD.
        switch (index) {
            case 0:
                SplashAdManager.getInstance().displaySplash(advRequest, act);
                break;
            case 1:
                // One NativeAdLoader serves three formats: feed (1), express (3) and stream (6).
                // Each format has its own show method.
                mHeadlineNative.showFeedAd(advRequest, act);
                break;
            case 2:
                headlineBanner.showAd(advRequest, act);
                break;
            case 3:
                mHeadlineNative.showExpressAd(advRequest, act);
                break;
            case 6:
                mHeadlineNative.showStreamAd(advRequest, act);
                break;
            case 7:
            case 8:
                // Both type strings that map to 7 and 8 show through the same instance.
                mHeadlinePlaqueVideo.showAd(advRequest, act);
                break;
            case 9:
                mHeadlineVideo.showAd(advRequest, act);
                break;
            default:
                break;
        }
    }

    @Override
    public void openSplash(String id, String name, String from, String type) {
        // A null type throws here. A match goes to SplashAdManager2, and any other value,
        // including an unknown one, goes to the overlay.
        if (type.equals(StringDecoder.decode(new byte[]{}, 70))) {
            SplashAdManager2.getInstance().showSplash(id, name, from);
        } else {
            // The non-matching branch only loads the overlay ad. It passes the same id, name and
            // from values as the SplashAdManager2 branch.
            NativeAdOverlay.getInstance().loadAd(id, name, from);
        }
    }

}
