/*
 * Robolectric tests of the AdManager facade and its helpers. The scenarios cover hot-start splash
 * arming after a return from background, close status fanning out to callbacks, network adapter
 * start-up on the first activity, bid floor handling, the ads-off mode, and null requests passed
 * to openFail and onShow. All tests share AdManager.getInstance and AdManager2's request registry,
 * so state set in one test can still be present in later ones.
 */
package ad.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;


import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final AdManager manager = AdManager.getInstance();

    @Test
    public void returningFromBackgroundArmsTheHotStartSplashOnce() {
        // the app's start registered the facade's activity callbacks; earlier tests' activities leave it in the background
        while (AdManager.getActiveCount(manager) > 0) AdManager.decrementActiveCount(manager);
        // A zero active count plus a cleared flag is the starting state that the assertions below
        // depend on.
        AdManager.setResumePending(manager, false);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertFalse(AdManager.isResumePending(manager));
        // Pausing and stopping the only activity sends the app to the background, which arms the
        // flag. openGameAwaken then consumes it.
        controller.pause().stop();
        assertTrue(AdManager.isResumePending(manager));
        manager.openGameAwaken();
        assertFalse(AdManager.isResumePending(manager));
    }

    @Test
    public void closedStatusTellsParamCallbacksAndTheHubShowListener() {
        // The request is built from JSON and registered under its id, which findRequest(7)
        // returning the same object confirms.
        AdRequest request = AdManager2.getInstance().getAdByKey("{\"id\":7,\"key\":\"k7\",\"source\":\"none\",\"type\":\"plaque\"}");
        assertSame(request, AdManager2.getInstance().findRequest(7));
        List<String> events = new ArrayList<>();
        manager.setSingleADParamCallback(new AdManager.AdParamCallback() {
            public void onAdStatusChanged(AdRequest adInfo2, int status) { events.add("status" + status); }
            public void onNativeAdLoaded(AdRequest adInfo2) { }
            public void onAdOpenResult(AdRequest adInfo2, EventType event, Payload payload) { }
            public void onAdClicked(AdRequest adInfo2) { }
        });
        AdHub.obtain().bindCallback(request, new AdHub.ShowListener() {
            public void onShow(AdRequest adRequest) { }
            public void onDismiss(AdRequest adRequest) { events.add("dismiss" + adRequest.getId()); }
            public void onError(Payload payload) { }
            public void onClick(AdRequest adRequest) { }
            public void onShowError(AdRequest adRequest, Payload payload) { }
            public void onClosed(AdRequest adRequest) { }
        });
        // Closing must notify the param callback first and the hub's onDismiss second, in that
        // order.
        request.setStatus(AdRequest.STATUS_CLOSED);
        assertEquals(List.of("status" + AdRequest.STATUS_CLOSED, "dismiss7"), events);
    }

    @Test
    public void firstActivityStartsTheNetworkAdaptersSoTheEngineCanSetThemUp() {
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        manager.activityOnCreate(activity);
        ResponseParser parser = new ResponseParser();
        // The source config names the adapter by its own getName, so loadAdSource looks for that
        // adapter after the activity has started.
        parser.load("{\"name\":\"" + new com.ads.adapter.BaiduAdapter().getName() + "\",\"appId\":\"b02\"}");
        assertEquals(true, AdManager2.getInstance().loadAdSource(parser));
    }

    @Test
    public void bidReachingTheFloorWinsOnceAndABidBelowItIsDiscarded() {
        List<String> results = new ArrayList<>();
        AdRequest.AdLoadCallback callback = new AdRequest.AdLoadCallback() {
            public void onFail() { results.add("fail"); }
            public void onWin() { results.add("win"); }
        };
        // With a floor of 100, a bid of exactly 100 wins. The later bid of 300 on the same request
        // adds no second win, so win appears once.
        AdRequest won = AdManager2.getInstance().getAdByKey("{\"id\":1081,\"bidding\":true,\"extras\":{\"floorPrice\":\"100\"}}");
        won.setBidCallback(callback);
        won.setBidPrice(100);
        won.setBidPrice(300);
        AdRequest lost = AdManager2.getInstance().getAdByKey("{\"id\":1082,\"bidding\":true,\"extras\":{\"floorPrice\":\"100\"}}");
        lost.setBidCallback(callback);
        // 99 is below the floor of 100, so this request reports fail and ends discarded.
        lost.setBidPrice(99);
        assertEquals(List.of("win", "fail"), results);
        assertEquals(AdRequest.STATUS_DISCARDED, lost.getStatus());
    }

    @Test
    public void adsOffModeRefusesEveryPlacement() {
        Application app = RuntimeEnvironment.getApplication();
        // Stores mode 0 under ad_mode before applicationOnCreate, which this test expects to
        // switch every placement off.
        app.getSharedPreferences("ad_mode", Context.MODE_PRIVATE).edit().putInt("mode", 0).commit();
        manager.applicationOnCreate(app);
        assertFalse(manager.openAD("any"));
        assertFalse(manager.isADReady("any"));
    }

    @Test
    public void openFailWithoutARequestIsIgnored() {
        // The test passes only if a null request makes openFail return without throwing.
        manager.openFail(null, new Payload("1", "no ad", "", ""));
    }

    @Test
    public void showWithoutARequestIsIgnoredWhileARenderWaits() {
        // A render is registered so onShow(null) runs while one is waiting. The finally block
        // removes it so later tests do not see it.
        AdRender render = AdRender.create("p");
        try {
            manager.onShow(null);
        } finally {
            manager.removeRender(render);
        }
    }
}
