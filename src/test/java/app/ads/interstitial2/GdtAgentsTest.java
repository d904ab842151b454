/*
 * Exercises the banner, reward video, interstitial, native binder, native listener, express and
 * splash handlers against requests that the shared AdManager2 runtime builds from a JSON key. Each
 * test builds its requests through request or bidding, which also install a single ad-parameter
 * callback writing into events, then drives load and show calls and checks status changes such as
 * LOADED to OPENED to CLOSED, or DISCARDED on failure. Views are shown through an ActivityHost
 * that adds them to the activity's content frame, so tests can click them there.
 */
package app.ads.interstitial2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import ad.bridge.ActivityHost;
import ad.bridge.AdManager;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.bridge.EventType;
import ad.bridge.Payload;
import ad.view.AdInfo2;
import ad.view.AdViewBinder;
import ad.view.LoadedInfo;
import ad.view.NativeAd;
import com.qq.e.ads.AdPlaceholder;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.soltezo.RemoteImageView;
import com.textenc.runtime.StringDecoder;
import sdk.adapter.nativead.DrawableIds;
import sdk.adapter.nativead.ViewIds;
import sdk.common.text.crypt.impl.StringCrypt;

@RunWith(RobolectricTestRunner.class)
public class GdtAgentsTest {
    /**
     * Records callbacks in order as strings: "native", "click", "<id> loaded", "<id> <error
     * message>" and "progress <n>".
     */
    private final List<String> events = new ArrayList<>();

    private AdRequest request(int id, String type) {
        return request(id, type, "");
    }

    /**
     * Each call re-runs applicationOnCreate and replaces the single callback, so only the listener
     * from the latest call records. The placement is "8" followed by the id, e.g. id 9159 gives
     * "89159", the same string the native tests pass to NativeUnifiedADData; more is spliced in
     * before the closing brace.
     */
    private AdRequest request(int id, String type, String more) {
        AdManager2.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        AdManager.getInstance().setSingleADParamCallback(new AdManager.AdParamCallback() {
            public void onAdStatusChanged(AdRequest r, int status) { }
            public void onNativeAdLoaded(AdRequest r) { events.add("native"); }
            public void onAdOpenResult(AdRequest r, EventType event, Payload payload) { }
            public void onAdClicked(AdRequest r) { events.add("click"); }
        });
        return AdManager2.getInstance().getAdByKey(
                "{\"id\":" + id + ",\"key\":\"k\",\"source\":\"gdt\",\"type\":\"" + type + "\",\"placement\":\"8" + id + "\"" + more + "}");
    }

    /**
     * For floor price "100" the key gains ,"bidding":true,"extras":{"floorPrice":"100"}; the
     * listener records a load as "<id> loaded" and an error by its message.
     */
    private AdRequest bidding(int id, String type, String floorPrice) {
        AdRequest request = request(id, type, ",\"bidding\":true,\"extras\":{\"floorPrice\":\"" + floorPrice + "\"}");
        request.setCallback(new AdRequest.Listener() {
            public void onLoaded(LoadedInfo info) { events.add(id + " loaded"); }
            public void onError(String code, String message) { events.add(id + " " + message); }
        });
        return request;
    }

    private ActivityHost host(Activity activity) {
        return new ActivityHost() {
            public Activity getActivity() { return activity; }
            // Adding the ad view to the content frame is what lets tests find and click it there.
            public void onViewEvent(View adView, String data) { ((ViewGroup) activity.findViewById(android.R.id.content)).addView(adView); }
        };
    }

    @Test
    public void gdtBannerShowsInTheHostReportsAClickAndCloses() {
        AdRequest request = request(9151, "banner");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        BannerAdManager banners = new BannerAdManager();

        // refresh loads at once: the status is LOADED on the next line with no looper idling.
        banners.refresh(request);
        assertEquals(AdRequest.STATUS_LOADED, request.getStatus());
        banners.showIn(request, host(activity));
        assertEquals(AdRequest.STATUS_OPENED, request.getStatus());
        // The click target is the first child of the first child of the layout found by this id.
        ViewGroup layout = content.findViewById(com.shjdha.android.R.id.e6s);
        ((ViewGroup) layout.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(List.of("click"), events);

        // Closing must also remove the banner view, leaving the content frame empty.
        banners.destroy2(request);
        assertEquals(AdRequest.STATUS_CLOSED, request.getStatus());
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void gdtRewardVideoCoversTheScreenAndAWatchedVideoClosesWithoutTheUnrewardedToast() {
        AdRequest request = request(9152, "reward");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        RewardVideoManager videos = new RewardVideoManager();

        videos.queueAd(request);
        assertEquals(AdRequest.STATUS_LOADED, request.getStatus());
        videos.showAdWithActivity(request, host(activity));
        assertEquals(AdRequest.STATUS_OPENED, request.getStatus());
        // The last child of content is where the host put the shown ad; one click both reports
        // "click" and closes the request.
        content.getChildAt(content.getChildCount() - 1).performClick();

        assertEquals(List.of("click"), events);
        assertEquals(AdRequest.STATUS_CLOSED, request.getStatus());
        // No toast at all shows the unrewarded toast was not raised for a watched video.
        assertNull(ShadowToast.getLatestToast());
    }
    @Test
    public void gdtInterstitialCoversTheTopActivityAndAClickClosesIt() {
        AdRequest request = request(9153, "interstitial");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        GdtInterstitialAdapter interstitials = new GdtInterstitialAdapter();

        interstitials.fetchAd(request);
        assertEquals(AdRequest.STATUS_LOADED, request.getStatus());
        interstitials.showAd(request, host(activity));
        assertEquals(AdRequest.STATUS_OPENED, request.getStatus());
        // As with the reward video, one click on the topmost child reports and closes, and the
        // cover is removed.
        content.getChildAt(content.getChildCount() - 1).performClick();

        assertEquals(List.of("click"), events);
        assertEquals(AdRequest.STATUS_CLOSED, request.getStatus());
        assertEquals(0, content.getChildCount());
    }
    @Test
    public void aGdtInterstitialThatFailsToRenderFailsItsRequest() {
        AdRequest request = request(9158, "interstitial");
        Robolectric.buildActivity(Activity.class).setup();
        // The render failure is a static switch, so it is cleared in finally to keep it from
        // reaching later tests even if fetchAd throws.
        AdPlaceholder.setRenderFails(true);
        try {
            new GdtInterstitialAdapter().fetchAd(request);
        } finally {
            AdPlaceholder.setRenderFails(false);
        }
        assertEquals(AdRequest.STATUS_DISCARDED, request.getStatus());
    }

    @Test
    public void bindingANativeAdMovesEveryChildOfTheContainerIntoTheAdContainer() {
        AdRequest request = request(9159, "native");
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        FrameLayout container = new FrameLayout(parent.getContext());
        parent.addView(container, new FrameLayout.LayoutParams(-1, -1));
        container.addView(new View(parent.getContext()));
        container.addView(new View(parent.getContext()));
        List<View> clickViews = new ArrayList<>();

        // With two plain children in the container, binding leaves one child in it and puts two
        // entries in clickViews.
        NativeAdBinder.bindAdToViewStatic(new NativeAdBinder(), container, clickViews, new NativeUnifiedADData("89159"), request, null);
        assertEquals(1, container.getChildCount());
        assertEquals(2, clickViews.size());
    }

    @Test
    public void aDownloadingAppAdReportsItsProgressButNoFinishedDownload() {
        NativeAd ad = new NativeAd(RuntimeEnvironment.getApplication(), request(9160, "native"));
        ad.setDownloadListener(new AdInfo2.DownloadListener2() {
            @Override public void onProgress(int progress) { events.add("progress " + progress); }
            @Override public void onDownloadFinished() { events.add("finished"); }
        });
        // App status 4 with progress 40 produces only a progress callback and no finished
        // download.
        NativeUnifiedADData data = new NativeUnifiedADData("89160") {
            @Override public int getAppStatus() { return 4; }
            @Override public int getProgress() { return 40; }
        };

        NativeAdBinder.updateAppStatusStatic(new NativeAdBinder(), data, ad);
        assertEquals(List.of("progress 40"), events);
    }

    @Test
    public void gdtExpressRendersAPlaceholderViewThatReportsClicksAndALossDropsIt() {
        AdRequest request = request(9154, "express");
        NativeExpressLoader express = new NativeExpressLoader();

        // Express loading goes straight to OPENED without a separate show call.
        express.loadAd(request);
        assertEquals(AdRequest.STATUS_OPENED, request.getStatus());
        ViewGroup view = (ViewGroup) NativeExpressLoader.getLoadedViews(express).get(request.getId());
        // One click on the first child reports "native" from the load and then "click".
        view.getChildAt(0).performClick();
        assertEquals(List.of("native", "click"), events);

        // After a loss, the view kept under this request id is dropped.
        express.notifyAdLoss(request);
        assertNull(NativeExpressLoader.getLoadedViews(express).get(request.getId()));
    }

    @Test
    public void gdtNativeImageAdLoadsRendersIntoTheImageAdLayoutAndReportsClicks() {
        AdRequest request = request(9155, "native");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The image URL is a resource URI for the drawable, so it can be compared with what the
        // image views receive.
        String image = "android.resource://com.shjdha.android/" + DrawableIds.placeholderImage;
        NativeUnifiedADData data = new NativeUnifiedADData("89155") {
            @Override public String getImgUrl() { return image; }
        };
        // The image URL and the value 1 go into a map under decoded keys, which is stored in the
        // ad data's extra info.
        Map<String, Object> extend = new HashMap<>();
        extend.put(StringDecoder.decode(new byte[]{}, 99), image);
        extend.put(StringDecoder.decode(new byte[]{}, 77), 1);
        data.getExtraInfo().put(StringCrypt.decrypt2(new byte[]{}, 143), extend);

        // Delivering one item to onADLoaded marks the request LOADED and makes a NativeAd
        // available from AdManager2.
        new NativeAdListener(new NativeAdBinder(), request).onADLoaded(List.of(data));
        assertEquals(AdRequest.STATUS_LOADED, request.getStatus());
        NativeAd ad = (NativeAd) AdManager2.getInstance().getAdInfo(request);
        View rendered = ad.getContentView();
        FrameLayout frame = rendered.findViewById(ViewIds.frameContainerView);
        // Both the first child of the frame container and the image view get the same URL.
        assertEquals(image, ((RemoteImageView) frame.getChildAt(0)).imageUrl);
        assertEquals(image, ((RemoteImageView) rendered.findViewById(ViewIds.imageView)).imageUrl);

        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        container.addView(rendered);
        ad.bindViews(new AdViewBinder.Builder(container).build(), new ArrayList<>(), new FrameLayout.LayoutParams(-1, -1));
        // After binding, a click on the rendered root reports "click" following the load's
        // "native".
        rendered.performClick();
        assertEquals(List.of("native", "click"), events);
    }

    @Test
    public void gdtBiddingSplashWinsAtItsFloorPriceAndABannerBelowItsFloorLoses() {
        // The bid price is 150: the splash with floor 100 wins and reports "9156 loaded", the
        // banner with floor 200 loses with "bid lost: 150", and events follow call order.
        AdPlaceholder.setBidPrice(150);
        Robolectric.buildActivity(Activity.class).setup();
        SplashAdManager.getInstance().preload(bidding(9156, "splash", "100"));
        new BannerAdManager().refresh(bidding(9157, "banner", "200"));
        assertEquals(List.of("9156 loaded", "9157 bid lost: 150"), events);
    }
}
