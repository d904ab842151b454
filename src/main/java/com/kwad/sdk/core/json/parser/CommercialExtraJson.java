/*
 * Transfers the two strings of an ExtraInfo log entry between the model and a JSONObject; the
 * JsonParser overrides cast the model and the static helpers do the work.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.StringDecoder;
import com.kwad.sdk.commercial.log.ExtraInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialExtraJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((ExtraInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((ExtraInfo) model, json);
    }

    private static void parseJson(ExtraInfo extraInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key already yields an empty string; a JSON null yields the text "null", which
        // the check below clears to an empty string.
        extraInfo.extraInfo = json.optString(com.d.wa.StringDecoder.decrypt(new byte[]{}, 178));
        if (JSONObject.NULL.toString().equals(extraInfo.extraInfo)) {
            extraInfo.extraInfo = "";
        }
        extraInfo.extraValue = json.optString(com.d.wa.StringDecoder.decrypt(new byte[]{}, 82));
        if (JSONObject.NULL.toString().equals(extraInfo.extraValue)) {
            extraInfo.extraValue = "";
        }
    }

    private static JSONObject toJson(ExtraInfo extraInfo, JSONObject json) {
        // A null target gets a new object, so callers must use the return value rather than the
        // argument.
        if (json == null) {
            json = new JSONObject();
        }
        String info = extraInfo.extraInfo;
        // Empty and null strings are left out; either one parses back as an empty string.
        if (!(info == null || info.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[]{},103), extraInfo.extraInfo);
        }
        String value = extraInfo.extraValue;
        if (value != null && !value.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[]{},13), extraInfo.extraValue);
        }
        return json;
    }
}
