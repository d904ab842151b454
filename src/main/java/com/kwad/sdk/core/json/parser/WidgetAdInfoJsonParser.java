/*
 * Converts an ad widget's settings between JSON and AdStyleInfo.PlayDetailInfo.WidgetAdInfo, with
 * parseJson and toJson casting the model and delegating to static helpers. Parsing reads an icon
 * string, five button labels that each fall back to a runtime-decoded default text, and an integer
 * type. Serialization always writes the five labels but leaves out the icon when it is null or
 * empty and the type when it is zero. Reading the output back gives the same values, because a
 * missing icon parses to "" and a missing type parses to 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.obfuscation.runtime.StringDecoder;

import protect.strings.runtime.cipher.impl.StringCipher;

import org.json.JSONObject;

public final class WidgetAdInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseWidgetAdInfo((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return widgetAdInfoToJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) model, jSONObject);
    }

    private static void parseWidgetAdInfo(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // With no fallback given, optString returns "" when the key is absent.
        widgetAdInfo.widgetAdIcon = jSONObject.optString(StringDecoder.decode(new byte[]{}, 160));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(widgetAdInfo.widgetAdIcon)) {
            // An icon of "" is one that widgetAdInfoToJson skips, so a JSON-null icon is dropped
            // on the way back out.
            widgetAdInfo.widgetAdIcon = "";
        }
        // Each label takes its decoded default only when the key is missing; a value that is
        // present, even an empty one, is kept.
        widgetAdInfo.downloadStartLabel = jSONObject.optString(StringCipher.decrypt(new byte[]{}, 142), new String(StringCipher.decrypt(new byte[]{}, 213)));
        widgetAdInfo.downloadOngoingLabel = jSONObject.optString(StringCipher.decrypt(new byte[]{}, 33), new String(StringCipher.decrypt(new byte[]{}, 234)));
        widgetAdInfo.downloadResumeLabel = jSONObject.optString(StringDecoder.decode(new byte[]{}, 39), new String(StringCipher.decrypt(new byte[]{}, 47)));
        widgetAdInfo.installAppLabel = jSONObject.optString(StringDecoder.decode(new byte[]{}, 16), new String(StringCipher.decrypt(new byte[]{}, 250)));
        widgetAdInfo.openAppLabel = jSONObject.optString(StringCipher.decrypt(new byte[]{}, 135), new String(StringCipher.decrypt(new byte[]{}, 171)));
        // optInt yields 0 when the key is missing or its value cannot be read as a number.
        widgetAdInfo.type = jSONObject.optInt(StringCipher.decrypt(new byte[]{}, 50));
    }

    private static JSONObject widgetAdInfoToJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target gets a new object; otherwise the caller's object is written into and
            // returned.
            jSONObject = new JSONObject();
        }
        String str = widgetAdInfo.widgetAdIcon;
        // Both a null and an empty icon skip the write, so the output then has no icon key at all.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 214), widgetAdInfo.widgetAdIcon);
        }
        JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 254), widgetAdInfo.downloadStartLabel);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 162), widgetAdInfo.downloadOngoingLabel);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 11), widgetAdInfo.downloadResumeLabel);
        JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 244), widgetAdInfo.installAppLabel);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 148), widgetAdInfo.openAppLabel);
        // Zero is the value optInt returns for a missing key, so leaving it out still reads back
        // as 0.
        if (widgetAdInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 49), widgetAdInfo.type);
        }
        return jSONObject;
    }
}
