/*
 * Shows a full-screen splash ad over the current activity, using the TTAdSdk splash API.
 * showSplash builds or reuses a root layout, puts a default placeholder view in its container,
 * then calls requestSplashAd. The SDK listener swaps in the rendered splash view, reports load,
 * render, show and click events under adKey, and calls dismissSplash on failure or close.
 * dismissSplash detaches the root layout and resets the shared flags (rootView, adShowing,
 * splashLoaded), so a later showSplash starts from a clean state.
 */
package ad.express.loader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.decode.strings.StringDecoder;
import com.shjdha.android.R;
import com.quaneto.adapter.HeadlineAdAdapter;
import ad.common.text.codec.StringCipher;
import ads.sdk.internal.launch.SdkManager;
import app.config.xml.BannerView;
import app.util.HandlerUtils;
import app.util.Logger2;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;

public class SplashAdManager2 {
    /**
     * Shared instance. Each constructor call overwrites it, so the most recently created manager
     * is the one getInstance returns.
     */
    public static SplashAdManager2 instance=null;

    public AdRequest splashAd = null;
    public String adKey = "";
    public RelativeLayout rootView = null;
    public boolean splashLoaded = false;
    public FrameLayout splashContainer;
    public boolean adShowing;

    public SplashAdManager2() {
        instance = this;
    }

    /**
     * Creates an instance lazily, only when none has been constructed yet.
     */
    public static SplashAdManager2 getInstance(){
        if(instance==null){
            instance=new SplashAdManager2();
        }
        return instance;
    }

    public void dismissSplash() {
        // Cleanup runs later through HandlerUtils.post3 rather than inline, so the SDK callbacks
        // can call this method directly.
        HandlerUtils.post3(new Runnable() {

            @Override
            public void run() {
                if (rootView != null) {
                    ViewGroup parent = (ViewGroup) rootView.getParent();
                    if (parent != null) {
                        parent.removeView(rootView);
                    }
                    // Clearing rootView makes a render that arrives after dismissal fall into the
                    // null branch of onSplashRenderSuccess instead of attaching its view.
                    rootView = null;
                }
                adShowing = false;
                if (splashAd != null) {
                    // splashLoaded is set only in onSplashAdShow, so remove() is called only for
                    // an ad that was actually shown, while dismiss() runs whenever splashAd
                    // exists.
                    if (splashLoaded) {
                        splashAd.remove();
                    }
                    splashAd.dismiss();
                }
                // Reset last so a following showSplash sees a splash that is not shown.
                splashLoaded = false;
            }
        });

    }

    public void showSplash(String key, String outterKey, String level) {
        Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 239) + key
                + StringDecoder.decode(new byte[]{}, 225) + outterKey
                + StringCipher.decrypt2(new byte[]{}, 181) + level);
        adKey = key;
        // Cleared before the request so a show event from an earlier request does not carry over.
        splashLoaded = false;
        Activity activity = SdkManager.getInstance().getActivity();
        // Reuses a root layout already in the activity. Only when none is found is a new one
        // inflated and attached at full size to the container from AdManager2.
        rootView = (RelativeLayout) activity.findViewById(R.id.xdd);
        if (rootView == null) {
            rootView = (RelativeLayout) View.inflate(SdkManager.getInstance().getActivity(), R.layout.u2_, null);
            AdManager2.getInstance().getContainer(StringCipher.decrypt2(new byte[]{}, 66))
                    .addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // 放置开屏广告的布局
        splashContainer = (FrameLayout) rootView.findViewById(R.id.e4w);

        // The placeholder view fills the container until the rendered ad replaces it through
        // removeAllViews.
        View splash = BannerView.getInstance().createDefaultView(SdkManager.getInstance().getActivity(), false);
        if (splash != null) {
            splashContainer.addView(splash);
        }
        splashContainer.setVisibility(View.VISIBLE);
        // 解决splash显示时点split穿透
        splashContainer.setOnClickListener(new View.OnClickListener() {

            // Left empty on purpose: the listener consumes taps so they do not pass through to
            // views underneath.
            @Override
            public void onClick(View v) {
            }
        });
        rootView.setVisibility(View.VISIBLE);

        AdManager.getInstance().init(outterKey);
        Logger2.debug(HeadlineAdAdapter.TAG, StringCipher.decrypt2(new byte[]{}, 203));
        requestSplashAd(key, SdkManager.getInstance().getActivity());

    }

    /**
     * <p>
     * 概要：请求开屏
     * </p>
     */
    public final void requestSplashAd(String adId, final Activity act) {
        // The express size is given in dp and the image size in pixels. Both heights get 100
        // added, so a 2340 px screen height requests an image height of 2440.
        float expressViewWidth = DisplayUtils.getScreenWidthDp(AdManager2.getInstance().getApplication());
        int imgaeWidth = DisplayUtils.getScreenWidth(AdManager2.getInstance().getApplication());
        int imageHeight = DisplayUtils.getScreenHeightWithDimension(AdManager2.getInstance().getApplication());
        float expressViewHeight = DisplayUtils.pxToDp(AdManager2.getInstance().getApplication(), imageHeight)
                + 100;
        // 创建开屏广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adId)
            // 模板广告需要设置期望个性化模板广告的大小,单位dp
            .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight).setImageAcceptedSize(imgaeWidth, imageHeight + 100)
            .setAdLoadType(TTAdLoadType.LOAD).setSupportDeepLink(true).build();

        Logger2.debug(HeadlineAdAdapter.TAG, StringCipher.decrypt2(new byte[]{}, 148));
        TTAdManager mTTAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = mTTAdManager.createAdNative(act);
        // 加载开屏广告,其中第三个参数为超时时间
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                // Only logs. The splash view is attached in onSplashRenderSuccess, not here.
                Logger2.debug(HeadlineAdAdapter.TAG, StringCipher.decrypt2(new byte[]{}, 176));
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 16) + error.getCode()
                        + StringDecoder.decode(new byte[]{}, 209) + error.getMsg());
                // Reports are sent only while splashAd is null. The same check guards the render
                // callbacks.
                if (splashAd == null) {
                    AdRequest.report(StringDecoder.decode(new byte[]{}, 75), AdRequest.AdEventType.LOAD_FAIL, adKey);
                }
                // Failed loads tear down the placeholder, so the user is not left with a blank
                // overlay.
                dismissSplash();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Logger2.debug(HeadlineAdAdapter.TAG, StringCipher.decrypt2(new byte[]{}, 134)
                            + ad.getInteractionType());
                if (splashAd == null) {
                    AdRequest.report(StringDecoder.decode(new byte[]{}, 199), AdRequest.AdEventType.RENDER_SUCCESS, adKey);
                }
                // If dismissSplash already cleared rootView, the rendered ad is dropped and only
                // the two null flags are logged.
                if (ad != null && rootView != null) {
                    // 获取SplashView
                    View view = ad.getSplashView();
                    // Removes the placeholder before adding the ad view, so only one child is
                    // shown.
                    splashContainer.removeAllViews();
                    // 把SplashView 添加到ViewGroup中
                    splashContainer.addView(view);
                    ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        @Override
                        public void onSplashAdShow(CSJSplashAd ad) {
                            Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 77));
                            // Marks the ad as shown, so dismissSplash will call splashAd.remove().
                            splashLoaded = true;
                            AdRequest.report(StringDecoder.decode(new byte[]{}, 30), AdRequest.AdEventType.SHOW, adKey);
                        }

                        @Override
                        public void onSplashAdClick(CSJSplashAd ad) {
                            Logger2.debug(HeadlineAdAdapter.TAG, StringCipher.decrypt2(new byte[]{}, 6));
                            AdRequest.report(StringDecoder.decode(new byte[]{}, 88), AdRequest.AdEventType.CLICK, adKey);
                        }

                        @Override
                        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                            Logger2.debug(HeadlineAdAdapter.TAG, StringCipher.decrypt2(new byte[]{}, 198));
                            // Every close type goes through the same cleanup as a failure.
                            dismissSplash();
                        }

                    });
                } else {
                    Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 211)
                            + (ad == null) + (rootView == null));
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                Logger2.debug(HeadlineAdAdapter.TAG, StringCipher.decrypt2(new byte[]{}, 69)
                        + error.getMsg() + StringDecoder.decode(new byte[]{}, 58) + error.getCode());
                if (splashAd == null) {
                    AdRequest.report(StringCipher.decrypt2(new byte[]{}, 234), AdRequest.AdEventType.LOAD_FAIL, adKey);
                }
                // A render failure is handled like a load failure: it reports LOAD_FAIL and
                // dismisses the overlay.
                dismissSplash();

            }
        }, 5000);
    }
}
