/*
 * Drives KuaishouAdapter through the ad engine under Robolectric. Loading an ad source from a JSON
 * config that names the adapter must succeed and set AdCallback.initialized. An ad request with an
 * adId must then end DISCARDED when the adapter loads it. A request with a placement, loaded and
 * opened through the agent, must report loaded, opened, a click and closed, in that order, to the
 * single callback on AdManager.
 */
package com.adapter.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.bridge.ActivityHost;
import ad.bridge.AdManager;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.bridge.EventType;
import ad.bridge.Payload;
import ad.bridge.ResponseParser;
import ad.kuaishou.agent.AdCallback;

@RunWith(RobolectricTestRunner.class)
public class KuaishouAdapterTest {
    @Test
    public void engineSetsTheSdkUpThroughTheAdapterAndAnInterstitialLoadsShowsAndIsClicked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getInstance().activityOnCreate(activity);
        ResponseParser parser = new ResponseParser();
        parser.load("{\"name\":\"" + new KuaishouAdapter().getName() + "\",\"appId\":\"90010\"}");
        assertTrue(AdManager2.getInstance().loadAdSource(parser));
        assertTrue(AdCallback.initialized);

        List<String> events = new ArrayList<>();
        // Only status changes and clicks are recorded, so the list order is the order of those
        // calls.
        AdManager.getInstance().setSingleADParamCallback(new AdManager.AdParamCallback() {
            public void onAdStatusChanged(AdRequest r, int status) { events.add("status" + status); }
            public void onNativeAdLoaded(AdRequest r) { }
            public void onAdOpenResult(AdRequest r, EventType event, Payload payload) { }
            public void onAdClicked(AdRequest r) { events.add("click"); }
        });
        // the engine's type names are hidden strings, so no ad kind matches: past the set-up gate the ad type is
        // handed to the SDK and the load fails
        AdRequest unknown = AdManager2.getInstance().getAdByKey("{\"id\":91,\"source\":\"ks\",\"type\":\"plaque\",\"adId\":\"a91\"}");
        new KuaishouAdapter().loadAD(unknown);
        assertEquals(AdRequest.STATUS_DISCARDED, unknown.getStatus());

        // This request carries a placement instead of an adId and is loaded and opened through the
        // agent directly, not through the adapter.
        AdRequest request = AdManager2.getInstance().getAdByKey("{\"id\":92,\"source\":\"ks\",\"type\":\"plaque\",\"placement\":\"5001\"}");
        ad.kuaishou.agent.EventType agent = new ad.kuaishou.agent.EventType();
        agent.loadAd(request);
        agent.openAd(request, new ActivityHost() {
            public Activity getActivity() { return activity; }
            public void onViewEvent(View adView, String data) { }
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The last child of the content frame is taken to be the opened ad's view; clicking it
        // must add a click and then a close.
        content.getChildAt(content.getChildCount() - 1).performClick();
        assertEquals(List.of("status" + AdRequest.STATUS_LOADED, "status" + AdRequest.STATUS_OPENED, "click",
                "status" + AdRequest.STATUS_CLOSED), events);
    }
}
