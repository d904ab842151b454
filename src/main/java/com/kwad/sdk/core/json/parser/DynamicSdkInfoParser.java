/*
 * Maps a VersionProbe.ProbeResult to and from a JSONObject. The public JsonParser methods cast the
 * generic model and delegate to private static overloads that read or write its classFound,
 * sdkVersion and extra fields. Key names are decoded by index through StringDecoder. Reading fills
 * the given result in place, and writing adds only non-zero or non-empty fields to the given
 * object (or to a new one when it is null) and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.string.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.probe.VersionProbe;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DynamicSdkInfoParser  implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {

        // Passing any JsonModel that is not a ProbeResult fails here with ClassCastException.
        parseJson((VersionProbe.ProbeResult) jsonModel,jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((VersionProbe.ProbeResult) jsonModel,jSONObject);
    }

    private static void parseJson(VersionProbe.ProbeResult probeResult, JSONObject jSONObject) {
        // A null source returns early and leaves every field of the result as it was.
        if (jSONObject == null) {
            return;
        }

        probeResult.classFound = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 237));
        probeResult.sdkVersion = jSONObject.optString(StringDecoder.decode(new byte[]{}, 243));
        // optString turns an explicit JSON null into the text "null", so that text is mapped back
        // to an empty string and counts as absent.
        if (JSONObject.NULL.toString().equals(probeResult.sdkVersion)) {
            probeResult.sdkVersion = "";
        }
        probeResult.extra = jSONObject.optString(StringDecoder.decode(new byte[]{}, 70));
        if (JSONObject.NULL.toString().equals(probeResult.extra)) {
            probeResult.extra = "";
        }
    }

    private static JSONObject toJson(VersionProbe.ProbeResult probeResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // Zero counts as unset and is left out; on reading, a missing key also yields 0 from
        // optInt.
        if (probeResult.classFound != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 152), probeResult.classFound);
        }
        if (probeResult.sdkVersion != null && !probeResult.sdkVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 216), probeResult.sdkVersion);
        }
        if (probeResult.extra != null && !probeResult.extra.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 176), probeResult.extra);
        }
        return jSONObject;
    }
}
