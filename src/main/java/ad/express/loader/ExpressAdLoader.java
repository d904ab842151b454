package ad.express.loader;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.d.wa.StringDecoder;
import com.quaneto.adapter.HeadlineAdAdapter;

import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.box.util.BoxAdLoader;
import ad.box.util.ViewHelper;
import ads.sdk.internal.launch.SdkManager;
import app.codec.StringCipher;
import app.util.DeviceInfo;
import app.util.IntPair;
import app.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressAdLoader extends SplashPlaceholder {

    /**
     * Keys are AdRequest ids. ExpressLoadListener adds entries; they are removed here, in
     * BiddingResultListener on a lost bid and in NativeCloseListener.
     */
    public SparseArray<TTNativeExpressAd> adCache = new SparseArray<>();
    /**
     * Set from the code id of the first request that has the switch on, then kept for the loader's
     * lifetime so later requests reuse it.
     */
    public String primeRit;
    /**
     * Counts bidding requests skipped since the prime settings were last applied. It is reset to
     * zero whenever they are applied.
     */
    public int retryCount;
    public int adCount;

    @Override
    public void loadAd(final AdRequest ad) {
        updateAdCount();
        AdSlot.Builder builder = new AdSlot.Builder()
            .setCodeId(ad.getCodeId())
            .setSupportDeepLink(true)
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .setAdCount(1);

        // The extra is optional. When it is empty or not valid JSON, the slot is built without the
        // prime settings.
        String extraMsg = ad.getExtra(StringDecoder.decode(new byte[]{}, 34));
        if (!TextUtils.isEmpty(extraMsg)) {
            try {
                JSONObject jsonObject = new JSONObject(extraMsg);
                // A missing switch key throws JSONException and skips the whole block. A missing
                // retry key only leaves retryNum at zero.
                int switchValue = jsonObject.getInt(StringDecoder.decode(new byte[]{}, 121));
                int retryNum = 0;
                try {
                    retryNum = jsonObject.getInt(StringCipher.decrypt2(new byte[]{}, 86));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (switchValue == 1) {
                    if (this.primeRit == null) {
                        this.primeRit = ad.getCodeId();
                    }
                    // The prime settings are applied when no retry limit is set, when the request
                    // is not bidding, or on the retryNum-th consecutive attempt. For example, with
                    // retryNum 3, two bidding calls only raise retryCount to 1 and then 2. The
                    // third call (2 + 1 >= 3) applies the settings and resets the count.
                    if (retryNum == 0 || !ad.isBidding() ||
                        this.retryCount + 1 >= retryNum) {
                        if (ad.isBidding()) {
                            Logger2.debug(HeadlineAdAdapter.TAG, ad.getName() + StringCipher.decrypt2(new byte[]{}, 248)
                                + retryNum);
                        }
                        builder.setPrimeRit(this.primeRit);
                        // If this extra is missing or not numeric, Integer.valueOf throws
                        // NumberFormatException, not JSONException, and the catch below does not
                        // handle it.
                        builder.setAdloadSeq(
                            Integer.valueOf(ad.getExtra(StringDecoder.decode(new byte[]{}, 148))));
                        Logger2.debug(HeadlineAdAdapter.TAG,
                            StringDecoder.decode(new byte[]{}, 91) + this.primeRit + StringCipher.decrypt2(new byte[]{}, 29)
                                + ad.getExtra(StringDecoder.decode(new byte[]{}, 34)));
                        this.retryCount = 0;
                    } else {
                        // still below the configured retry limit
                        this.retryCount++;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The width param can fail the same way. A width of zero falls back to the screen width,
        // and a height of 0 is passed, leaving the height to the rendered template.
        int adWidth = Integer.valueOf(ad.getParams().get(StringCipher.decrypt2(new byte[]{}, 61)));
        if (adWidth == 0) {
            adWidth = ViewHelper.getScreenWidth();
        }

        builder.setExpressViewAcceptedSize(adWidth, 0.0F);
        AdSlot slot = builder.build();
        // The listener keeps both this loader and the request so its callbacks can reach the cache
        // and notify the request.
        TTAdSdk.getAdManager().createAdNative(AdManager2.getInstance().getApplication())
            .loadNativeExpressAd(slot, new ExpressLoadListener(this, ad));
    }

    @Override
    public void removeAd(final AdRequest ad) {
        // Only bidding requests report a loss, using the loss price BoxAdLoader derives from the
        // Integer in the ad's media extra info. The cache entry is removed either way, and
        // removing an absent key from a SparseArray does nothing.
        if (ad.isBidding() && adCache.get(ad.getId()) != null) {
            adCache.get(ad.getId())
                .loss(
                    (double) BoxAdLoader.getLossPrice(
                        (Integer) adCache.get(ad.getId()).getMediaExtraInfo()
                            .get(StringDecoder.decode(new byte[]{}, 134))),
                    StringDecoder.decode(new byte[]{}, 172), null);
        }
        adCache.remove(ad.getId());
    }

    public final void setDislikeCallback(final TTNativeExpressAd ad,
                                    final ViewGroup container, final AdRequest adRequest) {
        // The dislike dialog is bound to whatever activity is on top at the moment this method is
        // called.
        ad.setDislikeCallback(SdkManager.getInstance().getTopActivity(),
            new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    Logger2.debug(HeadlineAdAdapter.TAG,
                        StringDecoder.decode(new byte[]{}, 185)
                            + SdkManager.getInstance().getTopActivity());
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Only requests of one particular ad type report the dislike. Every selection
                    // then shows the placeholder for the placement and tells the request it was
                    // closed.
                    if (adRequest.getAdType()
                        .equals(StringCipher.decrypt2(new byte[]{}, 59))) {
                        adRequest.reportDislike();
                    }
                    String message = StringDecoder.decode(new byte[]{}, 64) + adRequest.getPlacementId();
                    Logger2.debug(StringDecoder.decode(new byte[]{}, 135), message);
                    AdManager2.getInstance().showAdPlaceholder(adRequest.getPlacementId());
                    adRequest.notifyClosed();
                }

                @Override
                public void onCancel() {

                }
            });
    }

    @Override
    public void onAdClosed(AdRequest ad) {
        Logger2.debug(HeadlineAdAdapter.TAG,
            StringDecoder.decode(new byte[]{}, 56));
        ad.notifyClosed();
    }

    /**
     * Keeps the smaller of the two values that DeviceInfo.getScreenSize returns. For example, both
     * (1080, 2340) and (2340, 1080) give adCount 1080.
     */
    public void updateAdCount() {
        IntPair screenSize = DeviceInfo.getScreenSize(AdManager2.getInstance().getApplication());
        adCount = screenSize.getFirst();
        int adCountFromSdk = screenSize.getSecond();
        if (adCount > adCountFromSdk) {
            adCount = adCountFromSdk;
        }
    }

    /**
     * Showing here only means installing the dislike callback. ViewRegisterListener calls it when
     * the binder has a root view.
     */
    public static void showExpressAd(ExpressAdLoader loader, TTNativeExpressAd ad, ViewGroup container,
                               AdRequest adRequest) {
        loader.setDislikeCallback(ad, container, adRequest);
    }

    /**
     * Static accessor through which the listener classes share the single cache of each loader.
     */
    public static SparseArray<TTNativeExpressAd> getAdCache(ExpressAdLoader loader) {
        return loader.adCache;
    }
}
