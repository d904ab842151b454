/*
 * Converts a slide-info model to and from JSON. parseJson and toJson cast the generic model to
 * AdMatrixInfo.SlideInfo and pass it to private static helpers. Reading fills the angle list from
 * a JSON array found under a key from a decoder call. Writing hands the whole list to
 * JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import stringprotect.runtime.core.codec.bytes.ByteStringDecoder;

public final class SlideInfoParser
        implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdMatrixInfo.SlideInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return serializeFields((AdMatrixInfo.SlideInfo) jsonModel, jsonObject);
    }

    private static void parseFields(AdMatrixInfo.SlideInfo slideInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The list is replaced on every parse. An absent or non-array key therefore leaves an
        // empty list, not null and not entries from an earlier parse.
        slideInfo.angle = new ArrayList();
        JSONArray angleArray = jsonObject.optJSONArray(StringDecoder.decrypt(new byte[]{}, 70));
        if (angleArray != null) {
            for (int i = 0; i < angleArray.length(); i++) {
                // Each element is cast directly to Integer, so the array must hold whole numbers
                // that org.json keeps as Integer values.
                slideInfo.angle.add((Integer) angleArray.opt(i));
            }
        }
    }

    private static JSONObject serializeFields(AdMatrixInfo.SlideInfo slideInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            // With a null target a new object is created, so callers should use the returned
            // object.
            jsonObject = new JSONObject();
        }
        JsonUtils.putValue(jsonObject, ByteStringDecoder.decrypt(new byte[]{}, 3), slideInfo.angle);
        return jsonObject;
    }
}
