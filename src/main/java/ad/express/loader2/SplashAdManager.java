/*
 * Shows a Baidu splash ad in a full-screen overlay and removes the overlay when the ad ends.
 * loadSplashAd initializes the SDK config with the app id and inflates container once, adding it
 * to a host container from AdManager2. It then puts a default view into the inner splashLayout and
 * has a SplashAd load and show into that layout. The listener callbacks log each event and report
 * it with the slot id, and dismissal, failure and landing-page close call clearAd to remove
 * container. The container and splashLayout fields are shared between the load path and those
 * callbacks.
 */
package ad.express.loader2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.d.wa.StringDecoder;
import com.ads.adapter.BaiduAdapter;
import com.shjdha.android.R;

import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import app.config.xml.BannerView;
import app.toast.AdViewHelper;
import app.util.HandlerUtils;
import app.util.Logger2;

public class SplashAdManager {

    /**
     * The constructor also assigns this field, so getInstance returns the most recently
     * constructed manager, not only one it created itself.
     */
    public static SplashAdManager instance;
    public RelativeLayout container;
    public RelativeLayout splashLayout;

    public SplashAdManager() {
        instance = this;
    }

    /**
     * Static accessor taking the manager explicitly; the anonymous listener and Runnable reach the
     * fields through it with SplashAdManager.this.
     */
    public static RelativeLayout getContainer(SplashAdManager manager) {
        return manager.container;
    }

    public static SplashAdManager getInstance() {
        if (instance == null) {
            instance = new SplashAdManager();
        }
        return instance;
    }

    public static RelativeLayout getSplashLayout(SplashAdManager manager) {
        return manager.splashLayout;
    }

    // 清理关闭广告
    public void clearAd() {
        HandlerUtils.post3(new Runnable() {
            @Override
            public void run() {
                // If clearAd runs before any loadSplashAd, container is still null and nothing is
                // removed.
                if (getContainer(SplashAdManager.this) != null) {
                    AdViewHelper.removeView(getContainer(SplashAdManager.this));
                }
            }
        });
    }

    /**
     * Needs AdManager2 to have a current activity, since it is used to inflate the overlay, build
     * the default view and create the SplashAd.
     */
    public void loadSplashAd(final String slotid, String appid, String downloadAppConfirmPolicy) {
        BDAdConfig config = new BDAdConfig.Builder().putExtraParam(StringDecoder.decode(new byte[]{}, 235),
                StringDecoder.decode(new byte[]{}, 43))
                .putExtraParam(app.crypt.StringDecoder.decrypt2(new byte[]{}, 238),
                        StringDecoder.decode(new byte[]{}, 81)).setAppsid(appid).build(AdManager2.getInstance().getApplication());
        // The config is initialized before the SplashAd below is built, so the SDK has the app id
        // when the request starts.
        config.init();
        // Inflation and attachment to the host happen only while container is null, so later calls
        // on the same manager reuse the existing overlay.
        if (container == null) {
            container = (RelativeLayout) View.inflate(AdManager2.getInstance().currentActivity(), R.layout.ad_baidu3, null);
            ViewGroup container2 = AdManager2.getInstance().getContainer(app.crypt.StringDecoder.decrypt2(new byte[]{}, 206));
            container2.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Looked up on every call, so splashLayout always refers to the child of the current
        // container.
        splashLayout = (RelativeLayout) container.findViewById(R.id.splash_ad_container);
        View view = BannerView.getInstance().createDefaultView(AdManager2.getInstance().currentActivity(), false);
        splashLayout.addView(view);
        // The layout and overlay are made visible before the request, so loadAndShow renders into
        // an already visible host.
        splashLayout.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        // Requests a fixed 720 by 1280 size, whatever the actual screen size.
        RequestParameters.Builder reqParamBuilder = new RequestParameters.Builder()
                .setHeight(1280).setWidth(720)
                .addExtra(app.crypt.StringDecoder.decrypt2(new byte[]{}, 112),
                        app.crypt.StringDecoder.decrypt2(new byte[]{}, 182))
                .addExtra(app.crypt.StringDecoder.decrypt2(new byte[]{}, 18),
                        app.crypt.StringDecoder.decrypt2(new byte[]{}, 135))
                .addExtra(StringDecoder.decode(new byte[]{}, 179), StringDecoder.decode(new byte[]{}, 234))
                .addExtra(StringDecoder.decode(new byte[]{}, 163), app.crypt.StringDecoder.decrypt2(new byte[]{}, 185));
        // Final alias of the slot id that every callback passes to AdRequest.report.
        final String posId = slotid;
        new SplashAd(AdManager2.getInstance().currentActivity(), slotid, reqParamBuilder.build(),
                new SplashInteractionListener() {
                    @Override
                    public void onAdPresent() {
                        Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 132));
                        AdRequest.report(StringDecoder.decode(new byte[]{}, 51), AdRequest.AdEventType.SHOWN, posId);
                        // Shows splashLayout again in case it was hidden between the load and the
                        // present callback.
                        getSplashLayout(SplashAdManager.this).setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onAdClick() {
                        Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 29));
                        AdRequest.report(StringDecoder.decode(new byte[]{}, 250), AdRequest.AdEventType.CLICKED, posId);
                    }
                    @Override
                    public void onAdDismissed() {
                        Logger2.debug(BaiduAdapter.TAG, app.crypt.StringDecoder.decrypt2(new byte[]{}, 198));
                        AdRequest.report(StringDecoder.decode(new byte[]{}, 181), AdRequest.AdEventType.CLOSED, posId);
                        // Dismissal, failure and landing-page close each end with clearAd, so the
                        // overlay is removed on each of these outcomes.
                        clearAd();
                    }
                    @Override
                    public void onAdFailed(String error) {
                        Logger2.debug(BaiduAdapter.TAG, app.crypt.StringDecoder.decrypt2(new byte[]{}, 215) + error);
                        AdRequest.report(StringDecoder.decode(new byte[]{}, 154), AdRequest.AdEventType.FAILED, posId);
                        clearAd();
                    }

                    @Override
                    public void onLpClosed() {
                        Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 106));
                        AdRequest.report(app.crypt.StringDecoder.decrypt2(new byte[]{}, 128), AdRequest.AdEventType.CLOSED, posId);
                        clearAd();
                    }

                    @Override
                    public void onADLoaded() {
                        Logger2.debug(BaiduAdapter.TAG, app.crypt.StringDecoder.decrypt2(new byte[]{}, 73));
                        AdRequest.report(app.crypt.StringDecoder.decrypt2(new byte[]{}, 235), AdRequest.AdEventType.LOADED, posId);
                    }

                    @Override
                    public void onAdSkip() {
                        Logger2.debug(BaiduAdapter.TAG, app.crypt.StringDecoder.decrypt2(new byte[]{}, 10));
                        // Unlike dismissal, a skip only reports CLOSED and leaves container on
                        // screen.
                        AdRequest.report(StringDecoder.decode(new byte[]{}, 121), AdRequest.AdEventType.CLOSED, posId);
                    }

                    // Cache success and cache failure take no action and report nothing.
                    @Override
                    public void onAdCacheSuccess() {

                    }

                    @Override
                    public void onAdExposed() {
                        Logger2.debug(BaiduAdapter.TAG, app.crypt.StringDecoder.decrypt2(new byte[]{}, 107));
                        // Exposure also reports SHOWN, so one display can produce two SHOWN
                        // reports, one here and one from onAdPresent.
                        AdRequest.report(app.crypt.StringDecoder.decrypt2(new byte[]{}, 49), AdRequest.AdEventType.SHOWN, posId);
                    }

                    @Override
                    public void onAdCacheFailed() {

                    }

                }).loadAndShow(splashLayout);
    }

}
