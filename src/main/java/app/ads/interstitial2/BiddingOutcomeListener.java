/*
 * Acts on the bidding result for one rendered express view, created in
 * AdLoadListener.onRenderSuccess. A loss sends the SDK a loss notification for that view, and a
 * win shows the NativeAd held by the outer listener.
 */
package app.ads.interstitial2;

import com.d.wa.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressADView;

import ad.bridge.AdRequest;
import ad.box.util.BoxAdLoader;
import app.util.Logger2;
import app.text.codec.core.impl.Filer;

public class BiddingOutcomeListener implements AdRequest.BiddingOutcomeCallback {
    @Override
    public void onFail() {
        Logger2.debugTraced(Filer.decode(new byte[]{}, 40), Filer.decode(new byte[]{}, 208));
        // The price sent is BoxAdLoader.randomHighDelay applied to this view's own eCPM, with
        // reason code 1.
        view.sendLossNotification(
                BoxAdLoader.randomHighDelay(view.getECPM()), 1, Filer.decode(new byte[]{}, 154));
    }

    @Override
    public void onWin() {
        Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 25), Filer.decode(new byte[]{}, 6));
        outer.adInfo.showNativeAd(outer.nativeAd);
    }

    public final NativeExpressADView view;

    public final AdLoadListener outer;

    public BiddingOutcomeListener(AdLoadListener outer,
                                  NativeExpressADView view) {
        this.outer = outer;
        this.view = view;
    }
}
