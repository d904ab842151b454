/*
 * Moves the id (a long) and the type (an int) of an InstallCache.ExtraInfo between the model and a
 * JSONObject. Reading gives 0 for either value when its key is absent, and writing leaves out any
 * zero value, so a zero field is written as a missing key and read back as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.install.cache.InstallCache;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class ExtraInfoJsonAdapter implements JsonParser {
    private static void parseExtraInfo(InstallCache.ExtraInfo extraInfo, JSONObject json) {
        // A null object leaves both fields as they were instead of zeroing them.
        if (json == null) {
            return;
        }
        extraInfo.extraId = json.optLong(TextDecoder.decode(new byte[]{}, 226));
        extraInfo.extraType = json.optInt(StringDecoder.decrypt2(new byte[]{}, 253));
    }

    private static JSONObject toExtraInfoJson(InstallCache.ExtraInfo extraInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long extraId = extraInfo.extraId;
        // For example, extraId 0 with extraType 2 produces an object that holds only the type key.
        if (extraId != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[]{}, 44), extraId);
        }
        int extraType = extraInfo.extraType;
        if (extraType != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 94), extraType);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for other model types.
        parseExtraInfo((InstallCache.ExtraInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toExtraInfoJson((InstallCache.ExtraInfo) jsonModel, json);
    }
}
