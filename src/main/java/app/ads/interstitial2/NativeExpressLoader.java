/*
 * Starts one express ad request per AdRequest and keeps the returned SDK views in a SparseArray
 * keyed by request id until they win or lose. loadAd picks the ad width, builds the SDK loader
 * with an AdLoadListener and asks for one ad. The listener and its helpers then fill, read and
 * clear loadedViews and update configWidth through the static accessors. notifyAdLoss clears an
 * entry when the ad is not used.
 */
package app.ads.interstitial2;

import android.text.TextUtils;
import android.util.SparseArray;

import com.d.wa.StringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import ad.bridge.AdRequest;
import ad.bridge.AdManager2;
import ad.box.util.BoxAdLoader;
import ad.view.NativeAd;
import app.util.Logger2;
import app.util.SheetBinding;
import app.text.codec.core.impl.Filer;

public class NativeExpressLoader {

    /**
     * Holds at most one view per request id; a later put for the same id replaces the earlier
     * view.
     */
    private final SparseArray<NativeExpressADView> loadedViews = new SparseArray<>();

    /**
     * These static accessors let the listener classes read and write this private state;
     * setConfigWidth returns the width it stored.
     */
    public static int setConfigWidth(NativeExpressLoader loader, int width) {
        loader.configWidth = width;
        return width;
    }

    public static SparseArray getLoadedViews(NativeExpressLoader loader) {
        return loader.loadedViews;
    }

    private VideoOption buildVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(true);
        builder.setAutoPlayPolicy(1);
        builder.setEnableDetailPage(false);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        return builder.build();
    }

    public static int getConfigWidth(NativeExpressLoader loader) {
        return loader.configWidth;
    }

    /**
     * 发送广告竞败通知，并移除缓存的广告视图
     *
     * @param adInfo AdInfo
     */
    public void notifyAdLoss(AdRequest adInfo) {
        // A null request does nothing. A non-bidding request, or one with no cached view, only has
        // its entry removed, which is a no-op when absent.
        if (adInfo != null) {
            NativeExpressADView view = loadedViews.get(adInfo.getId());
            if (adInfo.isBidding() && view != null) {
                int ecpm = view.getECPM();
                view.sendLossNotification(
                        BoxAdLoader.randomHighDelay(ecpm), 1, Filer.decode(new byte[]{}, 78));
            }
            loadedViews.remove(adInfo.getId());
        }
    }

    public void loadAd(final AdRequest adInfo) {
        Logger2.debug(Filer.decode(new byte[]{}, 114), Filer.decode(new byte[]{}, 70));

        // A width in the request's extras wins. An empty or missing value leaves 0, and a
        // non-numeric value makes parseInt throw NumberFormatException.
        String wStr = (String) adInfo.getExtras().get(Filer.decode(new byte[]{}, 97));
        int width = 0;
        if (!TextUtils.isEmpty(wStr)) {
            width = Integer.parseInt(wStr);
        }
        // configWidth is read again from stored settings on every load, with 0 as the default,
        // replacing whatever ViewSizeListener last set in memory.
        configWidth = SheetBinding.getInt(Filer.decode(new byte[]{}, 34), StringDecoder.decode(new byte[]{}, 13),
                0);
        ADSize adSize;
        // For example, an extra of "300" gives width 300; no extra with a stored 360 gives 330,
        // since 30 is subtracted; neither gives 320. The height is always AUTO_HEIGHT.
        if (width != 0) {
            adSize = new ADSize(width, ADSize.AUTO_HEIGHT);
        } else if (configWidth != 0) {
            adSize = new ADSize(configWidth - 30, ADSize.AUTO_HEIGHT);
        } else {
            adSize = new ADSize(320, ADSize.AUTO_HEIGHT);
        }
        String wString = Filer.decode(new byte[]{}, 0) + adSize.getWidth();
        Logger2.debug(Filer.decode(new byte[]{}, 131), wString);

        // The NativeAd is created here and passed to AdLoadListener, which fills and shows it
        // after render.
        NativeAd nativeAd = new NativeAd(AdManager2.getInstance().getApplication(), adInfo);
        nativeAd.setRenderType(StringDecoder.decode(new byte[]{}, 51));
        final NativeExpressAD nativeExpressAD = new NativeExpressAD(
                AdManager2.getInstance().getApplication(), adSize, adInfo.getPosId(),
                new AdLoadListener(this, adInfo, nativeAd));

        // 视频自动播放与详情页均静音，不展示详情页，需要封面图和进度条
        nativeExpressAD.setVideoOption(buildVideoOption());
        // 设置视频的可播放的最小时间，如果视频的可播放时长小于该值，则不会播放视频
        nativeExpressAD.setMinVideoDuration(5);
        // 视频的最大可播放时长，如果视频时长大于1分钟，只会播放1分钟视频
        nativeExpressAD.setMaxVideoDuration(60);
        // 加载广告
        nativeExpressAD.loadAD(1);
    }

    /**
     * Holds the dp width that ViewSizeListener converts with pxToDp, or the stored value read in
     * loadAd.
     */
    private int configWidth;
}
