/*
 * Maps ReportScoreInfo to and from a JSONObject; the model holds two long identifiers, two ints
 * and a source string. parseFromJson and toJson cast the model and call the static parse and
 * serialize, which look up keys through decode calls on each use. Reading defaults absent numbers
 * to 0, and an absent or JSON-null source to empty. Writing drops zero numbers and a null or empty
 * source.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportScoreInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.textguard.core.StringDecoder;

import protect.strings.codec.runtime.decoder.ByteKeyDecoder;

import org.json.JSONObject;

public final class ReportInfoParser implements JsonParser {
    /**
     * A null JSONObject returns before any field changes.
     */
    private static void parse(ReportScoreInfo scoreInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Both ids are read with optLong, so values beyond the int range keep all their bits.
        scoreInfo.llsid = jSONObject.optLong(ByteKeyDecoder.decode(new byte[]{}, 164));
        scoreInfo.creativeId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 1));
        scoreInfo.score = jSONObject.optInt(ByteKeyDecoder.decode(new byte[]{}, 243));
        scoreInfo.position = jSONObject.optInt(ByteKeyDecoder.decode(new byte[]{}, 2));
        scoreInfo.source = jSONObject.optString(ByteKeyDecoder.decode(new byte[]{}, 226));
        // a JSON null comes back as the text "null"; treat it as empty
        if (JSONObject.NULL.toString().equals(scoreInfo.source)) {
            scoreInfo.source = "";
        }
    }

    /**
     * Returns the same object it filled, which is a new one when none is passed.
     */
    private static JSONObject serialize(ReportScoreInfo scoreInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each numeric field is skipped at 0, so a score or position of 0 leaves no key in the
        // output, the same as a missing one.
        if (scoreInfo.llsid != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 12), scoreInfo.llsid);
        }
        if (scoreInfo.creativeId != 0) {
            JsonUtils.putValue(jSONObject, ByteKeyDecoder.decode(new byte[]{}, 214), scoreInfo.creativeId);
        }
        if (scoreInfo.score != 0) {
            JsonUtils.putValue(jSONObject, ByteKeyDecoder.decode(new byte[]{}, 166), scoreInfo.score);
        }
        if (scoreInfo.position != 0) {
            JsonUtils.putValue(jSONObject, ByteKeyDecoder.decode(new byte[]{}, 116), scoreInfo.position);
        }
        // A null source and an empty source are both skipped.
        if (scoreInfo.source != null && !scoreInfo.source.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 105), scoreInfo.source);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parse((ReportScoreInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return serialize((ReportScoreInfo) jsonModel, jSONObject);
    }
}
