/*
 * Round-trips an AdBid through its JSON parser: parseJson fills the fields from keys produced by
 * the string decoders, and toJson writes them back. Reading and writing use separate decoder calls
 * for the keys, so the test pins both directions against the same field values.
 */
package com.kwad.sdk.core.json.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.crypt.StringDecoder;
import com.kwad.components.ad.adbit.AdBid;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBidJsonParserTest {
    @Test
    public void modelReadsAndWritesItselfThroughItsParser() throws Exception {
        JSONObject in = new JSONObject()
                .put(StringDecoder.decrypt2(new byte[]{}, 77), 42L)
                .put(com.codec.strings.StringDecoder.decrypt(new byte[]{}, 41), 7)
                .put(com.codec.strings.StringDecoder.decrypt(new byte[]{}, 81), "null");
        AdBid bid = new AdBid();
        bid.parseJson(in);
        assertEquals(42L, bid.creativeId);
        assertEquals(7, bid.bidEcpm);
        // The literal text "null" put under the third key is expected to be read as an empty
        // winNoticeUrl, not kept as that text.
        assertEquals("", bid.winNoticeUrl);

        JSONObject out = bid.toJson();
        assertEquals(42L, out.getLong(StringDecoder.decrypt2(new byte[]{}, 152)));
        assertEquals(7, out.getInt(StringDecoder.decrypt2(new byte[]{}, 144)));
        // Two further keys must be absent from the written object, so toJson is expected to leave
        // them out for this bid.
        assertFalse(out.has(com.codec.strings.StringDecoder.decrypt(new byte[]{}, 218)));
        assertFalse(out.has(com.codec.strings.StringDecoder.decrypt(new byte[]{}, 84)));
    }
}
