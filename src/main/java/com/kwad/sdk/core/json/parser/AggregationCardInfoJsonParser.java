/*
 * Copies the three AdMatrixInfo.AggregationCardInfo timing values to and from a JSONObject.
 * changeTime and maxTimesPerDay are 0 when missing and are left out when 0. intervalTime has a
 * non-zero default when reading and is always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import obfuscation.runtime.strings.cipher.impl.StringCipher;

import org.json.JSONObject;

public final class AggregationCardInfoJsonParser implements JsonParser<AdMatrixInfo.AggregationCardInfo> {
    @Override
    public final void fillFromJson(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject jSONObject) {
        // A null source leaves all three fields unchanged.
        if (jSONObject == null) {
            return;
        }
        aggregationCardInfo.changeTime = jSONObject.optInt(StringCipher.decrypt2(new byte[0], 191));
        aggregationCardInfo.maxTimesPerDay = jSONObject.optInt(StringDecoder.decode(new byte[0], 4));
        // The fallback for a missing intervalTime is a decoded string parsed with new Long. If
        // that string is not a decimal number, a NumberFormatException is thrown.
        aggregationCardInfo.intervalTime = jSONObject.optLong(StringDecoder.decode(new byte[0], 87), new Long(StringCipher.decrypt2(new byte[0], 181)).longValue());
    }

    @Override
    public final JSONObject buildJson(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A changeTime or maxTimesPerDay of 0 is left out and reads back as 0.
        if (aggregationCardInfo.changeTime != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt2(new byte[0], 204), aggregationCardInfo.changeTime);
        }
        if (aggregationCardInfo.maxTimesPerDay != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt2(new byte[0], 207), aggregationCardInfo.maxTimesPerDay);
        }
        // intervalTime is written even when it is 0. An explicit 0 then overrides the non-zero
        // default when read back.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 101), aggregationCardInfo.intervalTime);
        return jSONObject;
    }
}
