/*
 * Maps a CommercialEventData record, made of three strings, two flags and an ad count, to and from
 * a JSONObject. The JsonParser overrides cast the model and call static helpers. Parsing fills
 * every field, using org.json defaults for absent keys, and writing includes only the fields that
 * differ from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.StringDecoder;
import com.kwad.sdk.commercial.detail.CommercialEventData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialEventJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((CommercialEventData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((CommercialEventData) model, json);
    }

    private static void parseJson(CommercialEventData commercialEventData, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each string field goes through the same two steps: optString, then replacing the text
        // "null" (what a JSON null yields) with an empty string.
        commercialEventData.methodName = json.optString(StringDecoder.decrypt2(new byte[]{},77));
        if (JSONObject.NULL.toString().equals(commercialEventData.methodName)) {
            commercialEventData.methodName = "";
        }
        // optBoolean returns false when the key is missing or the value cannot be read as a
        // boolean, and optInt returns 0, so absent flags and counts end up false and 0.
        commercialEventData.isAutoClose = json.optBoolean(com.d.wa.StringDecoder.decrypt(new byte[]{}, 94));
        commercialEventData.adNum = json.optInt(StringDecoder.decrypt2(new byte[]{},184));
        commercialEventData.isReplay = json.optBoolean(StringDecoder.decrypt2(new byte[]{},37));
        commercialEventData.pageUrl = json.optString(com.d.wa.StringDecoder.decrypt(new byte[]{}, 29));
        if (JSONObject.NULL.toString().equals(commercialEventData.pageUrl)) {
            commercialEventData.pageUrl = "";
        }
        commercialEventData.adSource = json.optString(StringDecoder.decrypt2(new byte[]{},215));
        if (JSONObject.NULL.toString().equals(commercialEventData.adSource)) {
            commercialEventData.adSource = "";
        }
    }

    private static JSONObject toJson(CommercialEventData commercialEventData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String methodName = commercialEventData.methodName;
        if (!(methodName == null || methodName.equals(""))) {
            JsonUtils.putValue(json, com.d.wa.StringDecoder.decrypt(new byte[]{}, 72), commercialEventData.methodName);
        }
        // Flags are written only when true; false is left out because an absent key reads back as
        // false anyway.
        if (commercialEventData.isAutoClose) {
            JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[]{},21), commercialEventData.isAutoClose);
        }
        // For example, adNum 3 is written, while adNum 0 produces no key.
        if (commercialEventData.adNum != 0) {
            JsonUtils.putValue(json, com.d.wa.StringDecoder.decrypt(new byte[]{}, 103), commercialEventData.adNum);
        }
        if (commercialEventData.isReplay) {
            JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[]{},241), commercialEventData.isReplay);
        }
        String pageUrl = commercialEventData.pageUrl;
        // Null and empty URLs are both skipped.
        if (!(pageUrl == null || pageUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[]{},251), commercialEventData.pageUrl);
        }
        String adSource = commercialEventData.adSource;
        if (!(adSource == null || adSource.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[]{},253), commercialEventData.adSource);
        }
        return json;
    }
}
