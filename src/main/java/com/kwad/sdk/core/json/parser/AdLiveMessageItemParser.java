/*
 * Reads and writes the user name and content text of one live message item between a JSON object
 * and an AdLiveMessageInfoList.AdLiveMessageItemInfo. parseJson and toJson cast the model and hand
 * it to fillFields and buildJson, which get each key from a runtime decoder call. Reading turns
 * missing keys and JSON nulls into empty strings. Writing skips empty or null text, so an item
 * with no text produces no keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.cipher.StringCipher;

import app.crypt.strings.decode.runtime.StringDecoder;

import org.json.JSONObject;

public final class AdLiveMessageItemParser
implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if the model is of another type.
        AdLiveMessageItemParser.fillFields((AdLiveMessageInfoList.AdLiveMessageItemInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return AdLiveMessageItemParser.buildJson((AdLiveMessageInfoList.AdLiveMessageItemInfo) model, json);
    }

    private static void fillFields(AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo, JSONObject json) {
        // A null source returns at once and leaves the model's existing fields untouched.
        if (json == null) {
            return;
        }
        // optString returns an empty string when the key is absent, so userName is never null
        // after this line.
        adLiveMessageItemInfo.userName = json.optString(StringDecoder.decrypt2(new byte[0], 123));
        // a JSON null is read back as the text "null"
        if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.userName)) {
            adLiveMessageItemInfo.userName = "";
        }
        adLiveMessageItemInfo.content = json.optString(StringCipher.decrypt(new byte[0], 147));
        if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.content)) {
            adLiveMessageItemInfo.content = "";
        }
    }

    private static JSONObject buildJson(AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo, JSONObject json) {
        JSONObject result = json;
        // With no target object a fresh one is created; otherwise the keys are added to the
        // caller's object, and that same object is returned.
        if (json == null) {
            result = new JSONObject();
        }
        if (adLiveMessageItemInfo.userName != null && !adLiveMessageItemInfo.userName.equals("")) {
            JsonUtils.putValue(result, StringCipher.decrypt(new byte[0], 98), adLiveMessageItemInfo.userName);
        }
        if (adLiveMessageItemInfo.content != null && !adLiveMessageItemInfo.content.equals("")) {
            JsonUtils.putValue(result, StringCipher.decrypt(new byte[0], 217), adLiveMessageItemInfo.content);
        }
        return result;
    }
}
