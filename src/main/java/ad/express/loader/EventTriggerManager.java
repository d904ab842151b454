/*
 * Drives native and feed ads from the ad SDK for one AdRequest at a time, keeping per-request
 * state in sparse arrays keyed by request id. The feed path has two steps. First, requestFeedAd
 * loads the first ad and its first image and caches both. Then showNativeAd hands them to the
 * NativeAdOverlay singleton and clears the cache, and finishRequest later reports the close. The
 * native path attaches a 50dp bottom banner straight from the load callback in requestNativeAd and
 * keeps its container so closeAd can detach it; the resolveEntry flag lets a close that lands
 * before the load returns suppress the banner.
 */
package ad.express.loader;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.d.wa.StringDecoder;
import com.quaneto.adapter.HeadlineAdAdapter;

import java.util.ArrayList;
import java.util.List;

import ad.bridge.ActivityHost;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.text.StringCipher;
import ad.view.AdBannerView;
import ad.view.AdContainer;
import ad.view.AdInfo2;
import ad.view.NativeAd;
import ads.sdk.internal.launch.SdkManager;
import app.messaging.DipUtil;
import app.toast.DensityUtil;
import app.toast.AdViewHelper;
import app.util.Logger2;
import image.loader.ImageLoader;

/**
 * 信息流广告管理类，提供信息流广告相关的请求方法
 */
public class EventTriggerManager {

    /**
     * 信息流映射管理
     */
    public SparseArray<NativeAd> entriesByKey = new SparseArray<>();

    /**
     * 信息流广告容器映射管理
     */
    public SparseArray<FrameLayout> findBestEntry = new SparseArray<>();

    /**
     * 信息流广告图片集合
     */
    public SparseArray<Bitmap> AdJsonFetcher = new SparseArray<>();

    /**
     * 信息流广告页面宽度
     */
    public int lazyInstance;

    /**
     * 信息流广告页面高度
     */
    public int tag = -1;

    /**
     * 头条原生广告管理
     */
    public SparseArray<TTNativeAd> nativeAds = new SparseArray<>();

    /**
     * 页面切换标记 true展示 false 非展示
     */
    public boolean resolveEntry = true;

    /**
     * 广告释放
     * @param request 广告请求信息
     */
    public void release(AdRequest request) {
        // Only reports the request as ready; no cached ad, bitmap or view is cleared here.
        request.notifyReady();
    }

    /**
     * 显示信息流广告
     * @param request 广告请求信息
     * @param host 广告宿主
     */
    public void showNativeAd(final AdRequest request, final ActivityHost host) {
        // Both a host and its activity are required; without them the request fails at once and
        // any ad and bitmap cached for it stay in the maps.
        if (host == null || host.getActivity() == null) {
            Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 70));
            request.notifyFailed("", StringDecoder.decode(new byte[]{},
                    249));
            return;
        }
        // The overlay is used only when requestFeedAd has stored both the ad and its bitmap under
        // this request id; if either is missing, nothing is shown and no failure is reported.
        if (nativeAds.get(request.getRequestId()) != null && AdJsonFetcher.get(request.getRequestId()) != null) {
            NativeAdOverlay.getInstance().showAd(host, nativeAds.get(request.getRequestId()), request, AdJsonFetcher.get(request.getRequestId()));
        }
        // Both entries are dropped whether or not the ad was shown, so each cached feed ad is
        // shown at most once per load.
        nativeAds.remove(request.getRequestId());
        AdJsonFetcher.remove(request.getRequestId());
    }

    /**
     * 关闭信息流广告
     * @param request 广告请求信息
     */
    public void finishRequest(AdRequest request) {
        // adShown is read before reset(), so shown is reported only if the overlay displayed this
        // ad; closed is reported either way.
        if (NativeAdOverlay.getInstance().adShown) {
            request.notifyShown();
        }
        NativeAdOverlay.getInstance().reset();
        request.notifyClosed();
    }

    /**
     * 关闭广告
     * @param request 广告请求信息
     */
    public void finish(AdRequest request) {
        // Unlike finishRequest, this reports shown without consulting the overlay, always followed
        // by closed.
        request.notifyShown();
        request.notifyClosed();
    }

    /**
     * 向sdk请求广告库存
     * @param request 广告请求信息
     * @param host 广告宿主
     */
    public void requestNativeAd(final AdRequest request, final ActivityHost host) {
        // Re-arms the flag that closeAd clears, so this load's banner can be attached; a closeAd
        // call before the callback arrives clears it again and suppresses the banner.
        resolveEntry = true;
        // Asks for exactly one ad with 690x690 images; the callback below reads only the first
        // list element anyway.
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(request.getCodeId())
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(690, 690)
                .build();
        // A new native loader is created for each request from the application context rather than
        // an activity.
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(AdManager2.getInstance().getApplication());

        //调用拉取广告接口
        ttAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {

            /**
             * 拉取广告错误
             * @param i 错误码
             * @param s 提示信息
             */
            @Override
            public void onError(int i, String s) {
                // Load failures are passed on with the numeric SDK code converted to its decimal
                // string form.
                request.notifyFailed(String.valueOf(i), s);
                Logger2.debugMessage(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 213) + i
                        + StringCipher.decode(new byte[]{}, 219) + s);
            }

            /**
             * 信息流广告拉取成功后回调
             * @param list 广告列表
             */
            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                // The response is acknowledged before the list is checked, so it is recorded even
                // when no usable ad follows.
                request.onResponse();

                // Only the first ad is used; a null or empty list, or a null first element, goes
                // to the failure branch at the end.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    final TTNativeAd ttNativeAd = list.get(0);
                    // When the ad's media extra map holds a non-empty string under the looked-up
                    // key, that value is copied into the request extras and logged; otherwise this
                    // step is skipped.
                    if (ttNativeAd != null && ttNativeAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ttNativeAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 108)))) {
                        request.putExtra(StringCipher.decode(new byte[]{}, 34), (String) ttNativeAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 208)));
                        Logger2.debugTraced(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 95) + (String) ttNativeAd.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 64)));

                    }
                    // Wraps the SDK ad in NativeAd, copying the logo, title, description and
                    // button text used for rendering.
                    NativeAd nativeAd = new NativeAd(AdManager2.getInstance().getApplication(), request);
                    nativeAd.setData(ttNativeAd);
                    nativeAd.setLogoBitmap(ttNativeAd.getAdLogo());
                    nativeAd.setTitle(ttNativeAd.getTitle());
                    nativeAd.setDesc(ttNativeAd.getDescription());
                    nativeAd.setButtonText(ttNativeAd.getButtonText());
                    // The icon is preferred; if it has no URL, the first entry of the image list
                    // is used, and with neither the request fails and no banner is built.
                    TTImage iconUrl;
                    if (ttNativeAd.getIcon() != null && ttNativeAd.getIcon().getImageUrl() != null) {
                        iconUrl = ttNativeAd.getIcon();
                    } else if (ttNativeAd.getImageList() != null && ttNativeAd.getImageList().size() > 0 && ttNativeAd.getImageList().get(0) != null) {
                        iconUrl = ttNativeAd.getImageList().get(0);
                    } else {
                        //没有获取到使用的图片链接
                        request.notifyFailed("", StringDecoder.decode(new byte[]{}, 117));
                        Logger2.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 22));
                        return;
                    }
                    nativeAd.setIconUrl(iconUrl.getImageUrl());
                    // Registration is deferred: this callback runs when a view later registers its
                    // container, and only then are clicks and impressions wired to the request.
                    nativeAd.setRegisterListener(new AdInfo2.ContainerRegisterCallback() {
                        @Override
                        public void registerAd(ViewGroup host, List<View> clickableViews, FrameLayout.LayoutParams layout) {
                            // The same list is passed as both the clickable and the creative
                            // views, so a tap can arrive through either click callback; both
                            // report a click.
                            ttNativeAd.registerViewForInteraction(host, clickableViews, clickableViews, new TTNativeAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, TTNativeAd ad) {
                                    Logger2.debug(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 167));
                                    request.notifyClicked();

                                }

                                @Override
                                public void onAdCreativeClick(View view, TTNativeAd ad) {
                                    Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 9));
                                    request.notifyClicked();
                                }

                                @Override
                                public void onAdShow(TTNativeAd ad) {
                                    Logger2.debug(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 130));
                                    // The SDK impression callback reports both shown and exposed.
                                    request.notifyShown();
                                    request.notifyExposed();
                                }
                            });
                        }
                    });

                    // This is read inside the asynchronous callback, so if closeAd ran between
                    // request and response, resolveEntry is false and the loaded ad is never
                    // displayed.
                    if (resolveEntry) {
                        // The banner is rendered from the application context with both boolean
                        // options off.
                        AdBannerView adv = new AdBannerView(AdManager2.getInstance().getApplication());
                        adv.renderView(nativeAd, false, false);
                        // The dislike dialog is tied to whichever activity is current when the ad
                        // arrives.
                        final TTAdDislike dislike = ttNativeAd.getDislikeDialog(SdkManager.getInstance().getCurrentActivity());
                        // Showing the dialog reports exposure, picking any reason closes and
                        // detaches the banner through closeAd, and cancelling keeps it.
                        dislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onShow() {
                                request.notifyExposed();
                            }

                            @Override
                            public void onSelected(int position, String value, boolean enforce) {
                                closeAd(request);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        // The banner's close button does not close the ad; it opens the dislike
                        // dialog, and closing follows only if a reason is chosen.
                        adv.setClickCloseListener(new AdBannerView.CloseListener() {
                            @Override
                            public void onClose() {
                                dislike.showDislikeDialog();
                            }
                        });
                        // The banner sits in its own FrameLayout, full width and 50dp tall, pinned
                        // bottom centre, with the height converted from dp to pixels for the
                        // device.
                        FrameLayout frameLayout = new FrameLayout(AdManager2.getInstance().getApplication());
                        int dp = DensityUtil.dp2px(AdManager2.getInstance().getApplication(), 50.0f);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp);
                        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                        frameLayout.addView(adv, params);
                        // With a host, the container is handed to it together with an event name;
                        // otherwise it is added directly to the current activity's content using
                        // the 50dp bottom-centre params.
                        if (host != null) {
                            host.onViewEvent(frameLayout, StringDecoder.decode(new byte[]{}, 237));
                        } else {
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                            SdkManager.getInstance().getCurrentActivity().addContentView(frameLayout, params);
                            Logger2.debugMessage(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 176));

                        }
                        // The container is stored under the request id so closeAd can remove it
                        // later; shown is reported as soon as the banner is attached, before any
                        // SDK impression callback.
                        findBestEntry.put(request.getRequestId(), frameLayout);
                        request.notifyShown();
                    }
                } else {
                    //找不到广告
                    request.notifyFailed("", StringCipher.decode(new byte[]{}, 251));
                    Logger2.debugMessage(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 132));
                }
            }

        });
    }

    /**
     * 信息流展示
     * @param request 广告请求信息
     * @param host 广告宿主
     */
    public void renderNativeAd(final AdRequest request, final ActivityHost host) {
        // The ad is removed from the map before the host check, so a failed render still consumes
        // the entry and a second call for the same id ends in the failure at the bottom.
        NativeAd nativeAd = entriesByKey.get(request.getRequestId());
        entriesByKey.remove(request.getRequestId());
        if (nativeAd != null) {
            // Needs both a host and a current activity from SdkManager, since the container is
            // built on that activity.
            if (host == null || SdkManager.getInstance().getCurrentActivity() == null) {
                request.notifyFailed("", StringDecoder.decode(new byte[]{}, 121));
                return;
            }
            // Width is 80% of lazyInstance, truncated: 1080 gives 864 and 1000 gives 800. Height
            // is tag, which stays -1 until assigned.
            int width = (int) (lazyInstance * 0.8);
            AdContainer expressContainer = new AdContainer(SdkManager.getInstance().getCurrentActivity());
            expressContainer.renderView(nativeAd, width, tag);
            // Closing this container reports shown then closed, the same pair that finish sends.
            expressContainer.setClickCloseListener(new AdContainer.CloseListener() {
                @Override
                public void onClose() {
                    request.notifyShown();
                    request.notifyClosed();
                }
            });
            // The container is passed to registerViews both as the root and as the only entry of
            // the view list.
            List<View> view = new ArrayList<>();
            view.add(expressContainer);
            FrameLayout.LayoutParams frameLayout = new FrameLayout.LayoutParams(width, tag);
            frameLayout.gravity = Gravity.CENTER;
            nativeAd.registerViews(expressContainer, view, null);
            return;
        }
        // Reached only when no NativeAd was stored under this request id.
        request.notifyFailed("", StringCipher.decode(new byte[]{}, 9));
    }

    /**
     * 向sdk请求广告库存
     * @param request 广告请求信息
     */
    public void requestFeedAd(final AdRequest request) {
        // Image size follows orientation: portrait asks for 1080x1920 and landscape for 1920x1080;
        // unlike requestNativeAd, no ad count is set.
        boolean screen = !AdViewHelper.isLandscape(AdManager2.getInstance().getApplication());
        AdSlot adSlot;
        if (screen) {
            adSlot = new AdSlot.Builder()
                    //广告位id
                    .setCodeId(request.getCodeId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    //广告位id
                    .setCodeId(request.getCodeId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1920, 1080)
                    .build();

        }
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(AdManager2.getInstance().getApplication());
        // Feed ads are only loaded and cached here; displaying them is left to showNativeAd.
        ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {

            /**
             * 拉取广告错误
             * @param code 错误信息id
             * @param message 结果信息
             */
            @Override
            public void onError(int code, String message) {
                Logger2.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 224) + message);
                // Feed load errors go through notifyLoadFailed, while the native path uses
                // notifyFailed.
                request.notifyLoadFailed(String.valueOf(code), message);
            }

            /**
             * 信息流广告拉取成功
             * @param list 广告列表
             */
            @Override
            public void onFeedAdLoad(final List<TTFeedAd> list) {
                request.onResponse();
                if (list != null && !list.isEmpty() && list.get(0) != null) {
                    //加载第一条广告
                    Logger2.debug(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 214));
                    // Only the first feed ad is taken, held through the TTNativeAd type that
                    // TTFeedAd extends.
                    final TTNativeAd ad = list.get(0);
                    // The first image must have a URL and is downloaded before the ad counts as
                    // ready; without it the load fails.
                    if (ad.getImageList() != null && ad.getImageList().size() > 0 && ad.getImageList().get(0).getImageUrl() != null) {
                        //加载图片
                        ImageLoader.getInstance().loadImageDefault(AdManager2.getInstance().getApplication(), ad.getImageList().get(0).getImageUrl(), new ImageLoader.ImageLoadListener() {
                            @Override
                            public void onLoadSuccess(String url, Bitmap bitmap) {
                                if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 244)))) {
                                    request.putExtra(StringDecoder.decode(new byte[]{}, 200), (String) ad.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 62)));
                                }

                                // The reported value is the media extra entry turned into a string
                                // when the request opts in and the map exists, and the request's
                                // own report value otherwise; a missing entry becomes the string
                                // "null".
                                Inspent.tjEvent(request, request.useMediaExtraValue() && ad.getMediaExtraInfo() != null ? ad.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 106)) + "" : request.getReportValue() + "");
                                // Ready is signalled just before the ad and bitmap are cached, and
                                // showNativeAd needs both entries under this request id.
                                request.notifyReady();
                                nativeAds.put(request.getRequestId(), ad);
                                AdJsonFetcher.put(request.getRequestId(), bitmap);
                            }

                            @Override
                            public void onLoadFail(String url, String msg) {
                                // A failed image download fails the whole load even though the ad
                                // itself arrived.
                                Logger2.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 145));
                                request.notifyLoadFailed("", StringCipher.decode(new byte[]{}, 223));
                            }
                        });
                    } else {
                        request.notifyLoadFailed("", StringCipher.decode(new byte[]{}, 96));
                    }
                    // Returning here leaves the no-ad failure below only for a null or empty list
                    // or a null first element.
                    return;
                }
                Logger2.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 228));
                request.notifyLoadFailed("", StringCipher.decode(new byte[]{}, 54));
            }
        });

    }

    /**
     * 关闭信息流广告
     * @param request 广告请求信息
     */
    public void closeAd(AdRequest request) {
        // Closed is reported first; then the banner container from requestNativeAd, if any, is
        // emptied and detached from its parent.
        request.notifyClosed();
        FrameLayout frameLayout = findBestEntry.get(request.getRequestId());
        if (frameLayout != null) {
            frameLayout.removeAllViews();
            AdViewHelper.removeFromParent(frameLayout);
        }
        // Removing an absent key from a SparseArray does nothing, so a repeated close only
        // re-reports closed. Clearing resolveEntry afterwards stops a banner whose load is still
        // pending from being shown.
        findBestEntry.remove(request.getRequestId());
        //关闭广告恢复状态
        resolveEntry = false;
    }

}
