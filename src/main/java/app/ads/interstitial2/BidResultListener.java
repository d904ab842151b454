/*
 * Receives the bidding outcome for one loaded ad. A loss sends the SDK a loss notification and
 * drops the cached ad data. A win hands the NativeAd to the request as loaded.
 */
package app.ads.interstitial2;

import com.d.wa.StringDecoder;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import app.util.Logger2;
import ad.bridge.AdRequest;
import ad.box.util.BoxAdLoader;
import ad.view.NativeAd;

// 定义一个类实现Bidding Result Listener，方便获取广告是否竞价成功
public class BidResultListener implements AdRequest.BidResultListener {

    // 定义三个final类对象，方便使用
    public final NativeAdListener listener;
    public final NativeUnifiedADData data;
    public final NativeAd nativeAd;

    // 构造方法，初始化三个final类对象
    public BidResultListener(NativeAdListener listener, NativeAd nativeAd, NativeUnifiedADData data) {
        this.listener = listener;
        this.nativeAd = nativeAd;
        this.data = data;
    }

    // 如果竞价失败，输出日志、发送竞价失败通知并移出缓存
    @Override
    public void onFail() {
        String s = StringDecoder.decrypt(new byte[]{}, 85);
        Logger2.debugTraced(s, StringDecoder.decrypt(new byte[]{}, 173));
        // The price sent with the loss is BoxAdLoader.randomHighDelay applied to the ad's own
        // eCPM, with reason code 1, the same as NativeAdBinder.reportLoss.
        data.sendLossNotification(BoxAdLoader.randomHighDelay(data.getECPM()), 1, app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 173));
        // The entry is removed by request id, the key NativeAdListener used when it put the data
        // into the binder's cache.
        NativeAdBinder.getAdCache(listener.binder).remove(listener.request.getId());
    }

    // 如果竞价成功，输出日志并回调广告就绪
    @Override
    public void onWin() {
        String s = app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 38);
        Logger2.debugTraced(s, StringDecoder.decrypt(new byte[]{}, 202));
        // Only a win reports the ad as loaded; for bidding requests this is the single place
        // onAdLoaded is called.
        listener.request.onAdLoaded(nativeAd);
    }
}
