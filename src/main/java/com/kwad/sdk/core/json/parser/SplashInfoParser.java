/*
 * Maps the interaction-info part of an AdMatrixInfo.SplashInfo to and from JSON by handing the
 * nested object to AdInteractionInfo's own parseJson and to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.strings.decode.impl.StringDecoder;
import com.guard.text.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        AdMatrixInfo.SplashInfo str = (AdMatrixInfo.SplashInfo) obj;
        if (json == null) {
            return;
        }
        AdMatrixInfo.SplashInfo splashInfoVar = str;
        // Every non-null parse replaces interactionInfo with a fresh AdInteractionInfo, so nothing
        // from an earlier parse survives. optJSONObject passes null when the key is missing or its
        // value is not an object.
        AdMatrixInfo.AdInteractionInfo tempAdInteractionInfo = new AdMatrixInfo.AdInteractionInfo();
        str.interactionInfo = tempAdInteractionInfo;
        splashInfoVar.interactionInfo.parseJson(json.optJSONObject(
                StringCipher.decrypt(new byte[]{}, 246)));
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        AdMatrixInfo.SplashInfo splashInfo = (AdMatrixInfo.SplashInfo) obj;
        JSONObject jSONObject = json;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The nested model is written without any default check; what happens when interactionInfo
        // is null is left to JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(jSONObject,
                StringDecoder.decrypt(new byte[]{}, 167),
                splashInfo.interactionInfo);
        return jSONObject;
    }
}
