package ad.express.loader2;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.ads.adapter.BaiduAdapter;
import com.support.strings.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Random;

import ad.box.util.BoxAdLoader;
import ad.bridge.AdRequest;
import app.util.Logger2;
import ad.support.text.codec.impl.StringCipher;

/**
 * Reports lost bids back to Baidu ad objects held in a cache. reportBiddingFailure looks up the
 * cached ad for a request by its cache key. For a bidding request holding one of six known ad
 * types, it derives a price from the ad's eCPM level, builds a parameter map with
 * buildBiddingParams and passes that map to the ad's biddingFail. Every path past the null-request
 * check removes the cache entry for the key, so each lookup is consumed once.
 */
public class BiddingReporter {
    /**
     * Builds an ordered map of loss-report fields: a Unix time in seconds, a fixed 3, a random
     * value, a format code and the given price. Unless isNoExtraInfo is set, three more fixed
     * entries follow. LinkedHashMap keeps the fields in insertion order.
     */
    public static LinkedHashMap<String, Object> buildBiddingParams(String anyseverFormatStr, boolean isNoExtraInfo, int winnerPrice) {
        LinkedHashMap<String, Object> biddingParamMap = new LinkedHashMap();
        biddingParamMap.put(StringDecoder.decode(new byte[]{}, 55), System.currentTimeMillis() / 1000);
        biddingParamMap.put(StringDecoder.decode(new byte[]{}, 138), 3);
        // Random.nextInt(3) returns 0 to 2, so this stores 1, 2 or 3.
        biddingParamMap.put(StringDecoder.decode(new byte[]{}, 231), new Random().nextInt(3) + 1);
        // ad format code chosen by the ad type string
        int anyseverFormat;
        // The type string maps to 6 on the first match, to 4 on either of the next two, and to 2
        // for anything else. A null anyseverFormatStr throws here.
        if (anyseverFormatStr.equals(StringDecoder.decode(new byte[]{}, 37))) {
            anyseverFormat = 6;
        } else if (anyseverFormatStr.equals(StringCipher.decode(new byte[]{}, 3))
                || anyseverFormatStr.equals(StringCipher.decode(new byte[]{}, 52))) {
            anyseverFormat = 4;
        } else {
            anyseverFormat = 2;
        }
        biddingParamMap.put(StringCipher.decode(new byte[]{}, 65), anyseverFormat);
        biddingParamMap.put(StringDecoder.decode(new byte[]{}, 229), winnerPrice);

        // Every call in this class passes false, so reportBiddingFailure always gets these three
        // entries.
        if (!isNoExtraInfo) {
            biddingParamMap.put(StringDecoder.decode(new byte[]{}, 222), StringDecoder.decode(new byte[]{}, 148));
            biddingParamMap.put(StringCipher.decode(new byte[]{}, 122), 1);
            biddingParamMap.put(StringDecoder.decode(new byte[]{}, 35), 2);
        }
        return biddingParamMap;
    }

    /**
     * 上报竞价失败信息
     * @param bidAdMap 由广告请求缓存而来的百度广告对象map
     * @param adRequest 广告请求对象
     */
    public void reportBiddingFailure(SparseArray<?> bidAdMap, AdRequest adRequest) {
        if (adRequest == null) {
            return;
        }
        // The result is null when nothing is cached under the key.
        Object bidAdObj = bidAdMap.get(adRequest.getCacheKey());

        Logger2.debug(BaiduAdapter.TAG, adRequest.getAdName() + StringDecoder.decode(new byte[]{}, 196)
                + (bidAdObj == null ? null : bidAdObj.getClass().getSimpleName()));

        // Non-bidding requests and empty cache slots send no report, but the key is still cleared.
        if (!adRequest.isBidding() || bidAdObj == null) {
            bidAdMap.remove(adRequest.getCacheKey());
            return;
        }

        if (bidAdObj instanceof SplashAd) {
            SplashAd splashAd = (SplashAd) bidAdObj;
            // The eCPM level string must parse as an int; otherwise parseInt throws
            // NumberFormatException before biddingFail and before the removal below, leaving the
            // entry cached. The same holds in each branch. Each branch passes its own type string,
            // so the format code follows the ad type.
            int randomPrice = BoxAdLoader.randomHighDelay(Integer.parseInt(((SplashAd) bidAdObj).getECPMLevel()));
            splashAd.biddingFail(buildBiddingParams(StringCipher.decode(new byte[]{}, 44), false, randomPrice), null);
        } else if (bidAdObj instanceof RewardVideoAd) {
            RewardVideoAd rewardVideoAd = (RewardVideoAd) bidAdObj;
            int randomPrice = BoxAdLoader.randomHighDelay(Integer.parseInt(((RewardVideoAd) bidAdObj).getECPMLevel()));
            rewardVideoAd.biddingFail(buildBiddingParams(StringDecoder.decode(new byte[]{}, 110), false, randomPrice), null);
        } else if (bidAdObj instanceof NativeResponse) {
            NativeResponse nativeResponse = (NativeResponse) bidAdObj;
            int randomPrice = BoxAdLoader.randomHighDelay(Integer.parseInt(((NativeResponse) bidAdObj).getECPMLevel()));
            nativeResponse.biddingFail(buildBiddingParams(StringDecoder.decode(new byte[]{}, 235), false, randomPrice), null);
        } else if (bidAdObj instanceof ExpressInterstitialAd) {
            ExpressInterstitialAd expressInterstitialAd = (ExpressInterstitialAd) bidAdObj;
            int randomPrice = BoxAdLoader.randomHighDelay(Integer.parseInt(((ExpressInterstitialAd) bidAdObj).getECPMLevel()));
            expressInterstitialAd.biddingFail(buildBiddingParams(StringDecoder.decode(new byte[]{}, 130), false, randomPrice), null);
        } else if (bidAdObj instanceof FullScreenVideoAd) {
            FullScreenVideoAd fullScreenVideoAd = (FullScreenVideoAd) bidAdObj;
            int randomPrice = BoxAdLoader.randomHighDelay(Integer.parseInt(((FullScreenVideoAd) bidAdObj).getECPMLevel()));
            fullScreenVideoAd.biddingFail(buildBiddingParams(StringDecoder.decode(new byte[]{}, 100), false, randomPrice), null);
        } else if (bidAdObj instanceof ExpressResponse) {
            ExpressResponse expressResponse = (ExpressResponse) bidAdObj;
            int randomPrice = BoxAdLoader.randomHighDelay(Integer.parseInt(((ExpressResponse) bidAdObj).getECPMLevel()));
            expressResponse.biddingFail(buildBiddingParams(StringCipher.decode(new byte[]{}, 120), false, randomPrice), null);
        } else {
            // An unrecognised type is only logged and no report is sent. The entry is still
            // removed below.
            Logger2.debugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 247) + bidAdObj.getClass().getSimpleName());
        }

        // This shared cleanup covers reported and unrecognised ads alike, so a second call for the
        // same request finds nothing and returns at the check above.
        bidAdMap.remove(adRequest.getCacheKey());
    }
}
