/*
 * Loads one native feed ad per AdRequest through BaiduNativeManager and turns the first returned
 * NativeResponse into a NativeAd with text, logo, images, an optional video view and an optional
 * shake view. It hands the result back through the request's callbacks. The shared response
 * SparseArray, keyed by request.getKey(), holds each loaded NativeResponse until registerAd
 * removes it or updateResponse drops it or reports a bidding failure with it. In bidding mode the
 * ad is shown only from the request's onWin callback; otherwise it is shown right after loading.
 * buildView and createImageView pick the view drawn inside the ad: the media view if one was set,
 * otherwise an image view for a randomly chosen image URL.
 */
package ad.express.loader2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XNativeView;
import com.baidu.mobads.sdk.internal.Inspent;
import com.d.wa.StringDecoder;
import com.ads.adapter.BaiduAdapter;
import com.shjdha.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ad.base.crypt.codec.text.TextDecoder;
import ad.box.util.BoxAdLoader;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.view.AdInfo2;
import ad.view.AdViewBinder;
import ad.view.NativeAd;
import app.util.BitmapUtils;
import app.util.Logger2;
import ads.sdk.internal.launch.SdkManager;
import ad.express.loader2.res.AdResources;

/**
 * 信息流广告加载器
 */
public class FeedAdLoader extends BiddingReporter {
    // 广告响应对象
    public SparseArray<NativeResponse> response = new SparseArray<>();

    /**
     * 加载信息流广告
     *
     * @param request 广告请求，回调是回调在request中的
     */
    public void loadAd(final AdRequest request) {
        // A new manager is created on each call, bound to the application context and the
        // request's placement id; results arrive only through the listener below, and this method
        // returns nothing.
        BaiduNativeManager baiduNativeManager = new BaiduNativeManager(AdManager2.getInstance().getApplication(), request.getPlacementId());
        // The download-confirmation policy is fixed here for every request; nothing in the request
        // changes it.
        baiduNativeManager.loadFeedAd(new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                Logger2.debug(BaiduAdapter.TAG, TextDecoder.decrypt2(new byte[]{}, 76));
            }

            // 失败回调
            @Override
            public void onNativeFail(int i, String msg, NativeResponse nativeResponse) {
                // SDK failures go to the request with the numeric code turned into a string, e.g.
                // code 102 becomes "102".
                request.reportFailure(i + "", msg);
                Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 14) + msg);
            }

            // 成功回调，返回值代表请求返回的信息流ListData
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // The response is marked as received before the list is checked, so a null or
                // empty list still counts as a response but then leads to neither a show nor a
                // failure report.
                request.onResponseReceived();
                // Only the first entry is used; any further responses in the list are ignored.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    NativeResponse nativeResponse = list.get(0);
                    // 统计竞价次数
                    if (request.isBidding()){
                        // In bidding mode the SDK's eCPM level is the value sent with the tracking
                        // event; when it is empty, only a debug message is logged and no event is
                        // sent.
                        if (TextUtils.isEmpty(nativeResponse.getECPMLevel())){
                            Logger2.debugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 125));
                        }else {
                            Inspent.tjEvent(request, nativeResponse.getECPMLevel());
                        }
                    }else {
                        // Outside bidding, the tracking event gets the request's floor price
                        // converted to a string.
                        Inspent.tjEvent(request, request.getFloorPrice() + "");
                    }

                    // 缓存广告
                    response.put(request.getKey(), nativeResponse);
                    // The response was cached under request.getKey() just above. This lets
                    // updateResponse and the bidding onFail callback find it later, and registerAd
                    // removes it once the ad is bound to a view.
                    NativeAd nativeAd = new NativeAd(AdManager2.getInstance().getApplication(), request);
                    nativeAd.setDesc(nativeResponse.getDesc());
                    nativeAd.setTitle(nativeResponse.getTitle());
                    nativeAd.setIconUrl(nativeResponse.getIconUrl());
                    // 摇一摇视图
                    View shakeView = nativeResponse.renderShakeView(80, 80, new NativeResponse.AdShakeViewListener() {
                        @Override
                        public void onDismiss() {
                            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 21));
                        }
                    });

                    // The shake view is requested at 80x80 and may be null; only a non-null view
                    // leads to the wrapper layout built further down.
                    Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 132) + (shakeView == null));
                    // The logo comes from a packaged resource, not from the response, and is
                    // scaled to 30x30 before it is stored on the ad.
                    Bitmap logoResource = BitmapFactory.decodeResource(AdManager2.getInstance().getApplication().getResources(), AdResources.logoResId);
                    nativeAd.setLogoBitmap(BitmapUtils.scaleBitmap(logoResource,30, 30));// 设置LOGO

                    // urls first gets the single image URL; the multi-picture URLs replace it
                    // completely when they exist.
                    List<String> urls = new ArrayList<>();
                    // 设置素材图片
                    if (nativeResponse.getImageUrl() != null && nativeResponse.getImageUrl().length() > 5) {
                        // Reached only when the image URL is longer than five characters, so an
                        // empty or very short value adds no image and sets no render type.
                        Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 144));
                        urls.add(nativeResponse.getImageUrl());
                        nativeAd.setRenderType(StringDecoder.decode(new byte[]{}, 226));
                    }
                    // 设置多图模式的素材
                    if (nativeResponse.getMultiPicUrls() != null && nativeResponse.getMultiPicUrls().size() > 0) {
                        // Multi-picture URLs take precedence, and the single image is cleared so
                        // it is not used as well, e.g. image A plus multi [B, C] gives [B, C].
                        urls.clear();
                        for (String url : nativeResponse.getMultiPicUrls()) {
                            urls.add(url);
                        }
                        Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 158));
                        // The render type depends on the count: exactly one multi-picture URL
                        // picks one value, two or more pick another; a video below overrides
                        // either.
                        nativeAd.setRenderType(nativeResponse.getMultiPicUrls().size() == 1 ? TextDecoder.decrypt2(new byte[]{}, 174) : StringDecoder.decode(new byte[]{}, 14));
                   }
                    // The list is empty when the response had no usable image URL and no
                    // multi-picture URLs; createImageView then falls back to the default image
                    // URL.
                    nativeAd.addImages(urls);
                    if (!TextUtils.isEmpty(nativeResponse.getVideoUrl())) {
                        Logger2.debug(BaiduAdapter.TAG, TextDecoder.decrypt2(new byte[]{}, 34) + request.getVideoSoundSetting());
                        // A video URL makes an XNativeView the media view; it is created on the
                        // application context, bound to this response and rendered once straight
                        // away.
                        XNativeView nativeView = new XNativeView(AdManager2.getInstance().getApplication());
                        nativeView.setNativeItem(nativeResponse);
                        nativeView.render();
                        // Sound stays on only when the request's sound setting equals one specific
                        // value; any other value mutes the video.
                        if (request.getVideoSoundSetting().equals(StringDecoder.decode(new byte[]{}, 151))){
                            nativeView.setVideoMute(false);// 声音
                        }else {
                            nativeView.setVideoMute(true);// 静音
                        }
                        // The progress bar is 1dp high, gray on a black background.
                        nativeView.setShowProgress(true);
                        nativeView.setProgressBarColor(Color.GRAY);
                        nativeView.setProgressBackgroundColor(Color.BLACK);
                        nativeView.setProgressHeightInDp(1);
                        nativeAd.setMediaView(nativeView);
                        // The video render type is set after the image branches, so it overrides
                        // any image render type chosen above.
                        nativeAd.setRenderType(TextDecoder.decrypt2(new byte[]{}, 0));
                        // Rendering again on each attach and pausing on each detach ties playback
                        // to the view being in a window, e.g. when a list recycles the ad view.
                        nativeView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View view) {
                                // 在这里开始播放
                                nativeView.render();
                            }

                            @Override
                            public void onViewDetachedFromWindow(View view) {
                                nativeView.pause();// 暂停视频
                            }
                        });
                        // Video events are only logged; none of them reaches the request.
                        nativeView.setNativeVideoListener(new INativeVideoListener() {
                            @Override
                            public void onCompletion() {
                                Logger2.debug(BaiduAdapter.TAG, TextDecoder.decrypt2(new byte[]{}, 182));
                            }

                            @Override
                            public void onError() {
                                Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 156));
                            }

                            @Override
                            public void onPause() {
                                Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 59));
                            }

                            @Override
                            public void onRenderingStart() {
                                Logger2.debug(BaiduAdapter.TAG, TextDecoder.decrypt2(new byte[]{}, 133));
                            }

                            @Override
                            public void onResume() {
                                Logger2.debug(BaiduAdapter.TAG, TextDecoder.decrypt2(new byte[]{}, 180));
                            }
                        });
                    }

                    // 添加摇一摇视图
                    if (shakeView != null){
                        // With a shake view, the ad's media becomes an inflated layout: the ad
                        // content goes into one container, and the shake view is centered in
                        // another at 240x240 pixels (80*3).
                        View adView = LayoutInflater.from(AdManager2.getInstance().getContext()).inflate(R.layout.uk1, null);
                        RelativeLayout nativeLayout = (RelativeLayout) adView.findViewById(R.id.crf);
                        View rootLayout = adView.findViewById(R.id.g61);
                        int height = 80 * 3;
                        RelativeLayout.LayoutParams bParams = new RelativeLayout.LayoutParams(height, height);
                        bParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        // buildView runs before setMediaView below, so it wraps the video view if
                        // one was set, otherwise a new image view.
                        nativeLayout.addView(FeedAdLoader.buildView(nativeAd));
                        ((RelativeLayout) rootLayout).addView(shakeView, bParams);
                        // From here on, getMediaView returns this wrapper, so the final buildView
                        // call returns it as the ad view.
                        nativeAd.setMediaView(adView);
                    }
                    // 按钮文案
                    nativeAd.setButtonText(nativeResponse.isNeedDownloadApp() ? StringDecoder.decode(new byte[]{}, 53) : TextDecoder.decrypt2(new byte[]{}, 80));
                    // 注册监听
                    nativeAd.setRegisterViewListener(new AdInfo2.ExposureCallback() {
                        // registerAd runs when the ad is bound to a real view. It drops the cached
                        // response, counts the show and settles a bid, then lets the SDK track
                        // exposure and clicks on the given views.
                        @Override
                        public void registerAd(AdViewBinder adViewBinder, List<View> clickableViews, FrameLayout.LayoutParams fParams) {
                            View view = adViewBinder.getRootView();
                            // After this removal the response is no longer in the shared array for
                            // updateResponse or the bidding onFail callback.
                            response.remove(request.getKey());
                            Logger2.debug(BaiduAdapter.TAG, TextDecoder.decrypt2(new byte[]{}, 73) + request.getKey() );
                            // 统计百度 曝光
                            Inspent.tjShowEvent(request);
                            if (request.isBidding() && nativeResponse != null){
                                if (!TextUtils.isEmpty(nativeResponse.getECPMLevel())) {
                                    // The eCPM level is parsed as an integer, so a non-numeric
                                    // level throws NumberFormatException. The parsed value passes
                                    // through BoxAdLoader.randomLowDelay before going into the
                                    // bidding-success parameters.
                                    int ecpm = BoxAdLoader.randomLowDelay(Integer.parseInt(nativeResponse.getECPMLevel()));
                                    nativeResponse.biddingSuccess(buildBiddingParams(StringDecoder.decode(new byte[]{}, 11), true, ecpm), null);
                                }
                            }
                            // The same clickable list is passed for both view-list arguments of
                            // the SDK call.
                            nativeResponse.registerViewForInteraction(view, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                                @Override
                                public void onADExposed() {
                                    Logger2.debug(BaiduAdapter.TAG, TextDecoder.decrypt2(new byte[]{}, 220));
                                    // Request callbacks are posted to the view's message queue, so
                                    // they run on the view's thread rather than directly inside
                                    // the SDK callback.
                                    view.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            request.onExposed();
                                        }
                                    });
                                }

                                // Exposure failures are ignored; the request is told nothing.
                                @Override
                                public void onADExposureFailed(int i) {

                                }

                                @Override
                                public void onADStatusChanged() {
                                    Logger2.debug(BaiduAdapter.TAG, TextDecoder.decrypt2(new byte[]{}, 114));
                                }

                                @Override
                                public void onAdClick() {
                                    view.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            request.onClicked();
                                        }
                                    });
                                    Logger2.debug(BaiduAdapter.TAG, TextDecoder.decrypt2(new byte[]{}, 228));
                                }

                                @Override
                                public void onAdUnionClick() {
                                    // Union clicks reach the request exactly like ordinary clicks,
                                    // so onClicked fires for either kind.
                                    view.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            request.onClicked();
                                        }
                                    });
                                    Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 65));
                                }
                            });

                            // The close listener is installed only once the ad is registered, and
                            // it only logs.
                            request.setNativeCloseListener(new AdRequest.NativeCloseListener() {
                                @Override
                                public void nativeClose() {
                                    Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 143));
                                }
                            });
                        }
                    });

                    // The ad view is built after the video and shake setup, so it is the shake
                    // wrapper, else the video view, else a new image view.
                    nativeAd.setAdView(FeedAdLoader.buildView(nativeAd));
                    // A null ad view is reported as a failure instead of being shown.
                    if (nativeAd.getAdView() != null){
                        if (request.isBidding()) {
                            // In bidding mode the outcome waits for the auction: onWin shows the
                            // ad, and onFail reports the loss using the cached responses and this
                            // request.
                            request.setLoadCallback(new AdRequest.AdLoadCallback() {
                                @Override
                                public void onFail() {
                                    reportBiddingFailure(response, request);
                                }

                                @Override
                                public void onWin() {
                                    request.show(nativeAd);
                                }
                            });

                            // A numeric level is reported as the bid, e.g. "1500" reports 1500. An
                            // empty level is reported as a failure instead, so the request never
                            // bids without a price.
                            if (nativeResponse != null && !TextUtils.isEmpty(nativeResponse.getECPMLevel())){
                                int ecpm = Integer.parseInt(nativeResponse.getECPMLevel());
                                // 上报竞价结果
                                request.reportEcpm(ecpm);
                            }else {
                                request.reportFailure("", TextDecoder.decrypt2(new byte[]{}, 172));
                            }
                        }else {
                            // Without bidding, the ad is shown as soon as its view is built.
                            request.show(nativeAd);
                        }
                        Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 131));
                    } else {
                        request.reportFailure("", StringDecoder.decode(new byte[]{}, 161));
                        Logger2.debug(BaiduAdapter.TAG, TextDecoder.decrypt2(new byte[]{}, 51));
                    }
                }
            }

            // 无广告回调
            @Override
            public void onNoAd(int i, String msg, NativeResponse nativeResponse) {
                request.reportFailure(i + "", msg);
                Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 187) + msg);
            }

            @Override
            public void onVideoDownloadFailed() {
                Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 129));
            }

            @Override
            public void onVideoDownloadSuccess() {
                Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 129));
            }
        });
    }


    /**
     * This is the single entry point for the view drawn inside the ad; it delegates to
     * createImageView.
     */
    public static View buildView(NativeAd nativeAd) {
        return createImageView(nativeAd);
    }

    /**
     * 创建广告图片视图
     */
    public static View createImageView(NativeAd nativeAd) {
        // An existing media view (video view or shake wrapper) is returned unchanged; a new image
        // view is made only when none exists.
        View mediaView = nativeAd.getMediaView();
        // 没有媒体视图时随机取一张图片
        if (mediaView == null){
            String iconUrl = null;
            List<String> imageUrls = nativeAd.getImageUrls();
            if (imageUrls != null && !imageUrls.isEmpty()){
                // One image is chosen uniformly at random, so each call may show a different
                // picture, e.g. three URLs give index 0, 1 or 2.
                int nextInt = new Random().nextInt(imageUrls.size());
                Logger2.debug(BaiduAdapter.TAG, TextDecoder.decrypt2(new byte[]{}, 84) + imageUrls.size()+ StringDecoder.decode(new byte[]{}, 47) + nextInt);
                iconUrl = imageUrls.get(nextInt);
            }else {
                // With no image URLs, the ad's default image URL is loaded instead.
                iconUrl = nativeAd.getDefaultImageUrl();
            }
            // The image view uses the SDK manager's application context and is not stored back on
            // the ad, so each call creates a new view.
            AdImageView imageView = new AdImageView(SdkManager.getInstance().getApplication());
            mediaView = imageView;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageUrl(iconUrl);
        }
        return mediaView;
    }


    /**
     * 处理信息流关闭的回调
     */
    public void handleClose(AdRequest request) {
        // Closing only logs and destroys the request; the cached response for its key is left to
        // registerAd or updateResponse.
        Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 26));
        request.destroy();
    }

    /**
     * 更新缓存的广告响应
     */
    public void updateResponse(AdRequest request) {
        // 百度竞价失败上报
        if (request.isBidding()) {
            // In bidding mode the cached responses go to reportBiddingFailure along with the
            // request; outside bidding the entry is simply dropped so it does not stay in the
            // shared array.
            reportBiddingFailure(response, request);
        }else {
            response.remove(request.getKey());
        }
    }

}
