/*
 * Reads and writes the single name string of NameHandler.Params as JSON. The two interface methods
 * cast the model and pass it to static helpers. A null or empty name is left out when writing, and
 * a missing name reads back as an empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.handler.NameHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class NameJsonParser
implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        NameJsonParser.readNameInfo((NameHandler.Params)jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return NameJsonParser.writeNameInfo((NameHandler.Params)jsonModel, json);
    }

    private static void readNameInfo(NameHandler.Params params, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key gives an empty string. A JSON null comes back as the text "null", which
        // the next check turns into an empty string.
        params.name = json.optString(StringDecoder.decrypt2(new byte[]{}, 223));
        if (JSONObject.NULL.toString().equals(params.name)) {
            params.name = "";
        }
    }

    private static JSONObject writeNameInfo(NameHandler.Params params, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Null and empty names are both skipped, so the output has no key for them.
        if (params.name != null && !params.name.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decrypt2(new byte[]{}, 144), params.name);
        }
        return object;
    }
}
