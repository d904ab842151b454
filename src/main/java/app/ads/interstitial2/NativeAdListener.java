/*
 * Handles the SDK's load result for one request. On success it takes the first ad, records its apk
 * info and price, caches it in the binder, and builds a NativeAd whose images and render type
 * depend on the pattern type. It then attaches a RegisterAdCallback for later binding and a close
 * listener that destroys the data. Non-bidding requests are reported loaded at once; bidding
 * requests submit the eCPM and wait for BidResultListener. An empty list, missing images, an
 * unknown pattern type or an eCPM of -1 ends in onAdFailed.
 */
package app.ads.interstitial2;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.d.wa.StringDecoder;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import sdk.adapter.nativead.NativeAdHelper;
import sdk.adapter.nativead.DrawableIds;
import image.loader.ImageLoader;
import app.util.BitmapUtils;
import app.util.Logger2;
import ads.sdk.internal.launch.SdkManager;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.view.NativeAd;

// 定义一个名为"NativeAdListener"的类，它实现了"NativeADUnifiedListener"接口
public class NativeAdListener implements NativeADUnifiedListener {
    // 声明两个final变量"binder"和"request"
    public final NativeAdBinder binder;
    public final AdRequest request;

    // 构造函数，用于初始化"binder"和"request"变量
    public NativeAdListener(NativeAdBinder binder, AdRequest request) {
        this.binder = binder;
        this.request = request;
    }

    // 重写"onADLoaded"方法，当原生广告加载成功时调用
    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // 标记该"request"对象为已加载
        this.request.markLoaded();
        // 输出原生广告渲染类型的debug日志
        String s = this.request.getRenderType() + app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 45);
        Logger2.debugTraced(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 170), s);
        // 如果列表不为空且列表中有至少一个有效的原生广告数据
        if(list != null && list.size() > 0 && list.get(0) != null) {
            // 提取第一个原生广告数据
            NativeUnifiedADData nativeUnifiedADData = list.get(0);
            // 读取附加信息并写入请求的"extra"中
            if(nativeUnifiedADData != null && nativeUnifiedADData.getExtraInfo() != null && !TextUtils.isEmpty(((String)nativeUnifiedADData.getExtraInfo().get(StringDecoder.decrypt(
                    new byte[]{}, 116))))) {
                this.request.setExtra(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 73), ((String)nativeUnifiedADData.getExtraInfo().get(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 177))));
            }

            // 提取原生广告数据中的apk下载信息并记录
            if(nativeUnifiedADData != null) {
                String apkInfoUrl = nativeUnifiedADData.getApkInfoUrl();
                String msg = app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 101) + apkInfoUrl;
                Logger2.debugTraced(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 220), msg);
                // Bidding requests record the ad's own eCPM and others record the request's
                // configured eCPM, both as strings.
                AdStatsReporter.recordAd(this.request, apkInfoUrl, this.request.isBidding() ? nativeUnifiedADData.getECPM()+"" : this.request.getEcpm()+"");
            }

            // 将原生广告数据加入cache中
            NativeAdBinder.getAdCache(NativeAdListener.this.binder).put(this.request.getId(), nativeUnifiedADData);
            // 创建新的原生广告对象并填充对应的属性和信息
            NativeAd nativeAd = new NativeAd(AdManager2.getInstance().getApplication(), this.request);
            nativeAd.setData(nativeUnifiedADData);
            nativeAd.setTitle(nativeUnifiedADData.getTitle());
            nativeAd.setDesc(nativeUnifiedADData.getDesc());
            nativeAd.setButtonText(nativeUnifiedADData.isAppAd() ? StringDecoder.decrypt(new byte[]{}, 244) : StringDecoder.decrypt(new byte[]{}, 216));
            // The logo is the placeholder drawable at 1 percent opacity, which applyAlpha turns
            // into alpha 2 out of 255.
            nativeAd.setLogoBitmap(NativeAdBinder.applyAlpha(BitmapUtils.decodeResource(SdkManager.getInstance().getContext().getResources(), DrawableIds.placeholderImage), 1));
            NativeAdHelper.reportPictureSize(nativeAd, nativeUnifiedADData);
            // The icon falls back from the icon URL to the main image URL to the first list image;
            // when all are missing, no icon is set.
            String iconUrl = nativeUnifiedADData.getIconUrl();
            if(iconUrl == null) {
                iconUrl = nativeUnifiedADData.getImgUrl();
            }

            // 如果仍未找到图标，则使用图片列表中的第一张
            if(iconUrl == null) {
                iconUrl = nativeUnifiedADData.getImgList() == null || nativeUnifiedADData.getImgList().size() <= 0 ? null : nativeUnifiedADData.getImgList().get(0);
            }

            // 设置原生广告对象中的图标
            if(iconUrl != null) {
                nativeAd.setIconUrl(iconUrl);
            }

            // 取广告类型和主图地址
            int adPatternType = nativeUnifiedADData.getAdPatternType();
            String imgUrl = nativeUnifiedADData.getImgUrl();
            if(imgUrl == null) {
                imgUrl = nativeUnifiedADData.getImgList() == null || nativeUnifiedADData.getImgList().size() <= 0 ? null : nativeUnifiedADData.getImgList().get(0);
            }

            // 宽高比仍为默认值时，加载主图以计算宽高比
            if(imgUrl != null && NativeAdBinder.getAspectRatio(NativeAdListener.this.binder) == 1f) {
                new ImageLoader().loadImageDefault(AdManager2.getInstance().getApplication(), imgUrl, new ImageLoadListener(this));
            }

            // 按广告类型填充图片和渲染类型
            if(adPatternType == 2) {
                String msg = app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 66);
                Logger2.debug(msg, StringDecoder.decrypt(new byte[]{}, 29));
                if(imgUrl == null) {
                    request.onAdFailed("", app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 113));
                    return;
                }
                List<String> list1 = new ArrayList<>();
                list1.add(imgUrl);
                nativeAd.addImages(list1);
                nativeAd.setRenderType(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 198));
                nativeUnifiedADData.pauseVideo();
                FrameLayout nativeAContainer = new NativeAdContainer(AdManager2.getInstance().getApplication());
                nativeAContainer.addView(new MediaView(AdManager2.getInstance().getApplication()), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                nativeAd.setMediaView(nativeAContainer);
            } else if(adPatternType == 3) {
                String msg = app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 61);
                Logger2.debug(msg, app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 131));
                if(nativeUnifiedADData.getImgList() == null || nativeUnifiedADData.getImgList().size() <= 0) {
                    request.onAdFailed("", StringDecoder.decrypt(new byte[]{}, 191));
                    return;
                }

                nativeAd.addImages(nativeUnifiedADData.getImgList());
                nativeAd.setRenderType(StringDecoder.decrypt(new byte[]{}, 59));
            } else {
                // Types 1 and 4 share the single-image path below, and type 1 only adds an extra
                // log line; every other type fails here.
                if(adPatternType == 1) {
                    String msg = app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 184);
                    Logger2.debug(msg, StringDecoder.decrypt(new byte[]{}, 85));
                } else if(adPatternType != 4) {
                    String msg = app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 88);
                    Logger2.debug(msg, StringDecoder.decrypt(new byte[]{}, 148));
                    request.onAdFailed("", app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 128));
                    return;
                }

                String msg = StringDecoder.decrypt(new byte[]{}, 42);
                Logger2.debug(msg, StringDecoder.decrypt(new byte[]{}, 173));
                if(imgUrl == null) {
                    request.onAdFailed("", StringDecoder.decrypt(new byte[]{}, 37));
                    return;
                }

                List<String> list1 = new ArrayList<>();
                list1.add(imgUrl);
                nativeAd.addImages(list1);
                nativeAd.setRenderType(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 207));
            }

            NativeAdHelper.reportExtraInfo(nativeAd, nativeUnifiedADData);
            // The callback gets this listener, so later registration and click events reach the
            // same binder and request.
            nativeAd.setRegisterViewListener(new RegisterAdCallback(this, nativeUnifiedADData, nativeAd));
            request.setNativeCloseListener(new AdRequest.NativeCloseListener() {
                @Override
                public void nativeClose() {
                    // Closing the native ad destroys the SDK data.
                    nativeUnifiedADData.destroy();
                    Logger2.debug(app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 220), app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 176));
                }
            });
            // 如果该原生广告不是竞价原生广告，则直接回调广告就绪
            if(!request.isBidding()) {
                request.onAdLoaded(nativeAd);
                return;
            }

            // 如果该原生广告是竞价原生广告，则注册对应的竞价结果回调
            request.setBidResultListener(new BidResultListener(this, nativeAd, nativeUnifiedADData));
            // 如果原生广告的ECPM有效，则提交出价
            if(nativeUnifiedADData.getECPM() != -1) {
                request.setBidPrice(nativeUnifiedADData.getECPM());
                return;
            } else {
                request.onAdFailed("", app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 129));
            }

            return;
        }
        // 如果加载的原生广告数据列表为空，则记录错误日志
        String msg = app.crypt.text.core.impl.StringDecoder.decrypt2(new byte[]{}, 199);
        Logger2.debug(msg, StringDecoder.decrypt(new byte[]{}, 56));

        // 通知加载失败
        request.onAdFailed("", StringDecoder.decrypt(new byte[]{}, 78));
    }

    // 用于处理无法加载广告的情况
    @Override
    public void onNoAD(AdError error) {
        String s = StringDecoder.decrypt(new byte[]{}, 248) + error.getErrorCode() + StringDecoder.decrypt(new byte[]{}, 86) + error.getErrorMsg();
        Logger2.debugMessage(StringDecoder.decrypt(new byte[]{}, 115), s);
        // The SDK error code is passed on as a string together with its message.
        request.onAdFailed(String.valueOf(error.getErrorCode()), error.getErrorMsg());
    }
}
