/*
 * Reads and writes the three string fields of AdInfo.SmallAppJumpInfo as JSON. The usual
 * JsonParser pair casts the model and delegates to private static helpers. Each string is read
 * with optString, so a missing key yields an empty string, and a JSON null is mapped to empty as
 * well. On output a field is written only when it is non-null and non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import org.json.JSONObject;

import stringprotect.runtime.core.codec.bytes.ByteStringDecoder;

public final class SmallAppJumpInfoParser
        implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdInfo.SmallAppJumpInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return serializeFields((AdInfo.SmallAppJumpInfo) jsonModel, jsonObject);
    }

    private static void parseFields(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject jsonObject) {
        // A null object leaves the model untouched instead of clearing its fields.
        if (jsonObject == null) {
            return;
        }
        smallAppJumpInfo.smallAppJumpUrl = jsonObject.optString(StringDecoder.decrypt(new byte[]{}, 21));
        // Converts the "null" text that optString returns for a JSON null into an empty string.
        // The two checks below do the same for their fields.
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.smallAppJumpUrl)) {
            smallAppJumpInfo.smallAppJumpUrl = "";
        }
        smallAppJumpInfo.originId = jsonObject.optString(ByteStringDecoder.decrypt(new byte[]{}, 244));
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.originId)) {
            smallAppJumpInfo.originId = "";
        }
        smallAppJumpInfo.mediaSmallAppId = jsonObject.optString(StringDecoder.decrypt(new byte[]{}, 97));
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.mediaSmallAppId)) {
            smallAppJumpInfo.mediaSmallAppId = "";
        }
    }

    private static JSONObject serializeFields(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject jsonObject) {
        // Passing null builds a new object. Otherwise keys are added to the caller's object, which
        // is also returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String smallAppJumpUrl = smallAppJumpInfo.smallAppJumpUrl;
        // Empty values are dropped. A reader using optString gets an empty string for the absent
        // key.
        if (smallAppJumpUrl != null && !smallAppJumpUrl.equals("")) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decrypt(new byte[]{}, 75), smallAppJumpInfo.smallAppJumpUrl);
        }
        String originId = smallAppJumpInfo.originId;
        if (originId != null && !originId.equals("")) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decrypt(new byte[]{}, 105), smallAppJumpInfo.originId);
        }
        String mediaSmallAppId = smallAppJumpInfo.mediaSmallAppId;
        if (mediaSmallAppId != null && !mediaSmallAppId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt(new byte[]{}, 69), smallAppJumpInfo.mediaSmallAppId);
        }
        return jsonObject;
    }
}
