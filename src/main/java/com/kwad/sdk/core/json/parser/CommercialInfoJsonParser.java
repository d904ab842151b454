/*
 * Copies a CommercialInfo model between its fields and a flat JSON object: status, url, source
 * url, download id, checksum, error message, start and download times, file size, retry count and
 * error code. The JsonParser methods cast the model and delegate to the private static fillFields
 * for reading and buildJson for writing. Reading fills every field, using the opt* defaults for
 * missing keys. Writing emits only non-default fields, so zeros and empty strings produce no key.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.StringDecoder;
import com.kwad.sdk.commercial.action.CommercialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.codec.impl.StringCipher;

import org.json.JSONObject;

public final class CommercialInfoJsonParser implements JsonParser {
    @Override
    public final void fromJson(JsonModel commercialInfo, JSONObject object) {
        // The model must be a non-null CommercialInfo, because another type fails this cast.
        fillFields((CommercialInfo) commercialInfo, object);
    }

    @Override
    public final JSONObject toJson(JsonModel commercialInfo, JSONObject jsonObject) {
        return buildJson((CommercialInfo) commercialInfo, jsonObject);
    }

    private static void fillFields(CommercialInfo main, JSONObject jSONObject) {
        // With a null source the method returns before touching the model.
        if (jSONObject == null) {
            return;
        }
        main.status = jSONObject.optInt(StringCipher.decode(new byte[]{}, 174));
        main.url = jSONObject.optString(StringCipher.decode(new byte[]{}, 35));
        // optString reports a JSON null as the text "null". Storing an empty string makes a null
        // url read the same as an absent key, which optString also returns as empty.
        if (JSONObject.NULL.toString().equals(main.url)) {
            main.url = "";
        }
        main.sourceUrl = jSONObject.optString(StringCipher.decode(new byte[]{}, 144));
        if (JSONObject.NULL.toString().equals(main.sourceUrl)) {
            main.sourceUrl = "";
        }
        main.downloadId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 176));
        if (JSONObject.NULL.toString().equals(main.downloadId)) {
            main.downloadId = "";
        }
        main.checksum = jSONObject.optString(StringDecoder.decode(new byte[]{}, 186));
        if (JSONObject.NULL.toString().equals(main.checksum)) {
            main.checksum = "";
        }
        main.errorMessage = jSONObject.optString(StringCipher.decode(new byte[]{}, 147));
        if (JSONObject.NULL.toString().equals(main.errorMessage)) {
            main.errorMessage = "";
        }
        // The long and int reads give 0 when a key is missing, so an object without a start time
        // leaves startTime at 0.
        main.startTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 17));
        main.downloadTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 185));
        main.fileSize = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 221));
        main.retryCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 231));
        main.errorCode = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 231));
    }

    private static JSONObject buildJson(CommercialInfo target, JSONObject result) {
        if (result == null) {
            // A null result is replaced by a new object. Otherwise the keys are added to the
            // caller's object, and that same object is returned.
            result = new JSONObject();
        }
        // A status of 0 counts as unset and writes nothing: a status of 3 is written, while a
        // status of 0 is dropped.
        if (target.status != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 189), target.status);
        }
        if (!(target.url == null || target.url.equals(""))) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 24), target.url);
        }
        if (!(target.sourceUrl == null || target.sourceUrl.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 211), target.sourceUrl);
        }
        if (!(target.downloadId == null || target.downloadId.equals(""))) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 6), target.downloadId);
        }
        if (!(target.checksum == null || target.checksum.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 140), target.checksum);
        }
        if (!(target.errorMessage == null || target.errorMessage.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 244), target.errorMessage);
        }
        // Times and size of 0 are left out in the same way, so a model with only url set yields an
        // object with a single key.
        if (target.startTime != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 238), target.startTime);
        }
        if (target.downloadTime != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 195), target.downloadTime);
        }
        if (target.fileSize != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 113), target.fileSize);
        }
        // Negative counts or codes differ from 0, so they are written.
        if (target.retryCount != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 204), target.retryCount);
        }
        if (target.errorCode != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 30), target.errorCode);
        }
        return result;
    }
}
