/*
 * Converts an interstitial ad's screen settings (AdInfo.AdInsertScreenInfo) to and from a
 * JSONObject. The two public JsonParser methods cast the model and pass it to the private static
 * parse and build helpers. Parsing fills flat int, boolean and string fields, and two counters get
 * defaults parsed from decoded strings. Building writes most fields only when they are non-zero,
 * true or non-empty, and writes the two defaulted counters every time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoding.StringDecoder;

import org.json.JSONObject;

import strings.runtime.decoding.secondary.impl.SecondaryStringDecoder;

public final class InsertScreenInfoParser implements JsonParser {
    @Override
    public final void fillFromJson(JsonModel object, JSONObject jsonObject) {
        parseInsertScreenInfo((AdInfo.AdInsertScreenInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel insertScreenInfo, JSONObject jSONObject) {
        return buildInsertScreenJson((AdInfo.AdInsertScreenInfo) insertScreenInfo, jSONObject);
    }

    /**
     * A null jSONObject leaves every field unchanged. Missing int keys give 0, a missing boolean
     * gives false and a missing string gives "".
     */
    private static void parseInsertScreenInfo(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            adInsertScreenInfo.cycleAggregateSwitch = jSONObject.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 199));
            // Integer parses the default from a decoded string, which throws NumberFormatException
            // if that string is not numeric. The same rule holds for the interval below.
            adInsertScreenInfo.cycleAggregateDailyShowCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 236), new Integer(StringDecoder.decode(new byte[]{}, 137)).intValue());
            adInsertScreenInfo.cycleAggregateStyle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 88));
            adInsertScreenInfo.cycleAggregateInterval = jSONObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 131), new Integer(SecondaryStringDecoder.decode(new byte[]{}, 249)).intValue());
            adInsertScreenInfo.autoCloseTime = jSONObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 146));
            adInsertScreenInfo.retainWindowStyle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 243));
            adInsertScreenInfo.retainWindowText = jSONObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 185));
            // optString turns a JSON null value into the text "null", so that text is reset to "".
            // Literal "null" text from the server is also cleared.
            if (JSONObject.NULL.toString().equals(adInsertScreenInfo.retainWindowText)) {
                adInsertScreenInfo.retainWindowText = "";
            }
            adInsertScreenInfo.retainWindowBasedAdShowCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 195));
            adInsertScreenInfo.retainWindowDailyShowCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 70));
        }
    }

    /**
     * Uses the caller's object when one is given, otherwise a new one. In both cases that object
     * is returned.
     */
    private static JSONObject buildInsertScreenJson(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written, since a missing key reads back as false through optBoolean.
        if (adInsertScreenInfo.cycleAggregateSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 112), adInsertScreenInfo.cycleAggregateSwitch);
        }
        // Always written, so a stored value of 0 is kept instead of being replaced by the parse
        // default on the next read.
        JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 78), adInsertScreenInfo.cycleAggregateDailyShowCount);
        if (adInsertScreenInfo.cycleAggregateStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 136), adInsertScreenInfo.cycleAggregateStyle);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 100), adInsertScreenInfo.cycleAggregateInterval);
        if (adInsertScreenInfo.autoCloseTime != 0) {
            JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 211), adInsertScreenInfo.autoCloseTime);
        }
        if (adInsertScreenInfo.retainWindowStyle != 0) {
            JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 133), adInsertScreenInfo.retainWindowStyle);
        }
        // A null or empty text is left out. Reading it back gives "", so null and empty both
        // become "".
        String str = adInsertScreenInfo.retainWindowText;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 98), adInsertScreenInfo.retainWindowText);
        }
        if (adInsertScreenInfo.retainWindowBasedAdShowCount != 0) {
            JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 58), adInsertScreenInfo.retainWindowBasedAdShowCount);
        }
        if (adInsertScreenInfo.retainWindowDailyShowCount != 0) {
            JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 138), adInsertScreenInfo.retainWindowDailyShowCount);
        }
        return jSONObject;
    }
}
