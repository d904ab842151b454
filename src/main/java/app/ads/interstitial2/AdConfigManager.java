/*
 * Sends bid-result notifications to loaded ad objects that are stored in a SparseArray under each
 * request's ad index. Both methods look up the object for the request, log the vendor name with
 * the object's simple and full class names, and then continue only when bidding is enabled on the
 * request. They choose the ad type by comparing the object's simple class name with decoded
 * strings, cast to that SDK class, and call its loss or win notification. Callers must store the
 * loaded ad under the same index that the AdRequest returns. No state is kept between calls.
 */
package app.ads.interstitial2;

import android.util.SparseArray;

import com.d.wa.StringDecoder;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import ad.bridge.AdRequest;
import ad.box.util.BoxAdLoader;
import app.util.Logger2;
import app.lib.text.codec.impl.StringCipher;

/**
 * Has no fields, so any instance can serve any request, and calls do not affect each other.
 */
public class AdConfigManager {

    /**
     * Does nothing when the request is null or when no object is stored at its ad index. Otherwise
     * it logs, and it sends a loss notification only for the five recognised SDK types.
     */
    public void reportLoss(SparseArray dataList, AdRequest objects) {
        if (objects != null) {
            Object obj = dataList.get(objects.getAdIndex());
            if (obj == null) {
                return;
            }
            String vendorName = objects.getVendorName();
            String message = vendorName + StringDecoder.decode(new byte[]{}, 250) + obj.getClass().getSimpleName();
            Logger2.debug(StringDecoder.decode(new byte[]{}, 178), message);
            String vendorName2 = objects.getVendorName();
            String message2 = vendorName2 + StringDecoder.decode(new byte[]{}, 118) + obj.getClass().getName();
            Logger2.debug(StringDecoder.decode(new byte[]{}, 24), message2);
            // The object was already checked for null at the top, so in practice only the bidding
            // flag decides whether a notification is sent.
            if (objects.isBiddingEnabled() && obj != null) {
                String className3 = obj.getClass().getSimpleName();
                // These three variables are filled by the splash, interstitial and reward video
                // branches and used by the one shared call at the end. The banner and native
                // express branches notify and return on their own.
                LiteAbstractAD tmpSplashAD;
                int floorPrice;
                String tip;

                // Dispatch on the SDK ad type to report the lost bid
                if (className3.equals(StringCipher.decode(new byte[]{}, 152))) {
                    Logger2.debugMessage(StringCipher.decode(new byte[]{}, 170), StringDecoder.decode(new byte[]{}, 130));
                    tmpSplashAD = (SplashAD) obj;
                    // The price passed in the loss notice is not the raw eCPM. It is the ad's own
                    // eCPM after passing through BoxAdLoader.randomHighDelay, and every branch
                    // derives it the same way.
                    floorPrice = BoxAdLoader.randomHighDelay(tmpSplashAD.getECPM());
                    tip = StringCipher.decode(new byte[]{}, 18);
                } else if (className3.equals(StringDecoder.decode(new byte[]{}, 111))) {
                    Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 171), StringDecoder.decode(new byte[]{}, 176));
                    tmpSplashAD = (UnifiedInterstitialAD) obj;
                    floorPrice = BoxAdLoader.randomHighDelay(tmpSplashAD.getECPM());
                    tip = StringCipher.decode(new byte[]{}, 126);
                } else if (className3.equals(StringCipher.decode(new byte[]{}, 124))) {
                    UnifiedBannerView tmpSplashAD3 = (UnifiedBannerView) obj;
                    // Same pattern as the shared call: the derived price, the fixed second
                    // argument 1, and a decoded reason string. It returns right away, so the
                    // shared call at the end is skipped.
                    tmpSplashAD3.sendLossNotification(BoxAdLoader.randomHighDelay(tmpSplashAD3.getECPM()), 1, StringDecoder.decode(new byte[]{}, 40));
                    Logger2.debugMessage(StringCipher.decode(new byte[]{}, 165), StringDecoder.decode(new byte[]{}, 234));
                    return;
                } else if (className3.equals(StringDecoder.decode(new byte[]{}, 128))) {
                    NativeExpressADView tmpSplashAD2 = (NativeExpressADView) obj;
                    tmpSplashAD2.sendLossNotification(BoxAdLoader.randomHighDelay(tmpSplashAD2.getECPM()), 1, StringCipher.decode(new byte[]{}, 230));
                    Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 196));
                    return;
                } else if (className3.equals(StringDecoder.decode(new byte[]{}, 21))) {
                    Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 34), StringDecoder.decode(new byte[]{}, 97));
                    tmpSplashAD = (RewardVideoAD) obj;
                    floorPrice = BoxAdLoader.randomHighDelay(tmpSplashAD.getECPM());
                    tip = StringCipher.decode(new byte[]{}, 165);
                } else {
                    String message3 = StringDecoder.decode(new byte[]{}, 192) + obj.getClass().getSimpleName();
                    Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 4), message3);
                    return;
                }
                // Reached only from the splash, interstitial and reward video branches. Each of
                // these has set the price and the reason string first.
                tmpSplashAD.sendLossNotification(floorPrice, 1, tip);
            }
        }
    }

    /**
     * Uses the same lookup, null checks and logging as reportLoss. It also skips any notification
     * unless bidding is enabled on the request.
     */
    public void reportWin(SparseArray dataList, AdRequest objects) {
        if (objects != null) {
            Object obj = dataList.get(objects.getAdIndex());
            if (obj == null) {
                return;
            }
            String vendorName = objects.getVendorName();
            String message = vendorName + StringDecoder.decode(new byte[]{}, 159) + obj.getClass().getSimpleName();
            Logger2.debug(StringCipher.decode(new byte[]{}, 113), message);
            String vendorName2 = objects.getVendorName();
            String message2 = vendorName2 + StringCipher.decode(new byte[]{}, 106) + obj.getClass().getName();
            Logger2.debug(StringCipher.decode(new byte[]{}, 112), message2);
            // Each recognised type reports a win at its own unmodified eCPM and then returns.
            if (objects.isBiddingEnabled() && obj != null) {
                String className3 = obj.getClass().getSimpleName();

                // Dispatch on the SDK ad type to report the won bid at its own eCPM
                if (className3.equals(StringDecoder.decode(new byte[]{}, 136))) {
                    ((SplashAD) obj).sendWinNotification(((SplashAD) obj).getECPM());
                    return;
                } else if (className3.equals(StringDecoder.decode(new byte[]{}, 24))) {
                    ((UnifiedInterstitialAD) obj).sendWinNotification(((UnifiedInterstitialAD) obj).getECPM());
                    return;
                } else if (className3.equals(StringDecoder.decode(new byte[]{}, 126))) {
                    ((UnifiedBannerView) obj).sendWinNotification(((UnifiedBannerView) obj).getECPM());
                    return;
                } else if (className3.equals(StringCipher.decode(new byte[]{}, 198))) {
                    ((NativeExpressADView) obj).sendWinNotification(((NativeExpressADView) obj).getECPM());
                    return;
                } else if (className3.equals(StringDecoder.decode(new byte[]{}, 26))) {
                    ((RewardVideoAD) obj).sendWinNotification(((RewardVideoAD) obj).getECPM());
                    return;
                } else {
                    String message3 = StringDecoder.decode(new byte[]{}, 243) + obj.getClass().getSimpleName();
                    Logger2.debugMessage(StringCipher.decode(new byte[]{}, 253), message3);
                }
            }
        }
    }


}
