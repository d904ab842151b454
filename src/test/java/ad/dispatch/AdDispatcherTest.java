/*
 * Robolectric test of the ad dispatch path from saved configuration to a discarded request. It
 * builds one JSON configuration out of network groups, weighted items and sections, and saves it
 * in preferences. It then registers a recording source, starts the lifecycle service and sends a
 * request for that network. The request must end up discarded, and the source must never have been
 * called.
 */
package ad.dispatch;

import static org.junit.Assert.assertEquals;

import com.adsdk.bridge.AdsFacade;
import com.adsdk.bridge.AdsFacadeTest.RecordingSource;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import app.ads.bridge.AdLifecycleService;
import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class AdDispatcherTest {
    /**
     * Two helpers that turn a numeric key into a string through their decoders; the strings serve
     * only as field names in the JSON built below.
     */
    private static String d(int key) { return com.d.wa.StringDecoder.decrypt2(new byte[]{}, key); }

    private static String c(int key) { return app.security.StringCipher.decode(new byte[]{}, key); }

    @Test
    public void theAdModulesStartPicksANetworkByWeightAndSetsOneWithoutAnAdapterClassAside() throws Exception {
        JSONArray entries = new JSONArray().put(new JSONObject().put(c(132), "e2").put(c(204), "u2"));
        JSONArray groups = new JSONArray().put(new JSONObject().put(d(215), "dispatch-net").put(c(81), true).put(d(107), entries));
        JSONArray items = new JSONArray().put(new JSONObject().put(c(121), com.strings.codec.StringDecoder.decrypt(new byte[]{}, 28))
                .put(c(207), com.strings.codec.StringDecoder.decrypt(new byte[]{}, 227)).put(d(172), "sec").put(d(59), 100));
        JSONArray sections = new JSONArray().put(new JSONObject().put(d(42), "sec").put(d(144), new JSONArray().put("u2")));
        // Each of groups, items and sections is stored under two different keys, so either key
        // finds the same data.
        JSONObject config = new JSONObject().put(d(188), groups).put(d(249), groups).put(c(252), items).put(c(242), items)
                .put(d(128), sections).put(d(75), sections);
        // The configuration is saved before the service is initialized below, so it is already in
        // preferences when init runs.
        PrefsHelper.putString(com.strings.codec.StringDecoder.decrypt(new byte[]{}, 200), core.text.StringCipher.decrypt(new byte[]{}, 33), config.toString());
        RecordingSource source = new RecordingSource("dispatch-net");
        AdManager2.getInstance().addSource(source);

        new AdLifecycleService().init(RuntimeEnvironment.getApplication());
        AdsFacade.sendAdConfig("{\"id\":911,\"source\":\"dispatch-net\"}");
        // Request 911 names the registered network, yet it ends in STATUS_DISCARDED, and the
        // recording source logs zero calls.
        assertEquals(AdRequest.STATUS_DISCARDED, AdManager2.getInstance().findRequest(911).getStatus());
        assertEquals(0, source.calls.size());
    }
}
