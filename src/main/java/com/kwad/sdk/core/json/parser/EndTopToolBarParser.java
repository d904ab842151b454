/*
 * Moves the call-button description and the reward icon URL strings of an EndTopToolBarInfo
 * between the model and a JSONObject. Each public method casts the model and passes it to a
 * private static helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.EndTopToolBarInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcrypt.runtime.StringCipher;

import org.json.JSONObject;

import stringcrypt.runtime.text.cipher.decoder.StringDecoder;

public final class EndTopToolBarParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((EndTopToolBarInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((EndTopToolBarInfo) jsonModel, jsonObject);
    }

    /**
     * Returns at once on a null object, keeping the old values. A missing key reads as "" through
     * optString.
     */
    private static void readFields(EndTopToolBarInfo endTopToolBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        endTopToolBarInfo.callButtonDescription = jsonObject.optString(StringDecoder.decrypt2(new byte[]{}, 86));
        // Text equal to "null", the string form of JSONObject.NULL, is replaced with "". A JSON
        // null and an absent key therefore leave the same value, and the icon URL gets the same
        // treatment.
        if (JSONObject.NULL.toString().equals(endTopToolBarInfo.callButtonDescription)) {
            endTopToolBarInfo.callButtonDescription = "";
        }
        endTopToolBarInfo.rewardIconUrl = jsonObject.optString(StringDecoder.decrypt2(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(endTopToolBarInfo.rewardIconUrl)) {
            endTopToolBarInfo.rewardIconUrl = "";
        }
    }

    /**
     * Fills the given object, or a new one when it is null, and returns it. Strings that are null
     * or "" are skipped, so a model with only a description writes one key.
     */
    private static JSONObject writeFields(EndTopToolBarInfo endTopToolBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (endTopToolBarInfo.callButtonDescription != null && !endTopToolBarInfo.callButtonDescription.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 85), endTopToolBarInfo.callButtonDescription);
        }
        if (endTopToolBarInfo.rewardIconUrl != null && !endTopToolBarInfo.rewardIconUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 236), endTopToolBarInfo.rewardIconUrl);
        }
        return jsonObject;
    }
}
