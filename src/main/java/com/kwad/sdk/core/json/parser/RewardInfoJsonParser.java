/*
 * Maps the two counters of RewardStatsInfo to and from JSON: a long time value and an int count.
 * parseJson and toJson cast the generic model and pass it to static helpers. A decoder call
 * produces each key at runtime. Zero counts as unset in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardStatsInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class RewardInfoJsonParser
implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        RewardInfoJsonParser.readRewardInfo((RewardStatsInfo)jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return RewardInfoJsonParser.writeRewardInfo((RewardStatsInfo)jsonModel, json);
    }

    private static void readRewardInfo(RewardStatsInfo rewardStatsInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong and optInt return 0 for a missing key and convert numeric strings. A fractional
        // number is cut down to its whole part, so 12.9 becomes 12.
        rewardStatsInfo.statsTime = json.optLong(com.decoder.strings.StringDecoder.decrypt(new byte[]{}, 173));
        rewardStatsInfo.statsCount = json.optInt(StringDecoder.decrypt2(new byte[]{}, 69));
    }

    private static JSONObject writeRewardInfo(RewardStatsInfo rewardStatsInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Each counter is written only when it is non-zero. For example, a time of 0 with a count
        // of 3 gives an object with only the count key, and reading it back restores 0 and 3.
        if (rewardStatsInfo.statsTime != 0L) {
            JsonUtils.putValue(object, StringDecoder.decrypt2(new byte[]{}, 139), rewardStatsInfo.statsTime);
        }
        if (rewardStatsInfo.statsCount != 0) {
            JsonUtils.putValue(object, StringDecoder.decrypt2(new byte[]{}, 123), rewardStatsInfo.statsCount);
        }
        return object;
    }
}
