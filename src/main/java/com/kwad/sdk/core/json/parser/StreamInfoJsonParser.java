/*
 * Maps four integer settings of StreamPlayInfo to and from JSON: stream type, volume, maximum
 * volume and minimum volume. parseJson and toJson cast the generic model and pass it to static
 * helpers. A decoder call produces each key at runtime. Reading fills all four fields, while
 * writing includes only the non-zero ones.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.request.model.stream.StreamPlayInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class StreamInfoJsonParser
implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        StreamInfoJsonParser.readStreamInfo((StreamPlayInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return StreamInfoJsonParser.writeStreamInfo((StreamPlayInfo) model, object);
    }

    private static void readStreamInfo(StreamPlayInfo streamPlayInfo, JSONObject json) {
        // A null source leaves all four fields unchanged.
        if (json == null) {
            return;
        }
        // Each missing or non-numeric key becomes 0. The code does not check that the volume lies
        // between the minimum and the maximum.
        streamPlayInfo.streamType = json.optInt(StringDecoder.decrypt2(new byte[]{}, 32));
        streamPlayInfo.volume = json.optInt(StringDecoder.decrypt2(new byte[]{}, 242));
        streamPlayInfo.maxVolume = json.optInt(StringDecoder.decrypt2(new byte[]{}, 3));
        streamPlayInfo.minVolume = json.optInt(StringDecoder.decrypt2(new byte[]{}, 229));
    }

    private static JSONObject writeStreamInfo(StreamPlayInfo streamPlayInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Each field is checked on its own. For example, volume 5, maximum 15 and minimum 0 give
        // an object with two volume keys plus the stream type key only if that type is non-zero.
        if (streamPlayInfo.streamType != 0) {
            JsonUtils.putValue(object, StringDecoder.decrypt2(new byte[]{}, 203), streamPlayInfo.streamType);
        }
        if (streamPlayInfo.volume != 0) {
            JsonUtils.putValue(object, com.decoder.strings.StringDecoder.decrypt(new byte[]{}, 165), streamPlayInfo.volume);
        }
        if (streamPlayInfo.maxVolume != 0) {
            JsonUtils.putValue(object, com.decoder.strings.StringDecoder.decrypt(new byte[]{}, 248), streamPlayInfo.maxVolume);
        }
        if (streamPlayInfo.minVolume != 0) {
            JsonUtils.putValue(object, StringDecoder.decrypt2(new byte[]{}, 54), streamPlayInfo.minVolume);
        }
        return object;
    }
}
