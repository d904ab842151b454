/*
 * Receives the ad SDK callbacks for one express-ad request and moves its AdRequest through load,
 * render, bidding, exposure, click and close. A successful load caches the first returned view in
 * the owning NativeExpressLoader's map under the request id, records stats and calls render. The
 * render-success callback then wires the view into the NativeAd. A non-bidding request is shown at
 * once; a bidding request waits for a BiddingOutcomeListener. ContainerRegisterListener,
 * BiddingOutcomeListener and VideoMediaListener are built from here and read the outer, adInfo and
 * nativeAd fields, so those fields must stay set for this listener's life.
 */
package app.ads.interstitial2;

import android.text.TextUtils;

import com.d.wa.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import ad.bridge.AdRequest;
import ad.bridge.AdManager2;
import ad.view.NativeAd;
import app.util.Logger2;
import sdk.adapter.nativead.NativeAdHelper;
import app.text.codec.core.impl.Filer;

public class AdLoadListener implements NativeExpressAD.NativeExpressADListener {

    /**
     * 广告加载成功的回调
     * 输入参数 List<NativeExpressADView> 是一个NativeExpressADView类型的列表
     * 开发者可以在收到广告数据后进行 View 的渲染
     *
     * @param nativeExpressADViews 加载成功的广告
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> nativeExpressADViews) {
        String str = Filer.decode(new byte[]{}, 253) + adInfo.getAdId();
        Logger2.debug(StringDecoder.decode(new byte[]{}, 8), str);
        // onLoaded runs before the list is checked, so an empty list counts as loaded and then
        // also as failed in the else branch.
        adInfo.onLoaded();
        // Only index 0 is used; NativeExpressLoader.loadAd requests a single ad with loadAD(1).
        if (nativeExpressADViews.size() > 0) {
            NativeExpressADView nativeExpressADView = nativeExpressADViews.get(0);
            // The extra is copied only when the view, its extra-info map and the looked-up value
            // are all present and non-empty; otherwise no extra is put on adInfo.
            if (nativeExpressADView != null && nativeExpressADView.getExtraInfo() != null &&
                    !TextUtils.isEmpty((String) nativeExpressADView.getExtraInfo().get(Filer.decode(new byte[]{}, 62)))) {
                adInfo.putExtra(StringDecoder.decode(new byte[]{}, 83), (String) nativeExpressADView.getExtraInfo().get(
                        StringDecoder.decode(new byte[]{}, 198)));
            }
            // ContainerRegisterListener later reads this cached view for the win notification, and
            // NativeExpressLoader.notifyAdLoss reads it for the loss notification, both keyed by
            // adInfo.getId().
            NativeExpressLoader.getLoadedViews(outer).put(adInfo.getId(), nativeExpressADView);

            // 先记录广告信息，然后再渲染广告
            String apkInfo = null;
            if (nativeExpressADView != null) {
                apkInfo = nativeExpressADView.getApkInfoUrl();
                String infoStr = StringDecoder.decode(new byte[]{}, 131) + apkInfo;
                Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 46), infoStr);
                // A bidding request records the view's own eCPM; any other request records the
                // eCPM already set on adInfo. Both are passed as decimal strings.
                if (adInfo.isBidding()) {
                    AdStatsReporter.recordAd(adInfo, apkInfo, nativeExpressADView.getECPM() + "");
                } else {
                    AdStatsReporter.recordAd(adInfo, apkInfo, adInfo.getEcpm() + "");
                }
            }

            assert nativeExpressADView != null;
            // 视频类型的广告
            if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                String vStr = StringDecoder.decode(new byte[]{}, 129) + adInfo.getAdId();
                Logger2.debug(StringDecoder.decode(new byte[]{}, 17), vStr);
                // Video is preloaded and the media listener attached before render, so playback
                // events are logged from the first display on.
                nativeExpressADView.preloadVideo();
                nativeExpressADView.setMediaListener(new VideoMediaListener(this));
            }
            nativeExpressADView.render();  // 调用render方法后sdk才会开始展示广告
        } else {
            Logger2.debugMessage(Filer.decode(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 158));
            // An empty result is reported as a load failure with an empty error code.
            adInfo.onLoadFailed("", StringDecoder.decode(new byte[]{}, 7));
        }
    }

    /**
     * 广告曝光时的回调
     * 广告每进行一次曝光，该回调便会执行一次
     *
     * @param nativeExpressADView 加载成功的广告
     */
    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 128), Filer.decode(new byte[]{}, 177));
        // Each exposure reports on adInfo and then has AdStatsReporter upload for this request,
        // after the recordAd call made on load.
        adInfo.reportExposure();

        AdStatsReporter.uploadRecords(adInfo);
    }

    /**
     * 广告加载失败的回调
     * 如果广告加载时发生错误则会进入这个回调, 在该回调中开发者可以看到加载广告时的错误信息
     *
     * @param adError 错误信息
     */
    @Override
    public void onNoAD(AdError adError) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 123), StringDecoder.decode(new byte[]{}, 171));
        // The SDK's numeric error code is passed on as a string, together with its message.
        adInfo.onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
    }

    /**
     * outer supplies the view cache, and nativeAd is the wrapper that is filled and shown after
     * render.
     */
    public AdLoadListener(NativeExpressLoader outer,
                          AdRequest adInfo, NativeAd nativeAd) {
        this.outer = outer;
        this.adInfo = adInfo;
        this.nativeAd = nativeAd;
    }

    // 广告点击回调，上报点击
    @Override
    public void onADClicked(NativeExpressADView view) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 183), Filer.decode(new byte[]{}, 93));
        adInfo.reportClick();
    }

    // 广告关闭回调
    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        Logger2.debug(Filer.decode(new byte[]{}, 107), StringDecoder.decode(new byte[]{}, 29));

        // 需要重新获取广告信息
        if (adInfo.getType().equals(Filer.decode(new byte[]{}, 131))) {
            adInfo.reloadAd();
        }
        AdManager2.getInstance().showAdPlaceholder(adInfo.getPlaceholder());
        adInfo.release();
    }

    // 离开当前应用时的回调
    @Override
    public void onADLeftApplication(NativeExpressADView view) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 159), Filer.decode(new byte[]{}, 164));
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        String rStr = StringDecoder.decode(new byte[]{}, 2) + nativeExpressADView.getHeight();
        Logger2.debug(Filer.decode(new byte[]{}, 86), rStr);

        // The size report, media view and register listener are set before any show call, so the
        // NativeAd is complete when showNativeAd runs below or on a bidding win.
        NativeAdHelper.reportViewSize(nativeAd, nativeExpressADView);
        nativeAd.setMediaView(nativeExpressADView);
        nativeAd.setRegisterListener(new ContainerRegisterListener(this, nativeExpressADView));

        // Closing the native ad destroys this SDK view.
        adInfo.setCloseListener(new AdRequest.NativeCloseListener() {
            @Override
            public void nativeClose() {
                nativeExpressADView.destroy();
                Logger2.debug(StringDecoder.decode(new byte[]{}, 136), StringDecoder.decode(new byte[]{}, 145));
            }
        });

        if (adInfo.isBidding()) {
            adInfo.setBiddingOutcomeListener(new BiddingOutcomeListener(this, nativeExpressADView));

            // An eCPM of -1 is treated as a failed load and returns before setEcpm, so adInfo
            // keeps its previous price.
            if (nativeExpressADView.getECPM() == -1) {
                adInfo.onLoadFailed("", StringDecoder.decode(new byte[]{}, 231));
                return;
            }

            adInfo.setEcpm(nativeExpressADView.getECPM());
        } else {
            // Without bidding there is no outcome to wait for, so the ad is shown as soon as it
            // has rendered.
            adInfo.showNativeAd(nativeAd);
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        Logger2.debug(Filer.decode(new byte[]{}, 230), StringDecoder.decode(new byte[]{}, 160));
        // A render failure is reported through the same load-failure path, with an empty code.
        adInfo.onLoadFailed("", StringDecoder.decode(new byte[]{}, 189));
    }

    public final NativeExpressLoader outer;
    public final AdRequest adInfo;
    public final NativeAd nativeAd;
}
