/*
 * Reads and writes the template id and web confirm card type of an
 * AdMatrixInfo.RewardWebTaskCloseInfo, going from the JsonParser methods to readFields and
 * writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class RewardWebTaskCloseInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        rewardWebTaskCloseInfo.templateId = jSONObject.optString(StringDecoder.decrypt2(new byte[]{}, 201));
        // A JSON null or the string null is stored as an empty string.
        if (JSONObject.NULL.toString().equals(rewardWebTaskCloseInfo.templateId)) {
            rewardWebTaskCloseInfo.templateId = "";
        }
        // Missing or non-numeric values read as 0.
        rewardWebTaskCloseInfo.webConfirmCardType = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 218));
    }

    private static JSONObject writeFields(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = rewardWebTaskCloseInfo.templateId;
        // Null or empty ids are left out, and reading them back gives an empty string.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, com.d.wa.StringDecoder.decode(new byte[]{}, 28), rewardWebTaskCloseInfo.templateId);
        }
        // Zero is left out because the read side already defaults to 0.
        if (rewardWebTaskCloseInfo.webConfirmCardType != 0) {
            JsonUtils.putValue(jSONObject, com.d.wa.StringDecoder.decode(new byte[]{}, 54), rewardWebTaskCloseInfo.webConfirmCardType);
        }
        return jSONObject;
    }
}
