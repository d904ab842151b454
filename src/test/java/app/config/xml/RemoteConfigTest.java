package app.config.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private static String d(int key) { return com.d.wa.StringDecoder.decrypt2(new byte[]{}, key); }

    private static String c(int key) { return app.security.StringCipher.decode(new byte[]{}, key); }

    // A config whose item "splash" (weight given) points through section "sec" at the entry with url "u2".
    private static String config(int weight, boolean withSections) throws Exception {
        JSONArray entries = new JSONArray()
                .put(new JSONObject().put(c(132), "e1").put(c(204), "u1"))
                .put(new JSONObject().put(c(132), "e2").put(c(204), "u2"));
        JSONArray groups = new JSONArray().put(new JSONObject().put(d(215), "g").put(c(81), true).put(d(107), entries));
        JSONArray items = new JSONArray().put(new JSONObject().put(c(121), "splash").put(d(172), "sec").put(d(59), weight));
        JSONArray sections = new JSONArray().put(new JSONObject().put(d(42), "sec").put(d(144), new JSONArray().put("u2")));
        JSONObject root = new JSONObject().put(d(188), groups).put(d(249), groups).put(c(252), items).put(c(242), items);
        if (withSections) root.put(d(128), sections).put(d(75), sections);
        return root.toString();
    }

    @Test
    public void picksTheEntryOfTheItemsSection() throws Exception {
        RemoteConfig cfg = RemoteConfig.parse3(config(100, true));
        assertEquals("e2", cfg.pickWeightedEntry("splash").getId());
        assertEquals(1, cfg.collectEntries("splash").size());
        assertEquals(0, cfg.collectEntries("other").size());
    }

    @Test
    public void weightZeroOrIncompleteConfigGivesNothing() throws Exception {
        assertNull(RemoteConfig.parse3(config(0, true)).pickWeightedEntry("splash"));
        assertNull(RemoteConfig.parse3(config(100, false)));
        assertNull(RemoteConfig.parse3(""));
    }
}
