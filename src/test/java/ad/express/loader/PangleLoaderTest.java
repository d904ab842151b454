/*
 * Robolectric tests of the headline loaders, adapters and overlay under the placeholder SDK. Each
 * test builds its request through a shared helper that also installs a parameter callback, which
 * records status and native-load events into one list. Loaders and views are then driven directly,
 * and the test checks the recorded events or the request's status, click flag or held ads. The
 * feed test serves a real PNG from a local HTTP server and polls the main looper until the loader
 * holds its ad.
 */
package ad.express.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.TTPlaceholderAd;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.bridge.EventType;
import ad.bridge.Payload;
import com.quaneto.adapter.HeadlineAdAdapter;

@RunWith(RobolectricTestRunner.class)
public class PangleLoaderTest {
    /**
     * Events in arrival order, written as "id:status", "id:native" or "id:open", and shared by
     * every callback a test installs.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Creates a request with source "headline", type "video" and placement "901". Extra fields in
     * json must start with a comma: request(1038, ",\"bidding\":true") ends in
     * "\"placement\":\"901\",\"bidding\":true}".
     */
    private AdRequest request(int id, String json) {
        AdManager2.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        // Installs the callback that records status changes and native loads for the request about
        // to be created.
        ad.bridge.AdManager.getInstance().setSingleADParamCallback(new ad.bridge.AdManager.AdParamCallback() {
            public void onAdStatusChanged(AdRequest r, int status) { events.add(r.getId() + ":" + status); }
            public void onNativeAdLoaded(AdRequest r) { events.add(r.getId() + ":native"); }
            public void onAdOpenResult(AdRequest r, EventType event, Payload payload) { }
            public void onAdClicked(AdRequest r) { }
        });
        return AdManager2.getInstance().getAdByKey("{\"id\":" + id + ",\"key\":\"k\",\"source\":\"headline\",\"type\":\"video\","
                + "\"placement\":\"901\"" + json + "}");
    }

    @Test
    public void fullScreenVideoLoadsThroughTheStandInOnceTheSdkIsStarted() {
        // The package's own AdManager is given the app id "5001" before the full-screen load.
        AdManager.getInstance().init("5001");
        AdRequest request = request(1031, "");
        new AdInfo2().loadAd(request);
        // Runs three seconds of simulated main-looper time, so load callbacks posted with a delay
        // get to fire.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(List.of("1031:" + AdRequest.STATUS_LOADED), events);
    }

    @Test
    public void feedAdsLoadWithThePlaceholderIconAndImageThisMachineServes() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // a feed-sized image: the loader's small-image path names its file by a hidden digest
        Bitmap.createBitmap(690, 690, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 makes the system pick a free port, and the one context on "/" returns the same
        // PNG for any path.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> { ex.sendResponseHeaders(200, png.size()); ex.getResponseBody().write(png.toByteArray()); ex.close(); });
        server.start();
        // The placeholder ad fetches its image from this local server.
        TTPlaceholderAd.imageUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.png";
        // Request 1034 goes through the feed loader first, which is why its two events lead the
        // expected list.
        new NativeFeedLoader().loadAd(request(1034, ""));
        AdRequest request = request(1035, "");
        NativeAdLoader loader = new NativeAdLoader();
        loader.loadFeedAd(request);
        // Polls at most 100 times, about 20 ms apart, draining the main looper each time until the
        // loader holds an ad for 1035.
        for (int i = 0; i < 100 && loader.nativeAds.get(1035) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        server.stop(0);
        // Request 1035 records only its loaded status and no native event, unlike 1034.
        assertEquals(List.of("1034:" + AdRequest.STATUS_LOADED, "1034:native", "1035:" + AdRequest.STATUS_LOADED), events);
        assertEquals(AdRequest.STATUS_LOADED, request.getStatus());
        // The loader also keeps a fetcher entry under the request id.
        assertNotNull(loader.AdJsonFetcher.get(1035));
    }

    @Test
    public void adapterFailsATypeItDoesNotKnow() {
        AdRequest request = request(1032, "");
        // The request's type is "video", and handing it to this adapter discards it.
        new HeadlineAdAdapter().loadAD(request);
        assertEquals(AdRequest.STATUS_DISCARDED, request.getStatus());
    }

    @Test
    public void nativeExpressAdIsKeptForTheHostAndHandedToTheParamCallbacks() {
        AdRequest request = request(1033, "");
        // The express load must report loaded and then native, in that order.
        new NativeAdLoader().loadExpressAd(request);
        assertEquals(List.of("1033:" + AdRequest.STATUS_LOADED, "1033:native"), events);
    }

    @Test
    public void overlayAdAppearingMarksTheRequestShownNotClosed() {
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        AdRequest request = request(1036, "");
        // The first argument is null, and the bitmap is 20 by 40 pixels.
        new NativeAdOverlay().showAd(null, new TTPlaceholderAd(activity), request, Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888));
        assertEquals(AdRequest.STATUS_OPENED, request.getStatus());
    }

    @Test
    public void tapOnTheOverlayAdCountsAsAClick() {
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        AdRequest request = request(1037, "");
        NativeAdOverlay overlay = new NativeAdOverlay();
        overlay.showAd(null, new TTPlaceholderAd(activity), request, Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888));
        // A click on the overlay's root layout marks the request as clicked.
        overlay.rootLayout.performClick();
        assertEquals(true, request.isClicked());
    }

    @Test
    public void biddingBannerShownWithNoLoadedAdFailsItsShow() {
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        AdRequest request = request(1038, ",\"bidding\":true,\"content\":\"c\"");
        // Resuming the activity here and pausing it afterwards brackets the banner show.
        AdManager2.getInstance().activityOnResume(activity);
        // Replaces the recording callback so only open results are logged from here on, giving
        // exactly one "1038:open".
        ad.bridge.AdManager.getInstance().setSingleADParamCallback(new ad.bridge.AdManager.AdParamCallback() {
            public void onAdStatusChanged(AdRequest r, int status) { }
            public void onNativeAdLoaded(AdRequest r) { }
            public void onAdOpenResult(AdRequest r, EventType event, Payload payload) { events.add(r.getId() + ":open"); }
            public void onAdClicked(AdRequest r) { }
        });
        new BannerAdManager().showAd(request, new ad.bridge.ActivityHost() {
            public android.app.Activity getActivity() { return activity; }
            public void onViewEvent(android.view.View adView, String data) { }
        });
        AdManager2.getInstance().activityOnPause(activity);
        assertEquals(List.of("1038:open"), events);
    }

    @Test
    public void biddingExpressAdWithNoMediaExtraInfoFailsTheRequest() {
        AdRequest request = request(1039, ",\"bidding\":true");
        // The placeholder ad overridden to report no media extra info.
        TTPlaceholderAd ad = new TTPlaceholderAd(RuntimeEnvironment.getApplication()) {
            @Override
            public java.util.Map<String, Object> getMediaExtraInfo() { return null; }
        };
        // The request's own listener logs the failure, since the test checks onError and not a
        // status change.
        request.setCallback(new AdRequest.Listener() {
            public void onLoaded(ad.view.LoadedInfo info) { }
            public void onError(String code, String message) { events.add("1039:failed"); }
        });
        // Calls the load listener directly with a one-ad list, bypassing any SDK load.
        new ExpressLoadListener(new ExpressAdLoader(), request).onNativeExpressAdLoad(List.of(ad));
        assertEquals(true, events.contains("1039:failed"));
    }
}
