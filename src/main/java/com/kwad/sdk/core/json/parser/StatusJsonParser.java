/*
 * Reads and writes the single integer status of JsStatusInfo as JSON. The interface methods cast
 * the model and pass it to static helpers. A zero status is left out when writing and is what a
 * missing key reads back as.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.status.JsStatusInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class StatusJsonParser
implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        StatusJsonParser.readStatusInfo((JsStatusInfo)jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return StatusJsonParser.writeStatusInfo((JsStatusInfo)jsonModel, json);
    }

    private static void readStatusInfo(JsStatusInfo jsStatusInfo, JSONObject json) {
        if (json == null) {
            // A null source keeps the existing status instead of resetting it to zero.
            return;
        }
        jsStatusInfo.status = json.optInt(com.decoder.strings.StringDecoder.decrypt(new byte[]{}, 188));
    }

    private static JSONObject writeStatusInfo(JsStatusInfo jsStatusInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // A status of 0 is never written, so a reader sees 0 whether the writer held 0 or wrote
        // nothing.
        if (jsStatusInfo.status != 0) {
            JsonUtils.putValue(object, com.decoder.strings.StringDecoder.decrypt(new byte[]{}, 172), jsStatusInfo.status);
        }
        return object;
    }
}
