/*
 * Receives video playback events for a video express ad; AdLoadListener.onADLoaded attaches it
 * before render. Each callback logs a message ending in the request's ad id, taken from the outer
 * listener. Only onVideoError does more: it first reports the error code and message on the
 * AdRequest, then logs them.
 */
package app.ads.interstitial2;

import com.d.wa.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import app.util.Logger2;
import app.text.codec.core.impl.Filer;

public class VideoMediaListener implements NativeExpressMediaListener {
    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        // Each message is a decoded prefix plus outer.adInfo.getAdId(), so every log line for one
        // request carries the same id, whichever view raised the event.
        String pauseStr = StringDecoder.decode(new byte[]{}, 241) + outer.adInfo.getAdId();
        Logger2.debug(Filer.decode(new byte[]{}, 162), pauseStr);
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        String compStr = StringDecoder.decode(new byte[]{}, 239) + outer.adInfo.getAdId();
        Logger2.debug(Filer.decode(new byte[]{}, 14), compStr);
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        String loadStr = Filer.decode(new byte[]{}, 122) + outer.adInfo.getAdId();
        Logger2.debug(StringDecoder.decode(new byte[]{}, 229), loadStr);
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        String loadStr = Filer.decode(new byte[]{}, 111) + outer.adInfo.getAdId();
        Logger2.debug(Filer.decode(new byte[]{}, 220), loadStr);
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        String loadStr = Filer.decode(new byte[]{}, 165) + outer.adInfo.getAdId();
        Logger2.debug(Filer.decode(new byte[]{}, 228), loadStr);
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        String loadStr = Filer.decode(new byte[]{}, 95) + outer.adInfo.getAdId();
        Logger2.debug(Filer.decode(new byte[]{}, 222), loadStr);
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
        String loadStr = StringDecoder.decode(new byte[]{}, 81) + outer.adInfo.getAdId();
        Logger2.debug(Filer.decode(new byte[]{}, 218), loadStr);
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
        String loadStr = StringDecoder.decode(new byte[]{}, 172) + outer.adInfo.getAdId();
        Logger2.debug(Filer.decode(new byte[]{}, 116), loadStr);
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        // The error is reported before it is logged. The numeric code becomes a string by
        // concatenation with an empty string, the same string form other failure paths pass.
        outer.adInfo.reportVideoError("" + adError.getErrorCode(), adError.getErrorMsg());
        // The log text joins the ad id, the error message and the numeric code with decoded
        // separators.
        String errStr = StringDecoder.decode(new byte[]{}, 136)
                + outer.adInfo.getAdId() + StringDecoder.decode(new byte[]{}, 17) + adError.getErrorMsg()
                + Filer.decode(new byte[]{}, 119) + adError.getErrorCode();
        Logger2.debug(StringDecoder.decode(new byte[]{}, 186), errStr);
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
        String loadStr = StringDecoder.decode(new byte[]{}, 65) + outer.adInfo.getAdId();
        Logger2.debug(Filer.decode(new byte[]{}, 207), loadStr);
    }

    /**
     * The listener that created this one; only its adInfo is read.
     */
    public final AdLoadListener outer;

    public VideoMediaListener(AdLoadListener outer) {
        this.outer = outer;
    }
}
