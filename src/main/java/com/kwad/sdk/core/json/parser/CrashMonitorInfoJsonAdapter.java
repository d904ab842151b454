/*
 * Converts CrashMonitorInfo to and from JSON by handing its single nested MonitorConfig to that
 * model's own parseJson, and to JsonUtils.putModel on the way out. Both interface methods cast the
 * JsonModel argument, so a different model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CrashMonitorInfoJsonAdapter implements JsonParser {

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseCrashMonitorInfo((CrashMonitorInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildCrashMonitorInfoJson((CrashMonitorInfo) jsonModel, jsonObject);
    }

    private static void parseCrashMonitorInfo(CrashMonitorInfo crashMonitorInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Every parse replaces monitorConfig with a fresh instance, even when the key is absent.
        // In that case optJSONObject yields null, and that null is what parseJson receives.
        crashMonitorInfo.monitorConfig = new MonitorConfig();
        crashMonitorInfo.monitorConfig.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 101)));
    }

    private static JSONObject buildCrashMonitorInfoJson(CrashMonitorInfo crashMonitorInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // No null check is made here. Handling of a null monitorConfig is left to
        // JsonUtils.putModel.
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 230), crashMonitorInfo.monitorConfig);
        return jsonObject;
    }
}
