/*
 * Maps a CommercialEvent to and from a JSONObject for the JsonParser interface. It covers three
 * ints (status, resultCode and requestType) and two strings (sceneTag and pageTag). parseJson and
 * toJson cast the model and delegate to the static helpers, with keys built at run time by
 * StringDecoder.decode and StringDecryptor.decrypt2. Output omits zero numbers and null or empty
 * strings.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.filter.CommercialEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.strings.decode.StringDecoder;

import strings.runtime.crypto.decode.impl.StringDecryptor;

import org.json.JSONObject;

public final class CommercialEventParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((CommercialEvent) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return putFields((CommercialEvent) model, json);
    }

    private static void parseFields(CommercialEvent commercialEvent, JSONObject json) {
        // A null json changes nothing. Otherwise a missing key sets its field to 0 or an empty
        // string.
        if (json != null) {
            // optInt keeps negative values, so a status of -1 reads as -1, while a non-numeric
            // value reads as 0.
            commercialEvent.status = json.optInt(StringDecoder.decode(new byte[]{}, 102));
            commercialEvent.resultCode = json.optInt(StringDecoder.decode(new byte[]{}, 242));
            commercialEvent.sceneTag = json.optString(StringDecoder.decode(new byte[]{}, 142));
            // optString returns the text null for a JSON null, which is reset to empty here and
            // again for pageTag.
            if (JSONObject.NULL.toString().equals(commercialEvent.sceneTag)) {
                commercialEvent.sceneTag = "";
            }
            commercialEvent.pageTag = json.optString(StringDecoder.decode(new byte[]{}, 77));
            if (JSONObject.NULL.toString().equals(commercialEvent.pageTag)) {
                commercialEvent.pageTag = "";
            }
            commercialEvent.requestType = json.optInt(StringDecryptor.decrypt2(new byte[]{}, 26));
        }
    }

    private static JSONObject putFields(CommercialEvent commercialEvent, JSONObject json) {
        // The caller's object is filled and returned as is, or a new one is built when json is
        // null.
        JSONObject result = (json == null ? new JSONObject() : json);
        int status = commercialEvent.status;
        // Only non-zero codes are written: with status 0 and resultCode -1, only resultCode
        // reaches the output.
        if (status != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt2(new byte[]{}, 165), status);
        }
        int resultCode = commercialEvent.resultCode;
        if (resultCode != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt2(new byte[]{}, 251), resultCode);
        }
        String sceneTag = commercialEvent.sceneTag;
        // Null and empty tags are skipped, the same for pageTag below.
        if (!(sceneTag == null || sceneTag.equals(""))) {
            JsonUtils.putValue(result, StringDecryptor.decrypt2(new byte[]{}, 223), commercialEvent.sceneTag);
        }
        String pageTag = commercialEvent.pageTag;
        if (!(pageTag == null || pageTag.equals(""))) {
            JsonUtils.putValue(result, StringDecryptor.decrypt2(new byte[]{}, 177), commercialEvent.pageTag);
        }
        int requestType = commercialEvent.requestType;
        if (requestType != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt2(new byte[]{}, 54), requestType);
        }
        return result;
    }
}
