/*
 * Turns a JSON array of live message entries into the list on an AdLiveMessageInfoList and back.
 * fillFields builds a new AdLiveMessageItemInfo for each array element and lets that item's own
 * parseJson fill it, so the per-item rules stay with the item type. buildJson hands the whole list
 * to JsonUtils.putValue under one key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.base.JsonParsable;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.cipher.StringCipher;

import java.util.ArrayList;

import app.crypt.strings.decode.runtime.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdLiveMessageListParser
implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        AdLiveMessageListParser.fillFields((AdLiveMessageInfoList) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return AdLiveMessageListParser.buildJson((AdLiveMessageInfoList) model, json);
    }

    private static void fillFields(AdLiveMessageInfoList adLiveMessageInfoList, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced on every parse, so a missing or non-array key yields an empty list
        // rather than null or the previous entries.
        adLiveMessageInfoList.adLiveMessageInfos = new ArrayList();
        JSONArray array = json.optJSONArray(StringDecoder.decrypt2(new byte[0], 9));
        if (array != null) {
            int index = 0;
            while (index < array.length()) {
                JsonParsable item = new AdLiveMessageInfoList.AdLiveMessageItemInfo();
                // optJSONObject gives null for an entry that is not an object; the item receives
                // that null and is still added, so the list size equals the array length.
                item.parseJson(array.optJSONObject(index));
                adLiveMessageInfoList.adLiveMessageInfos.add((AdLiveMessageInfoList.AdLiveMessageItemInfo)item);
                ++index;
            }
        }
    }

    private static JSONObject buildJson(AdLiveMessageInfoList adLiveMessageInfoList, JSONObject json) {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }
        // The list is written without the empty check that the item's text fields get.
        JsonUtils.putValue(result, StringCipher.decrypt(new byte[0], 41), adLiveMessageInfoList.adLiveMessageInfos);
        return result;
    }
}
