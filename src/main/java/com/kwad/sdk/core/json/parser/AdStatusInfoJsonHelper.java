/*
 * Maps ad status details (cache origin, load and download-finish times, download type, size and
 * status) between an AdStatusInfo and a JSONObject as that model's JsonParser. The public methods
 * cast the model and delegate to two private static helpers with no shared state. Reading takes
 * optBoolean, optInt and optLong defaults of false or 0, and writing emits only fields that differ
 * from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.decode.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class AdStatusInfoJsonHelper implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Passing a model other than AdStatusInfo throws ClassCastException.
        parseStatusInfo((AdStatusInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Same cast rule; the returned object is the filled target, possibly newly created.
        return buildStatusJson((AdStatusInfo) jsonModel, jSONObject);
    }

    private static void parseStatusInfo(AdStatusInfo adStatusInfo, JSONObject jSONObject) {
        // A null source leaves the model untouched.
        if (jSONObject == null) {
            return;
        }
        // Absent or non-convertible keys read as false or 0, so a missing field cannot be told
        // apart from a stored zero.
        adStatusInfo.loadFromCache = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 210));
        adStatusInfo.loadDataTime = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 204));
        adStatusInfo.downloadFinishTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 180));
        adStatusInfo.downloadType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 193));
        adStatusInfo.downloadSize = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 129));
        adStatusInfo.downloadStatus = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 140));
    }

    private static JSONObject buildStatusJson(AdStatusInfo adStatusInfo, JSONObject jSONObject) {
        // A null target is replaced by a new object, which is what gets returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each field is written only when it is true or non-zero; for example, a downloadSize of 0
        // adds no key, and the optLong default would give 0 for it anyway.
        if (adStatusInfo.loadFromCache) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 131), adStatusInfo.loadFromCache);
        }
        if (adStatusInfo.loadDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 90), adStatusInfo.loadDataTime);
        }
        if (adStatusInfo.downloadFinishTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 99), adStatusInfo.downloadFinishTime);
        }
        if (adStatusInfo.downloadType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 109), adStatusInfo.downloadType);
        }
        if (adStatusInfo.downloadSize != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 61), adStatusInfo.downloadSize);
        }
        if (adStatusInfo.downloadStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 251), adStatusInfo.downloadStatus);
        }
        return jSONObject;
    }
}
