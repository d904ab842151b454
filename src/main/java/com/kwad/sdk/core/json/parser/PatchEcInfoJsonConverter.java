/*
 * Converts a PatchEcInfo model to and from a JSONObject for the JsonParser interface. The public
 * overrides cast the generic model and delegate to private static helpers that read or write each
 * field under a key built at call time by TextDecoder or StringDecoder. Reading fills the given
 * instance in place, turning absent or JSON-null strings into "" and an absent integer into 0.
 * Writing omits exactly those empty and zero values, so omitted fields read back unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.decode.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.text.bytes.decoder.StringDecoder;

import org.json.JSONObject;

public final class PatchEcInfoJsonConverter implements JsonParser {

    @Override
    public final void parseFields(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a PatchEcInfo. The typed argument
        // makes the call resolve to the private static overload.
        parseFields((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast fails with ClassCastException for other model types before any writing begins.
        return toJson((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, jSONObject);
    }

    /**
     * Every field is reassigned on each call, so keys absent from the JSON reset the matching
     * fields to "" or 0.
     */
    private static void parseFields(final AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject jSONObject) {

        // A null object is ignored and leaves the model unchanged.
        if (jSONObject == null) {
            return;
        }

        patchEcInfo.strongStyleItemId = jSONObject.optString(TextDecoder.decode(new byte[]{}, 160));
        // optString returns the text "null" for a JSON null value, so that text is stored as ""
        // instead. The price and amount fields below are kept as strings exactly as received, with
        // no numeric parsing.
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemId)) {
            patchEcInfo.strongStyleItemId = "";
        }

        patchEcInfo.strongStylePicUrl = jSONObject.optString(TextDecoder.decode(new byte[]{}, 92));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePicUrl)) {
            patchEcInfo.strongStylePicUrl = "";
        }

        patchEcInfo.strongStyleItemUrl = jSONObject.optString(TextDecoder.decode(new byte[]{}, 23));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemUrl)) {
            patchEcInfo.strongStyleItemUrl = "";
        }

        patchEcInfo.strongStyleItemPrice = jSONObject.optString(TextDecoder.decode(new byte[]{}, 108));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemPrice)) {
            patchEcInfo.strongStyleItemPrice = "";
        }

        patchEcInfo.strongStylePriceAfterComm = jSONObject.optString(TextDecoder.decode(new byte[]{}, 213));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePriceAfterComm)) {
            patchEcInfo.strongStylePriceAfterComm = "";
        }

        patchEcInfo.strongStyleUserCommAmountBuying = jSONObject.optString(TextDecoder.decode(new byte[]{}, 217));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountBuying)) {
            patchEcInfo.strongStyleUserCommAmountBuying = "";
        }

        patchEcInfo.strongStyleUserCommAmountSharing = jSONObject.optString(StringDecoder.decode(new byte[]{}, 18));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountSharing)) {
            patchEcInfo.strongStyleUserCommAmountSharing = "";
        }

        patchEcInfo.nebulaKwaiLink = jSONObject.optString(TextDecoder.decode(new byte[]{}, 200));
        if (JSONObject.NULL.toString().equals(patchEcInfo.nebulaKwaiLink)) {
            patchEcInfo.nebulaKwaiLink = "";
        }

        patchEcInfo.linkCode = jSONObject.optString(TextDecoder.decode(new byte[]{}, 182));
        if (JSONObject.NULL.toString().equals(patchEcInfo.linkCode)) {
            patchEcInfo.linkCode = "";
        }

        // optInt gives 0 when the key is absent or not numeric; for example, {"x":"ios"} under
        // that key yields 0.
        patchEcInfo.platformTypeCode = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 240));
    }

    /**
     * Adds to the caller's object if one is given, so unrelated keys stay, and otherwise creates
     * and returns a new one.
     */
    private static JSONObject toJson(final AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject jSONObject) {

        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // Only non-null, non-empty strings are written. An item id of "" produces no key, and
        // parseFields turns that missing key back into "".
        if (patchEcInfo.strongStyleItemId != null && !patchEcInfo.strongStyleItemId.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 134), patchEcInfo.strongStyleItemId);
        }

        if (patchEcInfo.strongStylePicUrl != null && !patchEcInfo.strongStylePicUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 248), patchEcInfo.strongStylePicUrl);
        }

        if (patchEcInfo.strongStyleItemUrl != null && !patchEcInfo.strongStyleItemUrl.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 52), patchEcInfo.strongStyleItemUrl);
        }

        if (patchEcInfo.strongStyleItemPrice != null && !patchEcInfo.strongStyleItemPrice.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 43), patchEcInfo.strongStyleItemPrice);
        }

        if (patchEcInfo.strongStylePriceAfterComm != null && !patchEcInfo.strongStylePriceAfterComm.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 110), patchEcInfo.strongStylePriceAfterComm);
        }

        if (patchEcInfo.strongStyleUserCommAmountBuying != null && !patchEcInfo.strongStyleUserCommAmountBuying.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 101), patchEcInfo.strongStyleUserCommAmountBuying);
        }

        if (patchEcInfo.strongStyleUserCommAmountSharing != null && !patchEcInfo.strongStyleUserCommAmountSharing.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 123), patchEcInfo.strongStyleUserCommAmountSharing);
        }

        if (patchEcInfo.nebulaKwaiLink != null && !patchEcInfo.nebulaKwaiLink.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 162), patchEcInfo.nebulaKwaiLink);
        }

        if (patchEcInfo.linkCode != null && !patchEcInfo.linkCode.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 44), patchEcInfo.linkCode);
        }

        // Zero is treated as "not set" and omitted; on reading, optInt supplies 0 again. A
        // negative code is still written.
        if (patchEcInfo.platformTypeCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 156), patchEcInfo.platformTypeCode);
        }

        // Returns the object that was filled, either the caller's or the newly created one.
        return jSONObject;
    }
}
