/*
 * Converts TachikomaDisplayInfo to and from JSON: two flags, a show time read as an int and a
 * delay time read as a long. Parsing uses org.json's opt getters, so a missing or unreadable key
 * gives false or 0. Serializing writes a flag only when true and a number only when nonzero. The
 * output thus holds only values that differ from those parse defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaDisplayInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import org.json.JSONObject;

import stringprotect.runtime.core.codec.bytes.ByteStringDecoder;

public final class TachikomaInfoParser
        implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((TachikomaDisplayInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return serializeFields((TachikomaDisplayInfo) jsonModel, jsonObject);
    }

    private static void parseFields(TachikomaDisplayInfo displayInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            // Nothing changes when the object is null, so earlier values survive.
            return;
        }
        // optBoolean accepts real booleans and also the strings "true" and "false" in any letter
        // case.
        displayInfo.autoClose = jsonObject.optBoolean(ByteStringDecoder.decrypt(new byte[]{}, 68));
        displayInfo.showCloseButton = jsonObject.optBoolean(StringDecoder.decrypt(new byte[]{}, 234));
        displayInfo.showTime = jsonObject.optInt(ByteStringDecoder.decrypt(new byte[]{}, 21));
        // delayTime is read as a long, while showTime is read only as an int.
        displayInfo.delayTime = jsonObject.optLong(StringDecoder.decrypt(new byte[]{}, 60));
    }

    private static JSONObject serializeFields(TachikomaDisplayInfo displayInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A false flag is omitted. A reader using optBoolean gets false for the absent key.
        if (displayInfo.autoClose) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt(new byte[]{}, 12), displayInfo.autoClose);
        }
        if (displayInfo.showCloseButton) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decrypt(new byte[]{}, 203), displayInfo.showCloseButton);
        }
        // Zero numbers are dropped in the same way, matching the 0 that optInt and optLong return
        // for a missing key.
        if (displayInfo.showTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt(new byte[]{}, 47), displayInfo.showTime);
        }
        if (displayInfo.delayTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt(new byte[]{}, 29), displayInfo.delayTime);
        }
        return jsonObject;
    }
}
