/*
 * Handles a FraudVerifyHandler.Params model whose only serialized content is a nested
 * FraudDataInfo. toJson stores it as a child object through JsonUtils.putModel. parseJson builds a
 * fresh FraudDataInfo and lets it parse its own child object.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.components.ad.reward.handler.FraudVerifyHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardFraudInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFraudInfo((FraudVerifyHandler.Params) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFraudInfo((FraudVerifyHandler.Params) model, json);
    }

    private static JSONObject writeFraudInfo(FraudVerifyHandler.Params params, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        JsonUtils.putModel(object, StringDecoder.decrypt2(new byte[]{},162), params.fraudInfo);
        return object;
    }

    private static void readFraudInfo(FraudVerifyHandler.Params params, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A new instance is created on every parse, even when the child key is missing; then
        // parseJson receives null from optJSONObject. After any non-null input, fraudInfo is
        // therefore never null.
        params.fraudInfo = new RewardFraudVerifyRespInfo.FraudDataInfo();
        params.fraudInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decrypt2(new byte[]{},240)));
    }
}
