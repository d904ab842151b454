/*
 * Copies the key and value strings of a DetailInfo log entry between the model and a JSONObject;
 * the JsonParser overrides cast the model and call static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.log.DetailInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialDetailJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((DetailInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((DetailInfo) model, json);
    }

    private static void parseJson(DetailInfo detailInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString gives an empty string for a missing key, but a JSON null comes back as the
        // text "null", which the next check turns into an empty string; a stored string "null" is
        // cleared the same way.
        detailInfo.detailKey = json.optString(com.d.wa.StringDecoder.decrypt(new byte[]{}, 82));
        if (JSONObject.NULL.toString().equals(detailInfo.detailKey)) {
            detailInfo.detailKey = "";
        }
        detailInfo.detailValue = json.optString(com.d.wa.StringDecoder.decrypt(new byte[]{}, 83));
        if (JSONObject.NULL.toString().equals(detailInfo.detailValue)) {
            detailInfo.detailValue = "";
        }
    }

    private static JSONObject toJson(DetailInfo detailInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String detailKey = detailInfo.detailKey;
        // Null and empty strings are both skipped, so either one parses back as an empty string.
        if (!(detailKey == null || detailKey.equals(""))) {
            JsonUtils.putValue(json, com.d.wa.StringDecoder.decrypt(new byte[]{}, 233), detailInfo.detailKey);
        }
        String detailValue = detailInfo.detailValue;
        if (detailValue != null && !detailValue.equals("")) {
            JsonUtils.putValue(json, com.d.wa.StringDecoder.decrypt(new byte[]{}, 1), detailInfo.detailValue);
        }
        return json;
    }
}
