/*
 * Loads and displays banner ads for ad requests, in either a plain flow or a bidding flow. For a
 * bidding request, refresh loads a banner whose receive callback submits its eCPM as a bid and
 * notifies loaded only on a win; showIn then reports the win and attaches the already-loaded view.
 * For a plain request, refresh notifies loaded at once, and showIn both starts the load and
 * attaches the view. Views waiting to be shown sit in bannerCache keyed by request id; once shown,
 * only their white wrapper layout is kept in layoutCache, which destroy2 detaches when the ad
 * closes.
 */
package app.ads.interstitial2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;

import ad.bridge.ActivityHost;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import app.config.xml.BannerView;
import app.support.strings.codec.TextDecoder;
import app.toast.AdViewHelper;
import app.toast.DensityUtil;
import app.util.Logger2;

import com.d.wa.StringDecoder;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.shjdha.android.R;

/**
 * 管理广告逻辑
 */
public class BannerAdManager extends AdConfigManager {
    /**
     * Replaced on every loadBanner call, so it tracks the latest load rather than a particular
     * request; onADReceive reads APK info and extra info through it.
     */
    private UnifiedBannerView bannerView;
    //banner广告浮层
    private final SparseArray<FrameLayout> layoutCache = new SparseArray<>();
    //广告资源容器
    private final SparseArray<UnifiedBannerView> bannerCache = new SparseArray<>();

    /**
     * Sizes the banner from the screen width at a 6.4:1 ratio, halving both sides when the
     * configured margin is 0. For a 1080px-wide screen, margin 0 gives 540×84 (1080/6.4/2 =
     * 84.375, rounded), otherwise 1080×169 (168.75, rounded).
     */
    private FrameLayout.LayoutParams createLayoutParams(Activity activity) {
        Point outSize = new Point();

        activity.getWindowManager().getDefaultDisplay().getSize(outSize);

        FrameLayout.LayoutParams layoutParams;

        if (BannerView.getInstance().getMarginPx() == 0) {

            layoutParams = new FrameLayout.LayoutParams(outSize.x / 2, Math.round(outSize.x / 6.4f / 2));
        } else {
            layoutParams = new FrameLayout.LayoutParams(
                    outSize.x,
                    Math.round(outSize.x / 6.4f));
        }

        layoutParams.gravity = Gravity.CENTER;

        return layoutParams;
    }

    /**
     * Creates a banner bound to the current activity and caches it under the request id before
     * loading, so the bidding branch of onADReceive and showIn can look it up.
     */
    private void loadBanner(AdRequest request) {
        bannerView = new UnifiedBannerView(AdManager2.getInstance().currentActivity(),
                request.getPosId(),
                new UnifiedBannerADListener() {
                    /**
                     * 广告曝光时回调
                     */
                    @Override
                    public void onADExposure() {
                        String placementId = StringDecoder.decode(new byte[]{}, 59) + request.getId();
                        Logger2.debugTraced(TextDecoder.decode(new byte[]{}, 47), placementId);
                        // Exposure notifies exposed, uploads the stats records, then notifies
                        // shown, in that order.
                        request.notifyExposed();

                        AdStatsReporter.uploadRecords(request);
                        request.notifyShown();
                    }

                    /**
                     * 广告点击回调
                     */
                    @Override
                    public void onADClicked() {
                        Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 161),
                                StringDecoder.decode(new byte[]{}, 50));
                        request.notifyClicked();
                    }

                    @Override
                    public void onADLeftApplication() {
                    }

                    /**
                     * 当广告栏广告关闭广告时回调。
                     */
                    @Override
                    public void onADClosed() {
                        Logger2.debugTraced(TextDecoder.decode(new byte[]{},
                                        177),
                                TextDecoder.decode(new byte[]{}, 252));
                        // A user close tears down exactly as an explicit destroy2 call does,
                        // ending with notifyClosed.
                        destroy2(request);
                    }

                    /**
                     * 广告加载成功回调
                     */
                    @Override
                    public void onADReceive() {
                        Logger2.debugTraced(TextDecoder.decode(new byte[]{}, 122),
                                TextDecoder.decode(new byte[]{}, 204));
                        // Read from the latest created view held in the field, not from the view
                        // cached under this request id.
                        String apkInfoUrl = getBannerView(BannerAdManager.this).getApkInfoUrl();

                        //广告信息
                        if (getBannerView(BannerAdManager.this) != null && getBannerView(BannerAdManager.this).getExtraInfo() != null
                                && !TextUtils.isEmpty((String) getBannerView(BannerAdManager.this).getExtraInfo().get(TextDecoder.decode(new byte[]{}, 38)))) {
                            // A non-empty extra-info entry is copied into the request's extras; a
                            // plain request is recorded here with its configured price, because it
                            // leaves the method right below.
                            request.putExtra(TextDecoder.decode(new byte[]{}, 228), (String) getBannerView(BannerAdManager.this).getExtraInfo().get(TextDecoder.decode(new byte[]{}, 170)));

                            String msg = TextDecoder.decode(new byte[]{}, 234) + apkInfoUrl;

                            Logger2.debugTraced(TextDecoder.decode(new byte[]{}, 112), msg);

                            if (!request.isBidding()) {
                                AdStatsReporter.recordAd(request, apkInfoUrl, request.getPrice() + "");
                            }
                        }
                        // Plain requests stop here; refresh has already notified them as loaded.
                        if (!request.isBidding()) {
                            return;
                        }

                        UnifiedBannerView iUnifiedBanner = bannerCache.get(request.getId());

                        // If the view is no longer cached under this id, the bid fails with an
                        // empty error code.
                        if (iUnifiedBanner == null) {
                            request.notifyBidFailed("", TextDecoder.decode(new byte[]{}, 180));
                            return;
                        }

                        AdStatsReporter.recordAd(request, apkInfoUrl, "" + iUnifiedBanner.getECPM());

                        // The callback is set before submitBid so the bid result can reach it: a
                        // loss reports against every pending cached banner, a win notifies loaded
                        // so the host may call showIn.
                        request.setBidCallback(new AdRequest.AdLoadCallback() {
                            @Override
                            public void onFail() {
                                Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 38),
                                        TextDecoder.decode(new byte[]{}, 187));
                                reportLoss(getBanners(BannerAdManager.this), request);
                            }

                            @Override
                            public void onWin() {
                                //竞价胜利
                                Logger2.debugTraced(TextDecoder.decode(new byte[]{}, 37),
                                        StringDecoder.decode(new byte[]{}, 129));
                                request.notifyLoaded();
                            }
                        });


                        // Only a price other than -1 is submitted as a bid; -1 ends the bid as
                        // failed.
                        if (iUnifiedBanner.getECPM() != -1) {
                            request.submitBid(iUnifiedBanner.getECPM());
                            return;
                        }

                        request.notifyBidFailed("", StringDecoder.decode(new byte[]{}, 22));
                    }

                    /**
                     * 广告加载失败回调
                     */
                    @Override
                    public void onNoAD(AdError e) {

                        // Plain requests fail through notifyError, bidding ones through
                        // notifyBidFailed, both with the SDK error code as a string and its
                        // message.
                        if (!request.isBidding()) {
                            String msg = StringDecoder.decode(new byte[]{}, 228) +
                                    e.getErrorCode() + StringDecoder.decode(new byte[]{}, 17) + e.getErrorMsg();
                            Logger2.debugTraced(TextDecoder.decode(new byte[]{}, 87), msg);
                            request.notifyError(String.valueOf(e.getErrorCode()), e.getErrorMsg());

                        } else {
                            String msg = TextDecoder.decode(new byte[]{}, 150) + request.getTag() + e.getErrorCode()
                                    + TextDecoder.decode(new byte[]{}, 84) + e.getErrorMsg();

                            Logger2.debugTraced(TextDecoder.decode(new byte[]{}, 99), msg);
                            request.notifyBidFailed(String.valueOf(e.getErrorCode()), e.getErrorMsg());
                        }
                    }
                });

        bannerCache.put(request.getId(), bannerView);
        bannerView.setRefresh(0);
        bannerView.loadAD();
    }

    /**
     * Only hands the whole pending cache and the request to the inherited reportLoss; no view is
     * attached here.
     */
    public void show(AdRequest request) {
        reportLoss(bannerCache, request);
    }

    public void showIn(AdRequest request, ActivityHost activityHost) {
        // Without a host activity the request fails with an empty code and nothing is loaded or
        // attached.
        if (activityHost == null || activityHost.getActivity() == null) {
            request.notifyError("", StringDecoder.decode(new byte[]{}, 217));

            Logger2.error(TextDecoder.decode(new byte[]{}, 113), TextDecoder.decode(new byte[]{}, 11));
            return;
        }

        // Plain requests start loading now, which caches a new view; bidding requests reuse the
        // view cached during refresh and report the win.
        if (!request.isBidding()) {
            loadBanner(request);
        } else {
            reportWin(bannerCache, request);
        }

        FrameLayout layout = new FrameLayout(activityHost.getActivity());
        layout.setBackgroundColor(Color.WHITE);
        layout.setId(R.id.e6s);
        FrameLayout.LayoutParams layoutParams = createLayoutParams(activityHost.getActivity());
        // The view is read back from the cache, so this must follow the load or win branch above.
        layout.addView(bannerCache.get(request.getId()), layoutParams);

        FrameLayout.LayoutParams logoLayoutParams = new FrameLayout.LayoutParams(-1,
                DensityUtil.dp2px(AdManager2.getInstance().getApplication(), 50.0f));
        logoLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        // Hands the finished wrapper to the host together with a tag string.
        activityHost.onViewEvent(layout, StringDecoder.decode(new byte[]{},
                167));

        // After attaching, the view leaves the pending cache and its wrapper is tracked instead,
        // so destroy2 finds the layout and a later lost-bid report no longer includes this view.
        bannerCache.remove(request.getId());
        layoutCache.put(request.getId(), layout);
    }


    /**
     * Detaches and forgets the wrapper, destroys a view still pending in bannerCache (loaded but
     * not shown), then notifies closed; runs on explicit calls and from onADClosed.
     */
    public void destroy2(AdRequest request) {
        AdViewHelper.removeFromParent(layoutCache.get(request.getId()));
        layoutCache.remove(request.getId());
        if (bannerCache.get(request.getId()) != null) {
            bannerCache.get(request.getId()).destroy();
        }
        request.notifyClosed();
    }

    /**
     * Plain requests are reported loaded at once and only load inside showIn; bidding requests
     * load now and are reported loaded only after winning the bid in onADReceive.
     */
    public void refresh(AdRequest request) {
        if (!request.isBidding()) {
            request.notifyLoaded();
            return;
        }
        loadBanner(request);
    }

    /**
     * Static accessor for the latest created view, used by the listener inside loadBanner.
     */
    public static UnifiedBannerView getBannerView(BannerAdManager adParameter) {
        return adParameter.bannerView;
    }

    /**
     * Static accessor for the pending-view cache, passed to reportLoss when a bid is lost.
     */
    public static SparseArray<UnifiedBannerView> getBanners(BannerAdManager adParameter) {
        return adParameter.bannerCache;
    }

}
