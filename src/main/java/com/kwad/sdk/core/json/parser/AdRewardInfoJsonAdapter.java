/*
 * Maps an AdInfo.AdRewardInfo, the settings of a rewarded ad, to and from JSON. The interface
 * methods cast the model and call one private reader or writer. Reading fills two int timings that
 * have decrypted numeric fallbacks, an int page flag and two booleans. It then builds fresh
 * CallBackStrategyInfo and RewardFraudVerifyInfo models from nested objects. Writing always emits
 * the timings, and emits the flag and the booleans only when they are non-zero or true.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.runtime.cipher.impl.StringCipher;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdInfo.AdRewardInfo} as JSON.
 */
public final class AdRewardInfoJsonAdapter implements JsonParser {

    @Override
    public final void parseJson(JsonModel instance, JSONObject json) {
        readRewardInfo((AdInfo.AdRewardInfo) instance, json);
    }

    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject json) {
        return writeRewardInfo((AdInfo.AdRewardInfo) instance, json);
    }

    private static void readRewardInfo(AdInfo.AdRewardInfo instance, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each fallback string is decrypted and parsed by new Integer before optInt runs, so the
        // parse happens even when the key is present; a non-numeric decrypted text would throw
        // NumberFormatException.
        instance.skipShowTime = json.optInt(StringDecoder.decode(new byte[] {},88), new Integer(StringCipher.decrypt(new byte[] {},77)).intValue());
        instance.rewardTime = json.optInt(StringCipher.decrypt(new byte[] {},25), new Integer(StringCipher.decrypt(new byte[] {},25)).intValue());
        // Missing keys give 0 and false here, which matches the writer leaving out 0 and false.
        instance.showLandingPage = json.optInt(StringDecoder.decode(new byte[] {},38));
        instance.rewardVideoEndCardSwitch = json.optBoolean(StringDecoder.decode(new byte[] {},227));
        instance.recommendAggregateSwitch = json.optBoolean(StringDecoder.decode(new byte[] {},188));
        // Both nested models are recreated on every read, so no values from an earlier parse
        // remain; a missing key hands null to their parseJson.
        instance.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
        instance.callBackStrategyInfo.parseJson(json.optJSONObject(StringCipher.decrypt(new byte[] {},48)));
        instance.rewardFraudVerifyInfo = new AdInfo.RewardFraudVerifyInfo();
        instance.rewardFraudVerifyInfo.parseJson(json.optJSONObject(StringCipher.decrypt(new byte[] {},112)));
    }

    private static JSONObject writeRewardInfo(AdInfo.AdRewardInfo instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The timings are written even when zero, because a missing key would read back as the
        // decrypted fallback, not 0.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[] {},114), instance.skipShowTime);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[] {},144), instance.rewardTime);
        if (instance.showLandingPage != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {},79), instance.showLandingPage);
        }
        if (instance.rewardVideoEndCardSwitch) {
            JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {},127), instance.rewardVideoEndCardSwitch);
        }
        if (instance.recommendAggregateSwitch) {
            JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {},250), instance.recommendAggregateSwitch);
        }
        // Nested models go through JsonUtils.putModel without any check.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[] {},86), instance.callBackStrategyInfo);
        JsonUtils.putModel(json, StringCipher.decrypt(new byte[] {},166), instance.rewardFraudVerifyInfo);
        return json;
    }
}
