/*
 * Reads and writes the two integer counters of ReportData.ReportExtra as JSON. The JsonParser
 * methods cast the model and delegate to the static parse and serialize. A missing counter parses
 * as 0, and a zero counter is left out when writing, so an all-zero extra adds no keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportData;
import com.kwad.sdk.utils.JsonUtils;
import com.textguard.core.StringDecoder;

import protect.strings.codec.runtime.decoder.ByteKeyDecoder;

import org.json.JSONObject;

public final class ReportCountParser implements JsonParser {
    /**
     * Both counters are overwritten on each call. A null object returns early and leaves them
     * untouched.
     */
    private static void parse(ReportData.ReportExtra reportExtra, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        reportExtra.extraCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 208));
        reportExtra.errorCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 186));
    }

    /**
     * Writes into the given object or a new one and returns it. For example, extraCount 3 with
     * errorCount 0 adds only the extraCount key.
     */
    private static JSONObject serialize(ReportData.ReportExtra reportExtra, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (reportExtra.extraCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 117), reportExtra.extraCount);
        }
        if (reportExtra.errorCount != 0) {
            JsonUtils.putValue(jSONObject, ByteKeyDecoder.decode(new byte[]{}, 64), reportExtra.errorCount);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any model that is not a ReportExtra.
        parse((ReportData.ReportExtra) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return serialize((ReportData.ReportExtra) jsonModel, jSONObject);
    }
}
