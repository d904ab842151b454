/*
 * Reads and writes the creative id and the ad style number of a CreativeStyleInfo to and from a
 * JSONObject, through JsonParser overrides that cast the model and call static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.StringDecoder;
import com.kwad.components.core.webview.jshandler.creative.CreativeStyleInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CreativeStyleInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((CreativeStyleInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((CreativeStyleInfo) model, json);
    }

    private static void parseJson(CreativeStyleInfo creativeStyleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback used for a missing key is built on every call by parsing a decoded string
        // into a number before the lookup runs; a string that is not a number would throw
        // NumberFormatException here.
        creativeStyleInfo.creativeId = json.optLong(StringDecoder.decrypt2(new byte[]{},158), new Long(StringDecoder.decrypt2(new byte[]{},61)).longValue());
        creativeStyleInfo.adStyle = json.optInt(StringDecoder.decrypt2(new byte[]{},216), new Integer(com.d.wa.StringDecoder.decrypt(new byte[]{}, 1)).intValue());
    }

    private static JSONObject toJson(CreativeStyleInfo creativeStyleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Both fields are always written, zero included, unlike the skip-on-zero rule of the other
        // parsers in this package.
        JsonUtils.putValue(json, com.d.wa.StringDecoder.decrypt(new byte[]{}, 17), creativeStyleInfo.creativeId);
        JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[]{},25), creativeStyleInfo.adStyle);
        return json;
    }
}
