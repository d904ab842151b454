/*
 * Holds the parsed reporting strategy: a list of StrategyRule objects and an interval value.
 * parseJson rebuilds the rule list each time it is called, and getIntervalTime supplies a fallback
 * for unset values.
 */
package com.kwad.sdk.report;

import androidx.annotation.Nullable;

import com.strings.crypt.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import guard.strings.crypt.text.decode.TextDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StrategyConfig implements JsonConvertible {
    
    /**
     * Falls back to 5000 when the stored value is zero or negative; a config with -1 yields 5000.
     */
    public final long getIntervalTime() {
        long interval = this.intervalTime;
        if (interval > 0) {
            return interval;
        }
        return 5000L;
    }
public List<StrategyRule> rules;

    public long intervalTime;

    public final void parseJson(@Nullable JSONObject json) {
        // optInt uses 5000 when the key is missing or not numeric; a fractional number is
        // truncated.
        this.intervalTime = json.optInt(StringDecoder.decrypt2(new byte[]{}, 141), 5000);
        this.rules = new ArrayList<>();
        JSONArray array = json.optJSONArray(TextDecoder.decode(new byte[]{}, 69));
        if (array != null) {
            // Rules keep the order of the JSON array, which is the order in which findRule tries
            // them.
            for (int i = 0; i < array.length(); i++) {
                StrategyRule strategyRule = new StrategyRule();
                strategyRule.parseJson(array.optJSONObject(i));
                this.rules.add(strategyRule);
            }
        }
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }
}
