/*
 * Maps the four numeric fields of an AdRequest (ad style, task type, count and expire time) to and
 * from a JSONObject. parseJson and toJson each cast the generic model and hand it to a private
 * helper. Writing omits zero values, and reading fills every field with optInt or optLong, so a
 * missing key and a stored zero both come back as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.AdRequest;
import com.kwad.sdk.utils.JsonUtils;

import strings.protect.runtime.codec.impl.ByteStringDecoder;

import org.json.JSONObject;

public final class AdRequestParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readRequestFields((AdRequest) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeRequestFields((AdRequest) model, json);
    }

    private static JSONObject writeRequestFields(AdRequest adRequest, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (adRequest.adStyle != 0) {
            JsonUtils.putValue(object, StringDecoder.decrypt2(new byte[]{},211), adRequest.adStyle);
        }
        if (adRequest.taskType != 0) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{},166), adRequest.taskType);
        }
        if (adRequest.count != 0) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{},188), adRequest.count);
        }
        // expireTime is the one field read with optLong, so it can carry values beyond the int
        // range.
        if (adRequest.expireTime != 0) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{},154), adRequest.expireTime);
        }
        return object;
    }

    private static void readRequestFields(AdRequest adRequest, JSONObject json) {
        if (json == null) {
            return;
        }
        // Every field is assigned even when its key is absent. A model reused across calls is
        // therefore reset to 0 rather than keeping an earlier value.
        adRequest.adStyle = json.optInt(StringDecoder.decrypt2(new byte[]{},68));
        adRequest.taskType = json.optInt(ByteStringDecoder.decode(new byte[]{},22));
        adRequest.count = json.optInt(ByteStringDecoder.decode(new byte[]{},157));
        adRequest.expireTime = json.optLong(ByteStringDecoder.decode(new byte[]{},126));
    }
}
