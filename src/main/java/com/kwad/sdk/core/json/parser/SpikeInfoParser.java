/*
 * Converts AdProductInfo.SpikeInfo to and from JSON: an end time read as a long and two stock
 * counts read as ints. The interface methods only cast and delegate. Parsing uses org.json's opt
 * getters, which default to 0 when a key is missing or unparseable. Serializing writes each value
 * only when it is nonzero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import org.json.JSONObject;

import stringprotect.runtime.core.codec.bytes.ByteStringDecoder;

public final class SpikeInfoParser
        implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdProductInfo.SpikeInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return serializeFields((AdProductInfo.SpikeInfo) jsonModel, jsonObject);
    }

    private static void parseFields(AdProductInfo.SpikeInfo spikeInfo, JSONObject jsonObject) {
        // A null object leaves all three fields as they were.
        if (jsonObject == null) {
            return;
        }
        // endTime uses optLong, so a value beyond the int range is kept whole.
        spikeInfo.endTime = jsonObject.optLong(StringDecoder.decrypt(new byte[]{}, 174));
        spikeInfo.soldStock = jsonObject.optInt(ByteStringDecoder.decrypt(new byte[]{}, 226));
        spikeInfo.originalStock = jsonObject.optInt(ByteStringDecoder.decrypt(new byte[]{}, 170));
    }

    private static JSONObject serializeFields(AdProductInfo.SpikeInfo spikeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero values are omitted. A reader using optLong or optInt gets 0 for a missing key, so
        // defaults take no space in the output.
        if (spikeInfo.endTime != 0) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decrypt(new byte[]{}, 139), spikeInfo.endTime);
        }
        if (spikeInfo.soldStock != 0) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decrypt(new byte[]{}, 69), spikeInfo.soldStock);
        }
        if (spikeInfo.originalStock != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt(new byte[]{}, 214), spikeInfo.originalStock);
        }
        return jsonObject;
    }
}
