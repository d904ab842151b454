// Stand-in for the Pangle/CSJ ad SDK: only the members the tree uses.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the Pangle/CSJ ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            private <T> List<T> ads(AdSlot slot) {
                List<T> list = new ArrayList<>();
                // At least one placeholder per load, so an adCount of 0 still gives one ad.
                for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) list.add((T) new TTPlaceholderAd(context));
                return list;
            }
            public void loadNativeAd(AdSlot slot, NativeAdListener l) { l.onNativeAdLoad(ads(slot)); }
            public void loadFeedAd(AdSlot slot, FeedAdListener l) { l.onFeedAdLoad(ads(slot)); }
            public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) { l.onNativeExpressAdLoad(ads(slot)); }
            public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) { l.onNativeExpressAdLoad(ads(slot)); }
            public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener l) { l.onNativeExpressAdLoad(ads(slot)); }
            // The timeout is ignored, and every load here calls its listener synchronously and
            // never reports failure.
            public void loadSplashAd(AdSlot slot, CSJSplashAdListener l, int timeout) { loadSplashAd(slot, l); }
            public void loadSplashAd(AdSlot slot, CSJSplashAdListener l) {
                TTPlaceholderAd ad = new TTPlaceholderAd(context);
                l.onSplashLoadSuccess(ad);
                l.onSplashRenderSuccess(ad);
            }
            public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
                TTPlaceholderAd ad = new TTPlaceholderAd(context);
                l.onRewardVideoAdLoad(ad);
                l.onRewardVideoCached();
                l.onRewardVideoCached(ad);
            }
            public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
                TTPlaceholderAd ad = new TTPlaceholderAd(context);
                l.onFullScreenVideoAdLoad(ad);
                l.onFullScreenVideoCached();
                l.onFullScreenVideoCached(ad);
            }
        };
    }
}
