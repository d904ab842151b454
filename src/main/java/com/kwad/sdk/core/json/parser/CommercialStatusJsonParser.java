/*
 * Copies a CommercialStatus model between its fields and a flat JSON object: status, url, source
 * url, package name, checksum, retry count and error code. The JsonParser methods cast the model
 * and call the private static fillFields to read or buildJson to write. Reading assigns every
 * field, using opt* defaults when a key is missing. Writing skips zero numbers and null or empty
 * strings.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.StringDecoder;
import com.kwad.sdk.commercial.stats.CommercialStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.codec.impl.StringCipher;

import org.json.JSONObject;

public final class CommercialStatusJsonParser implements JsonParser {
    @Override
    public final void fromJson(JsonModel commercialStatus, JSONObject object) {
        // A model of any type other than CommercialStatus fails this cast.
        fillFields((CommercialStatus) commercialStatus, object);
    }

    @Override
    public final JSONObject toJson(JsonModel commercialStatus, JSONObject jsonObject) {
        return buildJson((CommercialStatus) commercialStatus, jsonObject);
    }

    private static void fillFields(CommercialStatus main, JSONObject jSONObject) {
        // A null source leaves the model untouched.
        if (jSONObject == null) {
            return;
        }
        main.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 32));
        main.url = jSONObject.optString(StringCipher.decode(new byte[]{}, 146));
        // A JSON null arrives from optString as the text "null" and is stored as an empty string
        // instead.
        if (JSONObject.NULL.toString().equals(main.url)) {
            main.url = "";
        }
        main.sourceUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(main.sourceUrl)) {
            main.sourceUrl = "";
        }
        main.packageName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 204));
        if (JSONObject.NULL.toString().equals(main.packageName)) {
            main.packageName = "";
        }
        main.checksum = jSONObject.optString(StringDecoder.decode(new byte[]{}, 56));
        if (JSONObject.NULL.toString().equals(main.checksum)) {
            main.checksum = "";
        }
        // Absent or non-numeric keys read as 0 for retryCount and errorCode.
        main.retryCount = jSONObject.optInt(StringCipher.decode(new byte[]{}, 143));
        main.errorCode = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 53));
    }

    private static JSONObject buildJson(CommercialStatus target, JSONObject result) {
        // If no result object is passed, a new one is created and returned. Otherwise the given
        // object receives the keys.
        if (result == null) {
            result = new JSONObject();
        }
        if (target.status != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 157), target.status);
        }
        if (!(target.url == null || target.url.equals(""))) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 246), target.url);
        }
        if (!(target.sourceUrl == null || target.sourceUrl.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 152), target.sourceUrl);
        }
        // A packageName of null or "" adds no key.
        if (!(target.packageName == null || target.packageName.equals(""))) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 193), target.packageName);
        }
        if (!(target.checksum == null || target.checksum.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 111), target.checksum);
        }
        // A count or code of 0 is omitted, while any other value, including a negative one, is
        // written.
        if (target.retryCount != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 237), target.retryCount);
        }
        if (target.errorCode != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 150), target.errorCode);
        }
        return result;
    }
}
