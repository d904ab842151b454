/*
 * Loads, caches, shows and removes splash ads from the imported ad SDK, one per request id.
 * loadSplash builds the ad slot, may add retry settings, and waits for the render callback. That
 * callback stores the ad in splashAds and either reports it ready or submits a bid. displaySplash
 * takes the stored ad and reports a win price when bidding, and showSplashView inflates a new root
 * view that attachAd fills and wires to show, click and close callbacks. removeSplash later
 * detaches that root and releases the request, and all of these share the singleton's
 * currentRequest and the splashShowing and splashShown flags.
 */
package ad.express.loader;

import android.app.Application;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.d.wa.StringDecoder;
import com.shjdha.android.R;
import com.quaneto.adapter.HeadlineAdAdapter;

import ad.bridge.ActivityHost;
import ad.express.loader.AdManager;
import ad.bridge.AdRequest;
import ad.box.util.BoxAdLoader;
import ad.core.common.base.util.AdLogger;
import app.util.HandlerUtils;
import ad.core.common.base.util.SdkInitializer;
import ad.res.text.codec.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAdManager extends SplashPlaceholder {

    /**
     * Set by the constructor, so every new SplashAdManager replaces the earlier one; getInstance
     * creates one only when this is null.
     */
    public static SplashAdManager instance;

    /**
     * retryCount是重试次数，用于计算可重试的次数
     */
    public int retryCount;
    /**
     * Set once, from the first request's code id that arrives with mustPair equal to 1, and never
     * reset in this class.
     */
    public String primeRit; //保存primeRit

    /**
     * The request whose splash is on screen; the SDK listeners report to this field, not to the
     * request the ad was loaded with.
     */
    public AdRequest currentRequest = null;

    /**
     * Inflated fresh on each showSplashView; attachAd does nothing but log while it is null.
     */
    public RelativeLayout splashRootView = null;

    public FrameLayout splashContainer;

    /**
     * Set true by showSplashView and false by removeSplash.
     */
    public boolean splashShowing = false;

    /**
     * Keyed by request id so removeSplash can find the root view that showSplashView registered
     * for the same request.
     */
    public SparseArray<ViewGroup> splashViews = new SparseArray<>(); //用于管理多个开屏

    /**
     * Rendered ads waiting to be shown, keyed by request id; an entry leaves when its ad is shown
     * or its bid is lost.
     */
    public SparseArray<CSJSplashAd> splashAds = new SparseArray<>();

    public String adCodeId = "";

    /**
     * Becomes true only in the SDK's show callback; it decides whether removeSplash reports a
     * close and whether the 6-second timer acts.
     */
    public boolean splashShown = false;

    //为true时展示6秒后不自动移除splash
    public boolean autoCloseEnabled=true;

    /**
     * Registers the new object as the shared instance.
     */
    public SplashAdManager() {
        new SparseArray<>();
        instance = this;
    }

    /**
     * Lazy and unsynchronised: the constructor itself fills the static field, so the result is
     * whichever object was built last.
     */
    public static SplashAdManager getInstance() {
        if (SplashAdManager.instance == null) {
            new SplashAdManager();
        }
        return SplashAdManager.instance;
    }

    public void removeSplash(final AdRequest request) {

        // Removal runs as a Runnable posted through HandlerUtils, not inline, so the request's
        // callbacks fire after this method returns.
        HandlerUtils.post3(new Runnable() {
            @Override
            public void run() {
                // Null when this request's view was already removed or never shown.
                ViewGroup views = splashViews.get(request.getRequestId());

                AdLogger.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 251) + (views == null));
                if (views != null) {
                    // The root is detached from its parent before it is dropped from the map, so
                    // it leaves the screen.
                    ViewGroup parent = (ViewGroup) views.getParent();
                    if (parent != null) {
                        parent.removeView(views);
                    }
                    splashViews.remove(request.getRequestId()); //移除
                }
                splashShowing = false;
                if (request != null) {
                    if (splashShown) {
                        request.onAdClose();  //只有展示的广告，才会显示关闭点击
                    }
                    request.release();
                }

                // Reset after release so a pending 6-second timer finds splashShown false and does
                // not remove again.
                splashShown = false; //显示已经被移除

            }
        });
    }

    @Override
    public void initSdk() {
        // loadSplash calls this before every load, passing the application held by AdManager.
        SdkInitializer.init(AdManager.getInstance().getApplication());
    }

    public void reportLossAndRemove(AdRequest request) {
        // Only bidding requests with a cached ad report a loss, priced by BoxAdLoader.getLossPrice
        // from an Integer media-extra value.
        if (request.isBidding() && splashAds.get(request.getRequestId()) != null) {
                    double max = (double) BoxAdLoader.getLossPrice((Integer) splashAds.get(request.getRequestId()).getMediaExtraInfo().get(TextDecoder
                            .decode(new byte[]{}, 154)));
                    splashAds.get(request.getRequestId()).loss(max, TextDecoder.decode(new byte[]{}, 69), null);
                }
                // The cached ad is dropped even when no loss was reported.
                splashAds.remove(request.getRequestId());
    }

    @Override
    public void dismissSplash(AdRequest request) {
        SplashAdManager.getInstance().removeSplash(request);
        request.release();
    }

    /**
     * Relies on showSplashView having set splashRootView and splashContainer; otherwise it only
     * logs which input was null.
     */
    public final void attachAd(final CSJSplashAd ad) {
        if (ad != null && splashRootView != null) {
            View adView = ad.getSplashView();
            // Clearing the container first keeps a single ad view in it.
            splashContainer.removeAllViews();

            splashContainer.addView(adView);
            ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

                @Override
                public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                    AdLogger.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 131));

                    splashShown = true;

                    if (currentRequest != null) {
                        currentRequest.onAdShow();
                        Inspent.tjShowEvent(currentRequest);

                        // The timer reads currentRequest when it fires, so after 6000 ms it may
                        // remove a later request's splash; it acts only while splashShown is true
                        // and autoCloseEnabled is false.
                        HandlerUtils.postDelayed2(new Runnable() {
                            @Override
                            public void run() {
                                if (splashShown && !autoCloseEnabled) {
                                    AdLogger.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 72));
                                    removeSplash(currentRequest);
                                }
                            }
                        }, 6 * 1000L);
                    } else {
                        // With no current request the show is still reported, as a SHOW event
                        // against adCodeId.
                        AdRequest.AdEventType eventType = AdRequest.AdEventType.SHOW;
                        AdRequest.reportEvent(StringDecoder.decode(new byte[]{}, 200), eventType, adCodeId);
                    }
                }

                @Override
                public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                    AdLogger.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 168));
                    if (currentRequest != null) {
                        currentRequest.onAdClick();
                    } else {
                        AdRequest.AdEventType eventType = AdRequest.AdEventType.CLICK;
                        AdRequest.reportEvent(TextDecoder.decode(new byte[]{}, 179), eventType, adCodeId);
                    }
                }

                @Override
                public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                    AdLogger.debug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 4));
                    if (currentRequest != null) {
                        currentRequest.onAdClose();
                        // removeSplash then detaches the view, releases the request and resets
                        // both flags.
                        removeSplash(currentRequest);
                    }
                }
            });
        } else {
            AdLogger.debug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 9)
                    + (ad == null) + (splashRootView == null));
        }
    }


    /**
     * Tears down any earlier root and releases the earlier request before inflating a new layout
     * for this one, so only one splash root is kept at a time.
     */
    public void showSplashView(ActivityHost activityHost, CSJSplashAd ad, AdRequest request) {

        if (splashRootView != null) {
            ViewGroup parent = (ViewGroup) splashRootView.getParent();
            if (parent != null)
                parent.removeView(splashRootView);
            splashRootView = null;

            if (currentRequest != null)
                currentRequest.release();

        }

        splashShowing = true;
        AdLogger.debug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 48));
        currentRequest = request;

        // Cleared so the new splash counts as shown only after the SDK's show callback.
        splashShown = false;

        splashRootView =
                (RelativeLayout) View.inflate(AdManager.getInstance().getApplication(), R.layout.splash_layout, null);

        // The new root goes to the host's onViewEvent before the container is looked up and made
        // visible.
        activityHost.onViewEvent(splashRootView, TextDecoder.decode(new byte[]{}, 179));

        splashContainer = (FrameLayout) splashRootView.findViewById(R.id.splash_container);
        splashRootView.setVisibility(View.VISIBLE);
        splashContainer.setVisibility(View.VISIBLE);

        // Keyed by the request id so a later removeSplash(request) finds this root.
        splashViews.put(currentRequest.getRequestId(), splashRootView);
        attachAd(ad);
    }


    @Override
    public void displaySplash(final AdRequest request, final ActivityHost activityHost) {

        // Without a host activity the show fails at once and the cached ad is kept.
        if (activityHost == null || activityHost.getActivity() == null) {
            AdLogger.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 198));
            request.onShowFail("",StringDecoder.decode(new byte[]{}, 35));
            return;
        }

        final CSJSplashAd ad = splashAds.get(request.getRequestId());

        // For bidding the win price is reported before the ad is shown, using
        // BoxAdLoader.getWinPrice on an Integer media-extra value.
        if (request.isBidding() && ad != null) {
            double max = (double) BoxAdLoader.getWinPrice((Integer) ad.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 120)));
            ad.win(max);
        }

        // When nothing is cached for this request id, the method returns without any callback.
        if (ad != null) {
            SplashAdManager.getInstance().showSplashView(activityHost, ad, request);
            // Removing after showing means each cached ad is displayed at most once.
            splashAds.remove(request.getRequestId());
        }

    }


    @Override
    public void loadSplash(final AdRequest request) {
        initSdk();

        int orientation = AdManager.getInstance().getApplication().getResources().getConfiguration().orientation;
        float expressViewWidth =
                DisplayUtils.getScreenWidthDp(AdManager.getInstance().getApplication());
        int imageWidth = DisplayUtils.getScreenWidth(AdManager.getInstance().getApplication());
        int imageHeight =
                DisplayUtils.getScreenHeightWithDimension(AdManager.getInstance().getApplication());
        Application application = AdManager.getInstance().getApplication();
        float imageHeightF = imageHeight;
        float expressViewHeight = DisplayUtils.pxToDp(application, imageHeightF) + 300.0F;

        AdSlot.Builder baseAdSlotBuilder = (new AdSlot.Builder())
                .setCodeId(request.getCodeId())
                .setExpressViewAcceptedSize(expressViewWidth + 300.0F, expressViewHeight)
                .setImageAcceptedSize(imageWidth + 300, (int) (imageHeightF + 300.0F))
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setSupportDeepLink(true);

        //重试逻辑
        String retryInfo =
                request.getExtra(TextDecoder.decode(new byte[]{}, 30));
        // Retry settings come as a JSON string in the request extras; a missing or empty value
        // skips the whole block.
        if (!TextUtils.isEmpty(retryInfo)) {
            try {
                JSONObject json = new JSONObject(retryInfo);
                // mustPair is required: if it is absent, the JSONException is caught by the outer
                // handler and no retry fields are set.
                int mustPair = json.getInt(TextDecoder.decode(new byte[]{}, 158));
                int count = 0;
                // count is optional and stays 0 when absent, and 0 sends the request straight to
                // the non-retry branch.
                try {
                    count = json.getInt(TextDecoder.decode(new byte[]{}, 86));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (mustPair == 1) { //重试是开关控制
                    //接收到的第一个primeRit才保存
                    if (primeRit == null) {
                        primeRit = request.getCodeId(); //保存primeRit
                    }
                    // With count 3 and bidding on, the first load moves retryCount from 0 to 1 and
                    // the second from 1 to 2. The third fails 2+1<3, so it sets primeRit and the
                    // load sequence and resets retryCount to 0.
                    if (count != 0 && request.isBidding() && retryCount + 1 < count) { //count=0或者非竞价是不重试的
                        retryCount = retryCount + 1;
                    } else { //不可重试条件
                        if (request.isBidding()) {
                            AdLogger.debug(HeadlineAdAdapter.TAG,
                                    request.getAdName() + TextDecoder.decode(new byte[]{}, 3) + count);
                        }
                        baseAdSlotBuilder.setPrimeRit(primeRit);
                        // Integer.valueOf throws NumberFormatException on a null or non-numeric
                        // extra, and only JSONException is caught here.
                        baseAdSlotBuilder.setAdloadSeq(Integer.valueOf(request.getExtra(TextDecoder.decode(new byte[]{}, 102))));
                        AdLogger.debug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 11) + primeRit + TextDecoder.decode(new byte[]{}, 7) + request.getExtra(StringDecoder.decode(new byte[]{}, 130)));
                        retryCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        AdSlot adSlot;
        adSlot = baseAdSlotBuilder.build();

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(AdManager.getInstance().getApplication());
        // The final argument, 5000, is the load timeout in milliseconds.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                AdLogger.debug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 76) + error.getCode() + TextDecoder.decode(new byte[]{}, 93) + error.getMsg());
                request.onLoadFail(String.valueOf(error.getCode()), error.getMsg());
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                AdLogger.info(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 87) + request.getRequestId());
                if (ad == null) {
                    AdLogger.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 103));
                    request.onLoadFail(StringDecoder.decode(new byte[]{}, 97),TextDecoder.decode(new byte[]{}, 226));
                    return;
                }

                // The rendered ad is cached before any ready or bid signal, so displaySplash and
                // the bid callbacks can find it by request id.
                splashAds.put(request.getRequestId(), ad);

                // A non-empty media-extra string is copied into the request's extras.
                if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 161)))) {
                    request.putExtra(TextDecoder.decode(new byte[]{}, 184), (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 213)));
                }

                request.onLoadSuccess();

                // The reported value is a media-extra value for bidding requests and the request's
                // ecpm otherwise, both as strings.
                Inspent.tjEvent(request, (request.isBidding() ? ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 71))+"" : request.getEcpm()+""));

                // 竞价
                if (request.isBidding()) {
                    if (ad != null) {
                        // On a win the request only becomes ready; on a loss the cached ad reports
                        // its loss price and is dropped, like reportLossAndRemove.
                        request.setBidCallback(new AdRequest.AdLoadCallback() {
                            @Override
                            public void onWin() {
                                request.onAdReady();
                                AdLogger.info(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 0) + request.getRequestId());
                            }

                            @Override
                            public void onFail() {
                                if(splashAds.get(request.getRequestId()) != null) {
                                    double max = (double) BoxAdLoader.getLossPrice((Integer) splashAds.get(request.getRequestId()).getMediaExtraInfo().get(TextDecoder
                                            .decode(new byte[]{}, 55)));
                                    splashAds.get(request.getRequestId()).loss(max, StringDecoder.decode(new byte[]{}, 129), null);
                                }
                                splashAds.remove(request.getRequestId());
                            }
                        });

                        // A bid is submitted only when the ad carries an Integer price; otherwise
                        // the load is reported as failed.
                        if (ad.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 45)) != null) {
                            request.submitBid((Integer) ad.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 133)));
                        } else {
                            request.onLoadFail("",TextDecoder.decode(new byte[]{}, 69));
                        }


                    } else {
                        request.onLoadFail("",StringDecoder.decode(new byte[]{}, 142));
                    }

                } else {
                    // Non-bidding ads are ready as soon as they render.
                    request.onAdReady();
                    AdLogger.info(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 74) + request.getRequestId());

                }



            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // A render failure is reported as a load failure with an empty code.
                request.onLoadFail("",StringDecoder.decode(new byte[]{}, 205));
            }
        }, 5000);
    }
}
