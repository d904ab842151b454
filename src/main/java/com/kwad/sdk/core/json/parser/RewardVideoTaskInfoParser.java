/*
 * Converts an AdMatrixInfo.RewardVideoTaskInfo to and from a JSONObject: parseJson and toJson cast
 * the model and delegate to readFields and writeFields. The template id is a string normalised to
 * empty. Each of the four int fields has a numeric fallback parsed from a decoded string on read,
 * and all four are always written back.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class RewardVideoTaskInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject jSONObject) {
        // A null object leaves the model unchanged.
        if (jSONObject == null) {
            return;
        }
        rewardVideoTaskInfo.templateId = jSONObject.optString(com.d.wa.StringDecoder.decode(new byte[]{}, 137));
        // The text null, from a JSON null or a literal string, becomes an empty string, the same
        // as an absent key.
        if (JSONObject.NULL.toString().equals(rewardVideoTaskInfo.templateId)) {
            rewardVideoTaskInfo.templateId = "";
        }
        // Every fallback string is parsed with new Integer before optInt runs, so a non-numeric
        // one throws NumberFormatException even when the key is present.
        rewardVideoTaskInfo.showTime = jSONObject.optInt(com.d.wa.StringDecoder.decode(new byte[]{}, 0), new Integer(com.d.wa.StringDecoder.decode(new byte[]{}, 198)).intValue());
        rewardVideoTaskInfo.duration = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 237), new Integer(com.d.wa.StringDecoder.decode(new byte[]{}, 171)).intValue());
        rewardVideoTaskInfo.taskType = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 154), new Integer(com.d.wa.StringDecoder.decode(new byte[]{}, 97)).intValue());
        rewardVideoTaskInfo.thresholdTime = jSONObject.optInt(com.d.wa.StringDecoder.decode(new byte[]{}, 228), new Integer(com.d.wa.StringDecoder.decode(new byte[]{}, 34)).intValue());
    }

    private static JSONObject writeFields(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject jSONObject) {
        // A null target gets a new JSONObject, which is then returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = rewardVideoTaskInfo.templateId;
        // Empty or null template ids are left out, and reading them back gives an empty string
        // either way.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 32), rewardVideoTaskInfo.templateId);
        }
        // There is no zero check here, because an omitted 0 would read back as the fallback rather
        // than 0.
        JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 151), rewardVideoTaskInfo.showTime);
        JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 145), rewardVideoTaskInfo.duration);
        JsonUtils.putValue(jSONObject, com.d.wa.StringDecoder.decode(new byte[]{}, 41), rewardVideoTaskInfo.taskType);
        JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 13), rewardVideoTaskInfo.thresholdTime);
        return jSONObject;
    }
}
