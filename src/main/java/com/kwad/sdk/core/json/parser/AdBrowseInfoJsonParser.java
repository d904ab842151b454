/*
 * Copies an ad-browse settings model to and from a JSON object. fromJson fills its two int fields
 * and one string field. toJson writes back only the fields that hold non-default values. Keys are
 * produced at run time by decoder calls rather than literals, and the key a field is read under
 * comes from a different call than the key it is written under.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.text.ByteStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class AdBrowseInfoJsonParser implements JsonParser {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the caller passes any other model type.
        parseFields((AdStyleInfo.AdBrowseInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((AdStyleInfo.AdBrowseInfo) jsonModel, jSONObject);
    }
    private static void parseFields(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject jSONObject) {
        // A null source returns early and leaves the model's current values in place rather than
        // resetting them.
        if (jSONObject == null) {
            return;
        }
        adBrowseInfo.enableAdBrowse = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 18));
        adBrowseInfo.adBrowseDuration = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 192));
        adBrowseInfo.rewardDescription = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 40));
        // For a JSON null value optString yields the text "null"; this maps that text, and a real
        // "null" string, to "".
        if (JSONObject.NULL.toString().equals(adBrowseInfo.rewardDescription)) {
            adBrowseInfo.rewardDescription = "";
        }
    }
    private static JSONObject buildJson(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject jSONObject) {
        // A null target gets a fresh object, so callers may pass null and must use the returned
        // object.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is skipped, so a value of 0 and a missing key both read back as 0 through optInt.
        if (adBrowseInfo.enableAdBrowse != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 129), adBrowseInfo.enableAdBrowse);
        }
        if (adBrowseInfo.adBrowseDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 237), adBrowseInfo.adBrowseDuration);
        }
        if (adBrowseInfo.rewardDescription != null && !adBrowseInfo.rewardDescription.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 77), adBrowseInfo.rewardDescription);
        }
        return jSONObject;
    }
}
