/*
 * Converts a PhotoInfo between its model and JSON forms: one string field plus two nested models,
 * BaseInfo and VideoInfo. The nested models parse themselves through their own parseJson and are
 * written through JsonHelper.putJsonModel. parseJson casts the model and fills it, and toJson
 * writes into the given object or into a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.obfuscation.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonHelper;

import obfuscation.runtime.strings.text.decoding.TextDecoder;

import org.json.JSONObject;

public final class PhotoInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseInto((PhotoInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonObject((PhotoInfo) model, jSONObject);
    }

    private static void parseInto(PhotoInfo photoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns an empty string for an absent key, so after the check below the field
        // is never null.
        photoInfo.mOriginJString = jSONObject.optString(StringDecoder.decode(new byte[]{}, 189));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(photoInfo.mOriginJString)) {
            photoInfo.mOriginJString = "";
        }
        // Fresh nested models replace any existing ones on every non-null parse, even when the
        // sub-object is missing and optJSONObject passes null.
        photoInfo.baseInfo = new PhotoInfo.BaseInfo();
        photoInfo.baseInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 255)));
        photoInfo.videoInfo = new PhotoInfo.VideoInfo();
        photoInfo.videoInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 150)));
    }

    private static JSONObject toJsonObject(PhotoInfo photoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are left out, which matches the parse side turning a JSON null
        // into an empty string.
        if (photoInfo.mOriginJString != null && !photoInfo.mOriginJString.equals("")) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 84), photoInfo.mOriginJString);
        }
        JsonHelper.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 5), photoInfo.baseInfo);
        JsonHelper.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 12), photoInfo.videoInfo);
        return jSONObject;
    }
}
