/*
 * Converts a commercial event model to and from a JSON object through the JsonParser interface:
 * toJson casts the model and hands it to buildReportExtras, and parseJson casts it and hands it to
 * fillReportExtras. Writing skips null or empty strings and zero times but always writes the
 * sample rate. Reading assigns all five fields and turns a JSON-null string into an empty string.
 * Both entry points throw ClassCastException when given a model of another type.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.stringguard.runtime.StringDecoder;

import obfuscator.cipher.runtime.decode.table.SecondaryStringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link com.kwad.components.core.tracking.log.CommercialEvent} from and to JSON.
 */
public final class ReportExtrasParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillReportExtras((com.kwad.components.core.tracking.log.CommercialEvent) jsonModel, json);
    }

    private static JSONObject buildReportExtras(com.kwad.components.core.tracking.log.CommercialEvent event, JSONObject json) {
        // When the caller supplies an object, fields are added to it and that same object is
        // returned; a fresh object is made only for a null argument.
        JSONObject output = json;
        if (json == null) {
            output = new JSONObject();
        }
        if (event.eventId != null && !event.eventId.equals("")) {
            JsonUtils.putValue(output, StringDecoder.decrypt(new byte[0], 222), event.eventId);
        }
        // A zero time is left out, and on reading optLong gives 0 for a missing key, so an omitted
        // time reads back as 0.
        if (event.startTime != 0L) {
            JsonUtils.putValue(output, SecondaryStringDecoder.decrypt2(new byte[0], 133), event.startTime);
        }
        if (event.endTime != 0L) {
            JsonUtils.putValue(output, SecondaryStringDecoder.decrypt2(new byte[0], 7), event.endTime);
        }
        // Written even when zero.
        JsonUtils.putValue(output, SecondaryStringDecoder.decrypt2(new byte[0], 114), event.sampleRate);
        if (event.extraParams != null && !event.extraParams.equals("")) {
            JsonUtils.putValue(output, SecondaryStringDecoder.decrypt2(new byte[0], 238), event.extraParams);
        }
        return output;
    }

    private static void fillReportExtras(com.kwad.components.core.tracking.log.CommercialEvent event, JSONObject json) {
        if (json == null) {
            return;
        }
        // Every field is assigned even when its key is absent, so earlier values are replaced by
        // 0, an empty string or the sample-rate default rather than kept.
        event.eventId = json.optString(StringDecoder.decrypt(new byte[0], 86));
        // A JSON null comes back as the text "null"; keep an empty string instead.
        if (JSONObject.NULL.toString().equals(event.eventId)) {
            event.eventId = "";
        }
        event.startTime = json.optLong(SecondaryStringDecoder.decrypt2(new byte[0], 119));
        event.endTime = json.optLong(SecondaryStringDecoder.decrypt2(new byte[0], 112));
        // When the key is missing or not numeric, the default comes from parsing a decoded string
        // with new Long(String), which throws NumberFormatException if that text is not a number;
        // the result is unboxed into the field.
        event.sampleRate = json.optLong(SecondaryStringDecoder.decrypt2(new byte[0], 89), new Long(SecondaryStringDecoder.decrypt2(new byte[0], 178)));
        event.extraParams = json.optString(SecondaryStringDecoder.decrypt2(new byte[0], 117));
        if (JSONObject.NULL.toString().equals(event.extraParams)) {
            event.extraParams = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildReportExtras((com.kwad.components.core.tracking.log.CommercialEvent) jsonModel, json);
    }
}
