/*
 * Converts a WebViewInfo's result code, message and nested WebViewNestedInfo to and from a
 * JSONObject. The public JsonParser methods cast the model and pass it to private static helpers.
 * The nested part is read by its own parseJson and written with JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.card.WebViewInfo;
import com.kwad.sdk.core.webview.handler.card.WebViewNestedInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.decoder.runtime.internal.util.ByteStringDecoder;

public final class WebViewInfoParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseJson((WebViewInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJson((WebViewInfo) model, jSONObject);
    }

    private static void parseJson(WebViewInfo webViewInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 for an absent or non-numeric result code, and 0 is the value toJson
        // leaves out.
        webViewInfo.resultCode = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 147));
        webViewInfo.message = jSONObject.optString(StringDecoder.decode(new byte[]{}, 156));
        // A JSON null arrives from optString as the text "null" and is stored as "".
        if (JSONObject.NULL.toString().equals(webViewInfo.message)) {
            webViewInfo.message = "";
        }
        // A new nested model is created on every parse, even when the sub-object is missing. In
        // that case optJSONObject passes null to the nested parseJson.
        webViewInfo.nestedInfo = new WebViewNestedInfo();
        webViewInfo.nestedInfo.parseJson(jSONObject.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 165)));
    }

    private static JSONObject toJson(WebViewInfo webViewInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A result code of zero and an empty or null message are skipped, so neither produces a
        // key.
        if (webViewInfo.resultCode != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 44), webViewInfo.resultCode);
        }
        if (webViewInfo.message != null && !webViewInfo.message.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 99), webViewInfo.message);
        }
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 144), webViewInfo.nestedInfo);
        return jSONObject;
    }
}
