/*
 * Robolectric tests of the Baidu loaders, splash controller and bidding checks. A helper installs
 * a status-recording parameter callback and builds a "baidu" video request with placement "7001",
 * appending any extra JSON fields. Each test then drives one loader, controller or listener
 * directly and checks the recorded statuses, the request's final status, or where the splash view
 * lands.
 */
package ad.express.loader2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.bridge.AdManager;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.bridge.EventType;
import ad.bridge.Payload;
import ad.bridge.ResponseParser;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.ads.adapter.BaiduAdapter;

@RunWith(RobolectricTestRunner.class)
public class BaiduLoaderTest {
    private final List<String> events = new ArrayList<>();

    private AdRequest request(int id, String json) {
        AdManager2.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        AdManager.getInstance().setSingleADParamCallback(new AdManager.AdParamCallback() {
            public void onAdStatusChanged(AdRequest r, int status) { events.add(r.getId() + ":" + status); }
            public void onNativeAdLoaded(AdRequest r) { }
            public void onAdOpenResult(AdRequest r, EventType event, Payload payload) { }
            public void onAdClicked(AdRequest r) { }
        });
        // Extra fields in json must begin with a comma, because they are spliced in straight after
        // the placement.
        return AdManager2.getInstance().getAdByKey("{\"id\":" + id + ",\"key\":\"k\",\"source\":\"baidu\",\"type\":\"video\","
                + "\"placement\":\"7001\"" + json + "}");
    }

    @Test
    public void rewardVideoLoadsThroughTheStandInAfterTheAdapterSetsTheSdkUp() {
        // Loads the source description named "baidu" with app id "b01" and hands it to the adapter
        // before any request exists.
        ResponseParser parser = new ResponseParser();
        parser.load("{\"name\":\"baidu\",\"appId\":\"b01\"}");
        new BaiduAdapter().loadAdSource(parser);
        AdRequest request = request(1041, "");
        new RewardVideoManager().loadAd(request);
        assertEquals(List.of("1041:" + AdRequest.STATUS_LOADED), events);
    }

    @Test
    public void splashShownByTheEngineHostLandsInTheAdContainer() {
        // The activity's content container, which the splash is expected to land in.
        ViewGroup content = Robolectric.buildActivity(Activity.class).setup().get().findViewById(android.R.id.content);
        AdRequest request = request(1043, "");
        SplashAdController splash = new SplashAdController();
        splash.loadAd(request);
        // The splash is shown through a listener from AdManager2 for the same request, right after
        // it loads.
        splash.showAd(request, AdManager2.getInstance().createAdListener(request));
        assertEquals(1, content.getChildCount());
        assertEquals(AdRequest.STATUS_OPENED, request.getStatus());
    }

    @Test
    public void splashShownWithoutAHostFailsItsRequest() {
        AdRequest request = request(1046, "");
        // A null listener leaves the splash nowhere to be shown, and the request is discarded.
        new SplashAdController().showAd(request, null);
        assertEquals(AdRequest.STATUS_DISCARDED, request.getStatus());
    }

    @Test
    public void selfRenderedFeedAdLoadsWithTheViewBuiltForIt() {
        AdRequest request = request(1044, "");
        new FeedAdLoader().loadAd(request);
        assertEquals(AdRequest.STATUS_LOADED, request.getStatus());
        // The stored ad info for the request carries a built view.
        assertNotNull(AdManager2.getInstance().getAdInfo(request).getAdView());
    }

    @Test
    public void biddingAdBelowTheFloorPriceLoses() {
        // The bid carries the floor price "100" under extras, and the load ends in
        // STATUS_DISCARDED.
        AdRequest request = request(1042, ",\"bidding\":true,\"extras\":{\"floorPrice\":\"100\"}");
        new FullScreenAdManager().loadAd(request);
        assertEquals(AdRequest.STATUS_DISCARDED, request.getStatus());
    }

    @Test
    public void biddingExpressAdWithoutAPriceLevelFailsItsRequest() {
        AdRequest request = request(1045, ",\"bidding\":true");
        // The express response reports an empty ECPM level, and the load listener gets it
        // directly.
        new LoadListener(new ExpressAdProvider(), request).onNativeLoad(List.of(new ExpressResponse(RuntimeEnvironment.getApplication()) {
            @Override
            public String getECPMLevel() { return ""; }
        }));
        assertEquals(AdRequest.STATUS_DISCARDED, request.getStatus());
    }
}
