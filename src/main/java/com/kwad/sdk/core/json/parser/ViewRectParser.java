/*
 * Moves a WebViewNestedInfo rectangle between its fields and a JSONObject; the rectangle has
 * double x and y plus int width and height. parseFromJson and toJson cast the model and delegate
 * to the static parse and serialize. Reading fills all four fields, and writing leaves out any
 * field equal to zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.card.WebViewNestedInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.textguard.core.StringDecoder;

import protect.strings.codec.runtime.decoder.ByteKeyDecoder;

import org.json.JSONObject;

public final class ViewRectParser implements JsonParser {
    /**
     * A null JSONObject returns early and leaves the rectangle as it was.
     */
    private static void parse(WebViewNestedInfo webViewNestedInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optDouble returns NaN, not 0, for a missing key, while the int fields below fall back to
        // 0.
        webViewNestedInfo.x = jSONObject.optDouble(ByteKeyDecoder.decode(new byte[]{}, 242));
        webViewNestedInfo.y = jSONObject.optDouble(ByteKeyDecoder.decode(new byte[]{}, 254));
        // optInt truncates a fractional number toward zero, so a width of 12.7 becomes 12.
        webViewNestedInfo.width = jSONObject.optInt(ByteKeyDecoder.decode(new byte[]{}, 79));
        webViewNestedInfo.height = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 100));
    }

    /**
     * Fills the given object, or a new one when given null, and returns it.
     */
    private static JSONObject serialize(WebViewNestedInfo webViewNestedInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // NaN compares unequal to 0.0, so a coordinate that parsed as NaN passes this check. -0.0
        // equals 0.0 and is skipped.
        if (webViewNestedInfo.x != 0.0d) {
            JsonUtils.putValue(jSONObject, ByteKeyDecoder.decode(new byte[]{}, 182), webViewNestedInfo.x);
        }
        if (webViewNestedInfo.y != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 166), webViewNestedInfo.y);
        }
        // A zero width or height is omitted in the same way as a zero coordinate.
        if (webViewNestedInfo.width != 0) {
            JsonUtils.putValue(jSONObject, ByteKeyDecoder.decode(new byte[]{}, 139), webViewNestedInfo.width);
        }
        if (webViewNestedInfo.height != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 189), webViewNestedInfo.height);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any model that is not a WebViewNestedInfo.
        parse((WebViewNestedInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return serialize((WebViewNestedInfo) jsonModel, jSONObject);
    }
}
