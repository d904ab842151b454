/*
 * Tests AdsFacade against AdManager2, with RecordingSource registered as the network named
 * facade-net, so each call the engine makes to the adapter leaves a string in calls. The tests
 * cover setting up, loading, opening and closing one ad; opening a native ad through the adapter;
 * a priority of -1 discarding loads; a load result reaching an AdRender listener; and a target
 * page opened from a URL. Work the facade posts to the main looper runs only when a test idles it.
 */
package com.adsdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.app.page.TargetActivity;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.bridge.ActivityHost;
import ad.bridge.AdManager2;
import ad.bridge.AdRender;
import ad.bridge.AdRequest;
import ad.bridge.AdSource;
import ad.bridge.ResponseParser;
import ad.view.NativeAd;

@RunWith(RobolectricTestRunner.class)
public class AdsFacadeTest {
    /** A network adapter that records what the engine asks of it. */
    public static class RecordingSource extends AdSource {
        /**
         * Each entry is the call kind followed by the request id, or by the app id for set-up, for
         * example load901 or setupa1.
         */
        public final List<String> calls = new ArrayList<>();
        private final String name;
        public RecordingSource(String name) { this.name = name; }
        public String getName() { return name; }
        public void loadAD(AdRequest request) { calls.add("load" + request.getId()); }
        public void openAD(AdRequest request, ActivityHost host) { calls.add("open" + request.getId()); }
        public void closeAD(AdRequest request) { calls.add("close" + request.getId()); }
        /**
         * Checks, timeouts and splash calls are not recorded, so the expected lists hold only
         * set-up, load, open and close entries.
         */
        public void checkAD(AdRequest request) { }
        public void clearTimeOutAd(AdRequest request) { }
        public void loadAdSource(ResponseParser parser) { calls.add("setup" + parser.getAppId()); }
        public void openSplash(String id, String name, String from, String type) { }
    }

    /**
     * Builds an ad key with source facade-net and placement p plus the id, so id 901 gives
     * placement p901.
     */
    private static String ad(int id) {
        return "{\"id\":" + id + ",\"source\":\"facade-net\",\"placement\":\"p" + id + "\"}";
    }

    @Test
    public void theEngineSetsUpLoadsShowsAndClosesAdsThroughTheNetworksAdapter() {
        RecordingSource source = new RecordingSource("facade-net");
        AdManager2.getInstance().addSource(source);
        // The config names facade-net with app id a1, so showAd must return 1 and the source must
        // record setupa1.
        assertEquals(1, AdsFacade.showAd("{\"name\":\"facade-net\",\"appId\":\"a1\"}"));
        AdsFacade.sendAdConfig(ad(901));
        AdsFacade.showSplashAd(ad(901));
        shadowOf(Looper.getMainLooper()).idle();
        // The ad is closed by its placement p901, which must reach request 901.
        AdsFacade.closeAd("p901");
        assertEquals(List.of("setupa1", "load901", "open901", "close901"), source.calls);
        assertEquals(AdRequest.STATUS_CLOSED, AdManager2.getInstance().findRequest(901).getStatus());
    }

    @Test
    public void aSelfDrawnAdOfATypeTheViewManagerDoesNotDrawIsOpenedByItsAdapter() {
        RecordingSource source = new RecordingSource("facade-net");
        AdManager2.getInstance().addSource(source);
        AdRequest request = AdManager2.getInstance().getAdByKey(ad(904));
        // A NativeAd is registered for 904 before showing, so the only recorded call is the open,
        // with no load.
        AdManager2.getInstance().putAdInfo(request, new NativeAd(RuntimeEnvironment.getApplication(), request));
        AdsFacade.showSplashAd(ad(904));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("open904"), source.calls);
    }

    @Test
    public void aNetworkSetToPriorityMinusOneLoadsNothingUntilItIsRaised() {
        RecordingSource source = new RecordingSource("facade-net");
        AdManager2.getInstance().addSource(source);
        // At -1 request 902 is discarded without a load call; after raising the priority to 0,
        // only 903 loads, so calls holds load903 alone.
        AdsFacade.setAdPriority("facade-net", -1);
        AdsFacade.sendAdConfig(ad(902));
        assertEquals(AdRequest.STATUS_DISCARDED, AdManager2.getInstance().findRequest(902).getStatus());
        AdsFacade.setAdPriority("facade-net", 0);
        AdsFacade.sendAdConfig(ad(903));
        assertEquals(List.of("load903"), source.calls);
    }

    @Test
    public void theEnginesLoadResultReachesThePlacementsRender() {
        List<String> seen = new ArrayList<>();
        AdRender render = AdRender.create("render-p");
        // The proxy records each listener method name with its arguments, and every call returns
        // null.
        render.setListener((AdRender.RenderListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AdRender.RenderListener.class},
                (proxy, method, args) -> seen.add(method.getName() + (args == null ? "" : Arrays.toString(args))) ? null : null));
        render.loadRender();
        AdRequest ad = AdManager2.getInstance().getAdByKey("{\"id\":921,\"content\":\"c921\"}");
        String key = sdk.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[]{}, 254);
        AdsFacade.handleLoadResult(render.getLoadResult(), "{\"" + key + "\":\"921\",\"" + key.replace("254", "66") + "\":\"921\"}");
        // Idling for 20 ms runs the delayed delivery; subList(1, 4) skips the first recorded call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // the engine stand-in has no ad when the render loads; the engine's later load end delivers one
        assertEquals(List.of("onLoadResult[false]", "onLoaded", "onLoadResult[true]"), seen.subList(1, 4));
        // The render must end up holding the very request created for 921.
        assertEquals(ad, render.getSource());
    }

    @Test
    public void aTappedAdOpensItsTargetPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The facade takes no context, and the test expects the start to show up on the activity
        // just built.
        AdsFacade.startTargetActivity("https://example.com/landing");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        TargetActivity page = Robolectric.buildActivity(TargetActivity.class, started).setup().get();
        // TargetActivity is expected to place a WebView as the first child of its content frame
        // and to load the URL from the intent.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/landing", shadowOf(webView).getLastLoadedUrl());
    }
}
