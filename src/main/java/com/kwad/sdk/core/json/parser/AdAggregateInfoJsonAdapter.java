/*
 * Converts an AdAggregateInfo model to and from a JSONObject through the JsonParser interface.
 * fromJson and toJson cast the generic JsonModel to AdAggregateInfo and hand off to two static
 * helpers, so any other model type fails with ClassCastException. Parsing reads one int and two
 * strings and turns the textual form of JSON null into an empty string. Building writes a field
 * only when it differs from what parsing would default to, so zero and empty values are left out
 * of the output.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo.AdAggregateInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.runtime.decoding.impl.support.StringDeobfuscator;

public final class AdAggregateInfoJsonAdapter implements JsonParser {

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseAdAggregateInfo((AdAggregateInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildAdAggregateInfoJson((AdAggregateInfo) jsonModel, jsonObject);
    }

    /**
     * Leaves the model untouched when there is no object. Missing keys fall back to optInt's 0 and
     * optString's empty string.
     */
    private static void parseAdAggregateInfo(AdAggregateInfo adAggregateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adAggregateInfo.aggregateAdType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 139));
        adAggregateInfo.upperTab = jsonObject.optString(StringDeobfuscator.decode(new byte[]{}, 101));
        // optString returns JSONObject.NULL's text for a JSON null, so that text is mapped back to
        // "". A real string with the same text is cleared as well.
        if (JSONObject.NULL.toString().equals(adAggregateInfo.upperTab)) {
            adAggregateInfo.upperTab = "";
        }
        adAggregateInfo.hotTagUrl = jsonObject.optString(StringDeobfuscator.decode(new byte[]{}, 38));
        if (JSONObject.NULL.toString().equals(adAggregateInfo.hotTagUrl)) {
            adAggregateInfo.hotTagUrl = "";
        }
    }

    /**
     * Fills the caller's object, or a new one when given null, and returns it. Keys already in a
     * supplied object are kept unless overwritten.
     */
    private static JSONObject buildAdAggregateInfoJson(AdAggregateInfo adAggregateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int aggregateAdType = adAggregateInfo.aggregateAdType;
        // 0 is skipped because it matches optInt's default on read, so a stored 0 and an absent
        // key read back the same.
        if (aggregateAdType != 0) {
            JsonUtils.putValue(jsonObject, StringDeobfuscator.decode(new byte[]{}, 136), aggregateAdType);
        }
        if (adAggregateInfo.upperTab != null && !adAggregateInfo.upperTab.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 175), adAggregateInfo.upperTab);
        }
        if (adAggregateInfo.hotTagUrl != null && !adAggregateInfo.hotTagUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDeobfuscator.decode(new byte[]{}, 26), adAggregateInfo.hotTagUrl);
        }
        return jsonObject;
    }
}
