/*
 * Converts an HttpResponseInfo to and from a JSONObject: a status number, three text fields and a
 * nested HttpResponseNestedInfo. The public JsonParser methods cast the model and pass it to
 * private static helpers. Reading fills the number with a lenient default, turns JSON null text
 * into "" and hands a sub-object to the nested model's own parseJson. Writing skips zero and empty
 * values and stores the nested model through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.resource.model.HttpResponseInfo;
import com.kwad.sdk.core.webview.resource.model.HttpResponseNestedInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.decoder.runtime.internal.util.ByteStringDecoder;

public final class HttpResponseParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseJson((HttpResponseInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJson((HttpResponseInfo) model, jSONObject);
    }

    /**
     * On null input this returns early, so nestedInfo keeps whatever it held before.
     */
    private static void parseJson(HttpResponseInfo httpResponseInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric status, which is the same value toJson
        // treats as absent.
        httpResponseInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 138));
        httpResponseInfo.contentEncoding = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 145));
        // optString reads a JSON null as the text "null". This check maps it to "", and any
        // literal "null" string too.
        if (JSONObject.NULL.toString().equals(httpResponseInfo.contentEncoding)) {
            httpResponseInfo.contentEncoding = "";
        }
        httpResponseInfo.contentType = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 247));
        if (JSONObject.NULL.toString().equals(httpResponseInfo.contentType)) {
            httpResponseInfo.contentType = "";
        }
        httpResponseInfo.reason = jSONObject.optString(StringDecoder.decode(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(httpResponseInfo.reason)) {
            httpResponseInfo.reason = "";
        }
        // Each parse puts a fresh nested model in place of any earlier one. The sub-object passed
        // to it is null when the key is missing or its value is not an object, because
        // optJSONObject returns null in those cases.
        httpResponseInfo.nestedInfo = new HttpResponseNestedInfo();
        httpResponseInfo.nestedInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 236)));
    }

    private static JSONObject toJson(HttpResponseInfo httpResponseInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (httpResponseInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 94), httpResponseInfo.status);
        }
        if (httpResponseInfo.contentEncoding != null && !httpResponseInfo.contentEncoding.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 161), httpResponseInfo.contentEncoding);
        }
        if (httpResponseInfo.contentType != null && !httpResponseInfo.contentType.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 157), httpResponseInfo.contentType);
        }
        if (httpResponseInfo.reason != null && !httpResponseInfo.reason.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 65), httpResponseInfo.reason);
        }
        // The other fields are checked for zero or empty before writing, but the nested model is
        // passed here with no null or empty check.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 7), httpResponseInfo.nestedInfo);
        return jSONObject;
    }
}
