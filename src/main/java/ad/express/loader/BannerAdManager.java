/*
 * Loads and shows banner express ads through the TTAdSdk for an ad bridge, following one of two
 * paths chosen by AdRequest.isBidding(). For bidding requests, loadAd preloads through loadBanner
 * and keeps the ad in expressAds under the request id along with its price. showAd later reports
 * the win, binds listeners and renders. For other requests, loadAd reports ready at once, and
 * showAd calls loadAndRender, which loads and renders in one pass. Both paths place the rendered
 * view through bindAdListeners and record it in views. reportLoss and removeAd clear the two maps.
 */
package ad.express.loader;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.decode.text.StringDecoder;
import com.shjdha.android.R;
import com.quaneto.adapter.HeadlineAdAdapter;

import java.util.List;

import ad.box.util.BoxAdLoader;
import ad.bridge.ActivityHost;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ads.sdk.internal.launch.SdkManager;
import app.config.xml.BannerView;
import app.util.Logger2;
import app.toast.AdViewHelper;
import ad.text.codec.internal.impl.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps per-request state in two SparseArrays keyed by AdRequest.getId(), so several requests can
 * be in flight at once without sharing ad objects.
 */
public class BannerAdManager extends SplashPlaceholder {

    /**
     * Rendered banner views, filled in onRenderSuccess and removed by removeAd so the view can be
     * detached later.
     */
    public SparseArray<View> views;
    /**
     * Ads loaded but not yet shown or lost, filled only by the bidding load path once a price is
     * present, and cleared on loss, removal or a failed bid.
     */
    public SparseArray<TTNativeExpressAd> expressAds;
    /**
     * Set from the first request whose extra JSON carries the prime flag, and never reset
     * afterwards, so later requests reuse that first code id.
     */
    public String primeRit;
    /**
     * Counts bidding loads since the prime rit was last attached to a slot, and is reset to zero
     * whenever it is attached.
     */
    public int retryCount;

    public BannerAdManager() {
        views = new SparseArray<>();
        expressAds = new SparseArray<>();
    }


    // converts screen pixels to dp using the current activity's density
    public static int dpToPx(float dpValue) {

        // Reads the density of the current foreground activity, so this throws if SdkManager has
        // no current activity.
        Activity context = SdkManager.getInstance().getCurrentActivity();
        final float scale = context.getResources().getDisplayMetrics().density;
        // Divides by density and rounds half up, for example 438 at density 3.0 gives 438 / 3 +
        // 0.5 = 146.5, which truncates to 146.
        return (int) (dpValue / scale + 0.5f);
    }

    /**
     * Bidding load path that requests one preloaded banner, sized by the same rule as
     * loadAndRender, and may tag the slot with the prime rit and a load sequence taken from the
     * request extras.
     */
    public final void loadBanner(final AdRequest request) {

        int expressViewWidth;
        final Activity context = SdkManager.getInstance().getCurrentActivity();
        Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 24) + request.getCodeId());
        DisplayMetrics displayMetrics = AdManager2.getInstance().getApplication().getResources().getDisplayMetrics();
        float density = AdManager2.getInstance().getApplication().getResources().getDisplayMetrics().density;

        BannerView bannerGravity = BannerView.getInstance();
        int marginPx = bannerGravity.getMarginPx();

        Point point = new Point();
        context
                .getWindowManager()
                .getDefaultDisplay()
                .getSize(point);
        Logger2.debug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 31) + point.x);

        // 根据图集比例，设置Banner的大小
        if (marginPx == 0)
        {
            // With no banner margin configured, the width is 13/32 of the screen width in integer
            // arithmetic, for example 1080 * 13 / 32 = 438.
            expressViewWidth = point.x * 13 / 32;
            float expressViewHeight = Math.round((float) point.x / 6.4f / 2);

            Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 18));


        } else
        {
            Logger2.debug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 24));

            // With a margin configured, the banner spans the full screen width, for example 1080,
            // which becomes 360 at density 3.0.
            expressViewWidth = point.x;
            float expressViewHeight = Math.round(expressViewWidth / 6.4f);
        }

        Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 143) + expressViewWidth);

        int expressViewWidthPx = dpToPx(expressViewWidth);
        Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 246) + expressViewWidthPx);

        // The height passed to setExpressViewAcceptedSize is fixed at 55 whatever the screen size,
        // and PRELOAD marks this as a load ahead of display.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(request.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidthPx, 55)
                .setImageAcceptedSize(640, 100)
                .setAdLoadType(TTAdLoadType.PRELOAD);

        String extraJson = request.getExtra(TextDecoder.decode(new byte[]{}, 214));
        // Stays 0 when the extra JSON lacks the retry key, which makes the retry gate below pass
        // straight through.
        int MAX_RETRY_COUNT = 0;

        if (TextUtils.isEmpty(extraJson) == false) {
            try {
                JSONObject jsonObject = new JSONObject(extraJson);
                // A missing prime flag throws to the outer catch, which leaves the builder without
                // a prime rit or load sequence.
                int primeRitFlag = jsonObject.getInt(StringDecoder.decode(new byte[]{}, 195));
                try {
                    // The inner catch lets a missing retry count fall back to 0 without losing the
                    // prime flag already read.
                    MAX_RETRY_COUNT = jsonObject.getInt(TextDecoder.decode(new byte[]{}, 55));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (primeRitFlag == 1) {
                    if (primeRit == null)
                        primeRit = request.getCodeId();

                    // Because of short-circuit evaluation, retryCount only grows when a retry
                    // limit is set and the request is bidding. With a limit of 3, the first two
                    // such loads (count 1 and 2) skip tagging and the third (count 3) tags the
                    // slot. Non-bidding requests or a limit of 0 tag every time.
                    if (MAX_RETRY_COUNT != 0 && request.isBidding() && ++retryCount < MAX_RETRY_COUNT) {
                        // 不能超过点数
                    } else {
                        // 清零
                        if (request.isBidding()) {
                            Logger2.debug(HeadlineAdAdapter.TAG, request.getName() + StringDecoder.decode(new byte[]{}, 41) + MAX_RETRY_COUNT);
                        }
                        builder.setPrimeRit(primeRit);
                        builder.setAdloadSeq(Integer.valueOf(request.getExtra(StringDecoder.decode(new byte[]{}, 127))));
                        Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 124) + primeRit + TextDecoder.decode(new byte[]{}, 125) + request.getExtra(TextDecoder.decode(new byte[]{}, 55)));

                        // Restarts the cycle so the next tagging happens after another
                        // MAX_RETRY_COUNT bidding loads.
                        retryCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        final AdSlot adSlot = builder.build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdManager2.getInstance().getApplication());
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 107) + code + StringDecoder.decode(new byte[]{}, 66) + message);
                request.onLoadFail(String.valueOf(code), message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                request.onLoadSuccess();
                TTNativeExpressAd mTTAd = ads.get(0);

                if (request.isBidding()) {
                    Inspent.tjEvent(request, "" + mTTAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 61)));
                } else {
                    Inspent.tjEvent(request, "" + request.getPrice());
                }

                if (mTTAd != null && mTTAd.getMediaExtraInfo() != null && TextUtils.isEmpty((String) mTTAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 27))) == false) {
                    String extraValue = (String) mTTAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 141));
                    request.putExtra(StringDecoder.decode(new byte[]{}, 52), extraValue);
                }

                if (ads == null || ads.size() == 0) {
                    request.onLoadFail("", TextDecoder.decode(new byte[]{}, 11));
                    return;
                }
                final TTNativeExpressAd adCopy = ads.get(0);

                // Registered before the price check, so a bid result can still arrive for an ad
                // that is later rejected for having no price. A lost bid reports the loss to the
                // SDK and drops the stored ad, while a won bid only marks the request ready.
                request.setBiddingCallback(new AdRequest.AdLoadCallback() {
                    @Override
                    public void onFail() {
                        Logger2.debugTraced(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 55));
                        adCopy.loss((double) (BoxAdLoader.randomHighDelay((Integer) adCopy.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 126)))), TextDecoder.decode(new byte[]{}, 146), null);

                        expressAds.remove(request.getId());

                    }

                    @Override
                    public void onWin() {
                        Logger2.debugTraced(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 189));
                        request.onReady();
                    }
                });

                Object price = adCopy.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 31));
                // An ad without a price value is reported as a load failure and never stored, so
                // showAd will later find no ad for this id.
                if (price == null) {
                    request.onLoadFail("", StringDecoder.decode(new byte[]{}, 112));
                    return;
                }
                // Stored only after the price check passes, which is what showAd and reportLoss
                // look up by request id.
                expressAds.put(request.getId(), adCopy);
                // The cast assumes the price entry in the media extra info is an Integer.
                request.setPrice((Integer) (adCopy.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 243))));

                Inspent.tjEvent(request, request.getPrice() + "");

            }
        });

    }

    /**
     * Detaches the rendered view, forgets both the view and the ad for this request, then reports
     * the request closed.
     */
    @Override
    public void removeAd(AdRequest request) {
        AdViewHelper.removeView(views.get(request.getId()));

        views.remove(request.getId());
        expressAds.remove(request.getId());
        request.onClosed();
        Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 146));
    }

    /**
     * Reports a loss to the SDK only for bidding requests that still have a stored ad, but always
     * removes the entry, so a second call does nothing beyond the removal.
     */
    @Override
    public void reportLoss(AdRequest request) {
        // loss
        if (request.isBidding()) {
            if (expressAds.get(request.getId()) != null) {
                expressAds.get(request.getId())
                        .loss((double) (BoxAdLoader.randomHighDelay((Integer) expressAds.get(request.getId()).getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 39)))), TextDecoder.decode(new byte[]{}, 38), null);
            }
        }
        expressAds.remove(request.getId());
    }

    /**
     * Non-bidding requests skip the stored-ad lookup because nothing was preloaded for them, and
     * they load and render here instead.
     */
    @Override
    public void showAd(AdRequest request, ActivityHost activityHost) {
        if (request.isBidding() == false) {
            loadAndRender(request, activityHost);
            return;
        }
        if (activityHost == null || activityHost.getActivity() == null) {
            Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 50));
            request.onShowFail("", StringDecoder.decode(new byte[]{}, 16));
            return;
        }
        Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 120));
        // Refuses to show while the app is in the background, and the stored ad is kept for a
        // later attempt.
        if (AdManager2.getInstance().isInBackground()) {
            request.onShowFail("", StringDecoder.decode(new byte[]{}, 254));
            Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 179));
            return;
        }

        TTNativeExpressAd mTTAd = expressAds.get(request.getId());

        // Reports the win before rendering. The isBidding check always holds here because
        // non-bidding requests returned earlier.
        if (mTTAd != null && request.isBidding()) {
            mTTAd.win( (double) (BoxAdLoader.randomLowDelay((Integer) (mTTAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 110))))));
        }
        if (mTTAd == null) {
            request.onShowFail("", "");
        } else if (request.getState() != AdRequest.STATE_CLOSED) {
            bindAdListeners(mTTAd, request, activityHost);
            // call render()
            mTTAd.render();
        }
    }

    /**
     * Only bidding requests fetch an ad at this point. The others report ready immediately and
     * defer the network load to showAd.
     */
    @Override
    public void loadAd(AdRequest request) {

        if (request.isBidding())
        {
            loadBanner(request);
        } else
        {
            request.onReady();
        }
    }


    /**
     * Listeners must be set before render(), because the render callbacks below place the view and
     * report show, click and render outcomes back to the request.
     */
    public final void bindAdListeners(TTNativeExpressAd mTTAd, final AdRequest request, final ActivityHost activityHost) {
        // set interact listener
        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 191) + type);
                request.onClick();


            }

            @Override
            public void onAdShow(View view, int type) {
                Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 121) + type);
                request.onShow();
                Inspent.tjShowEvent(request);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 228) + code + StringDecoder.decode(new byte[]{}, 163) + msg);
                request.onShowFail(String.valueOf(code), msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 190) + width + TextDecoder.decode(new byte[]{}, 226) + height);
                // Render may finish after the request was closed, and in that case the view is
                // dropped without being attached or recorded.
                if (request.getState() == AdRequest.STATE_CLOSED)
                    return;

                Activity context = SdkManager.getInstance().getCurrentActivity();
                Logger2.debug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 49) + context.toString() + StringDecoder.decode(new byte[]{}, 19) + context.getClass().getName());
                // Checked again at render time because the app may have gone to the background
                // while rendering.
                if (AdManager2.getInstance().isInBackground()) {
                    request.onShowFail("", StringDecoder.decode(new byte[]{}, 1));
                    Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 58));
                    return;
                }

                FrameLayout.LayoutParams dialogViewParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // Pins the banner to the bottom centre when it is wrapped in a frame or added
                // straight to the activity.
                dialogViewParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

                view.setId(R.id.e6s);
                ViewGroup frame = new FrameLayout(SdkManager.getInstance().getCurrentActivity());

                if (activityHost != null) {
                    BannerView bannerView = BannerView.getInstance();
                    int marginPx = bannerView.getMarginPx();
                    // With no margin, the host receives a FrameLayout holding the bottom-centred
                    // view. With a margin, it receives the bare view and positions it itself.
                    if (marginPx == 0)
                    {
                        frame.addView(view, dialogViewParams);

                        activityHost.onViewEvent(frame, TextDecoder.decode(new byte[]{}, 86));
                    } else {
                        activityHost.onViewEvent(view, TextDecoder.decode(new byte[]{}, 60));

                    }


                } else {
                    // Without a host, the view is added on top of the current activity's content
                    // using the bottom-centre params.
                    SdkManager.getInstance().getCurrentActivity().addContentView(view, dialogViewParams);
                }
                request.onRendered();

                // Recorded after onRendered so removeAd can later detach exactly this view.
                views.put(request.getId(), view);
            }
        });

        //使用默认个性化模板中默认dislike弹出样式
        mTTAd.setDislikeCallback(activityHost.getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            // Choosing a dislike reason closes the ad through removeAd, which also fires onClosed
            // on the request.
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                //用户选择不喜欢原因后，移除广告展示
                removeAd(request);
                Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 150) + value);


            }

            @Override
            public void onCancel() {
                Logger2.debug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 249));
            }
        });

    }

    /**
     * One-step path for non-bidding requests that loads the banner and renders it as soon as it
     * arrives, so load errors are reported as show failures.
     */
    public void loadAndRender(final AdRequest request, final ActivityHost activityHost) {

        int expressViewWidth;
        final Activity context = SdkManager.getInstance().getCurrentActivity();
        Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 135) + request.getCodeId());
        DisplayMetrics displayMetrics = AdManager2.getInstance().getApplication().getResources().getDisplayMetrics();
        float density = AdManager2.getInstance().getApplication().getResources().getDisplayMetrics().density;

        BannerView bannerGravity = BannerView.getInstance();
        int marginPx = bannerGravity.getMarginPx();

        Point point = new Point();
        context
                .getWindowManager()
                .getDefaultDisplay()
                .getSize(point);
        Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 185) + point.x);

        // 根据图集比例，设置Banner的大小
        if (marginPx == 0)
        {
            expressViewWidth = point.x * 13 / 32;
            float expressViewHeight = Math.round((float) point.x / 6.4f / 2);

            Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 86));


        } else
        {
            Logger2.debug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 187));

            expressViewWidth = point.x;
            float expressViewHeight = Math.round(expressViewWidth / 6.4f);
        }

        Logger2.debug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 229) + expressViewWidth);

        int expressViewWidthPx = dpToPx(expressViewWidth);
        Logger2.debug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 36) + expressViewWidthPx);

        // Unlike loadBanner, this slot sets no load type, prime rit or load sequence, and the
        // retry counter is not touched.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(request.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidthPx, 55)
                .setImageAcceptedSize(640, 100)
                .build();


        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdManager2.getInstance().getApplication());
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 236) + code + TextDecoder.decode(new byte[]{}, 19) + message);
                // Reported as a show failure rather than a load failure, because loadAd has
                // already reported this request as ready.
                request.onShowFail(String.valueOf(code), message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                request.onLoadSuccess();
                TTNativeExpressAd mTTAd = ads.get(0);

                if (mTTAd != null && mTTAd.getMediaExtraInfo() != null && TextUtils.isEmpty((String) mTTAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 44))) == false) {
                    String extraValue = (String) mTTAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 245));
                    request.putExtra(TextDecoder.decode(new byte[]{}, 19), extraValue);
                }

                if (request.isBidding()) {
                    Inspent.tjEvent(request, "" + mTTAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 151)));
                } else {
                    Inspent.tjEvent(request, "" + request.getPrice());
                }

                // The host is checked only after the load finishes, so a host that went away
                // during loading fails the show instead of rendering.
                if (activityHost == null || activityHost.getActivity() == null) {
                    Logger2.debug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 150));
                    request.onShowFail("", TextDecoder.decode(new byte[]{}, 253));
                    return;
                }

                Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 214));
                if (AdManager2.getInstance().isInBackground()) {
                    request.onShowFail("", TextDecoder.decode(new byte[]{}, 255));
                    Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 17));
                    return;
                }

                // Skips rendering if the request was closed while the ad was loading.
                if (request.getState() != AdRequest.STATE_CLOSED) {
                    bindAdListeners(mTTAd, request, activityHost);
                    // call render()
                    mTTAd.render();
                }


            }
        });

    }

}
