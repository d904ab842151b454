/*
 * Builds JSON configs for RemoteConfig.parse3 and checks how it resolves an item name to an entry.
 * An item carries a name, a section label and a weight. A section maps its label to entry urls,
 * and groups hold the entries, each with an id and a url. The tests cover picking through a
 * section, finding the entry in a later group, and null results for zero weight, missing sections
 * or empty text. They also cover weighted sections and limits read from a nested remote JSON
 * string.
 */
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
    /**
     * d and c supply the JSON field names from key numbers, and the tests use them only as names.
     */
    private static String d(int key) { return com.d.wa.StringDecoder.decrypt2(new byte[]{}, key); }

    private static String c(int key) { return app.security.StringCipher.decode(new byte[]{}, key); }

    // A config whose item "splash" (weight given) points through section "sec" at the entry with url "u2".
    private static String config(int weight, boolean withSections) throws Exception {
        // When withSections is false no section object is passed, so the root gets no section
        // arrays at all.
        return config(weight, withSections ? new JSONObject().put(d(42), "sec").put(d(144), new JSONArray().put("u2")) : null, "sec").toString();
    }

    private static JSONObject config(int weight, JSONObject section, String label) throws Exception {
        JSONArray entries = new JSONArray()
                .put(new JSONObject().put(c(132), "e1").put(c(204), "u1"))
                .put(new JSONObject().put(c(132), "e2").put(c(204), "u2"));
        JSONArray groups = new JSONArray().put(new JSONObject().put(d(215), "g").put(c(81), true).put(d(107), entries));
        JSONArray items = new JSONArray().put(new JSONObject().put(c(121), "splash").put(d(172), label).put(d(59), weight));
        JSONArray sections = new JSONArray().put(section);
        // Groups and items each appear under two field names on the root.
        JSONObject root = new JSONObject().put(d(188), groups).put(d(249), groups).put(c(252), items).put(c(242), items);
        // A null section leaves both section arrays out, and parse3 answers such a config with
        // null.
        return section == null ? root : root.put(d(128), sections).put(d(75), sections);
    }

    @Test
    public void picksTheEntryOfTheItemsSection() throws Exception {
        RemoteConfig cfg = RemoteConfig.parse3(config(100, true));
        // splash names section sec, whose only url u2 belongs to entry e2.
        assertEquals("e2", cfg.pickWeightedEntry("splash").getId());
        // The section lists one url, so splash collects one entry, and an unknown item name
        // collects none.
        assertEquals(1, cfg.collectEntries("splash").size());
        assertEquals(0, cfg.collectEntries("other").size());
    }

    @Test
    public void picksTheEntryHeldInALaterGroup() throws Exception {
        JSONObject root = new JSONObject(config(100, true));
        JSONArray groups = root.getJSONArray(d(249));
        // Copies group g as group h, then keeps e1 only in g and e2 only in h, so u2 can be found
        // only in the later group.
        JSONObject later = new JSONObject(groups.getJSONObject(0).toString()).put(d(215), "h");
        groups.getJSONObject(0).getJSONArray(d(107)).remove(1);
        later.getJSONArray(d(107)).remove(0);
        groups.put(later);
        assertEquals("e2", RemoteConfig.parse3(root.toString()).pickWeightedEntry("splash").getId());
    }

    @Test
    public void weightZeroOrIncompleteConfigGivesNothing() throws Exception {
        // A weight of 0 still parses but picks nothing, while a config without sections, or empty
        // text, makes parse3 itself return null.
        assertNull(RemoteConfig.parse3(config(0, true)).pickWeightedEntry("splash"));
        assertNull(RemoteConfig.parse3(config(100, false)));
        assertNull(RemoteConfig.parse3(""));
    }

    @Test
    public void weightedSectionsPickByWeightAndTheRemotePartSetsTheLimits() throws Exception {
        String label = "w" + d(11);
        JSONArray ids = new JSONArray().put("u1").put("u2");
        // first runs as 0 and then 100. Weights [0, 100] must pick u2 (e2) and [100, 0] must pick
        // u1 (e1), so the zero-weighted url is not chosen in either run.
        for (int first = 0; first <= 100; first += 100) {
            JSONObject section = new JSONObject().put(d(42), label).put(d(144), ids).put(c(95), true)
                    .put(c(89), new JSONArray().put(first).put(100 - first));
            JSONObject root = config(100, section, label);
            assertEquals(first == 0 ? "e2" : "e1", RemoteConfig.parse3(root.toString()).pickWeightedEntry("splash").getId());
        }
        // The limits are a JSON object turned into text, nested as a string in another object,
        // which in turn is stored as a string on the root beside a field set to 1.
        String limits = new JSONObject().put(c(4), 50).put(c(19), 5).put(d(181), 12).toString();
        String remote = new JSONObject().put(c(210), limits).toString();
        RemoteConfig.parse3(config(100, null, "sec").put(d(253), 1).put(c(195), remote).toString());
        try {
            // The limits land in static state, so they are read from RemoteConfig rather than from
            // the parsed instance.
            assertEquals(50, RemoteConfig.getLimitPerDay());
            assertEquals(5, RemoteConfig.getLimitPerHour());
            assertEquals(12, RemoteConfig.getMinVersion());
        } finally {
            // Parsing an empty remote object resets the static limits, so later tests start from
            // the defaults.
            RemoteConfig.parse3(new JSONObject().put(d(253), 1).put(c(195), "{}").toString());
        }
        assertEquals(0, RemoteConfig.getMinVersion());
    }
}
