/*
 * Converts a DownloadProgress model to and from a flat JSON object: its progress, status, total
 * and so-far byte counts, and speed. The JsonParser methods cast the model and delegate to the
 * private static fillFields and buildJson.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebDownloadHandler.DownloadProgress;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.codec.impl.StringCipher;

import org.json.JSONObject;

public final class DownloadProgressJsonParser implements JsonParser {
    @Override
    public final void fromJson(JsonModel downloadProgress, JSONObject object) {
        fillFields((DownloadProgress) downloadProgress, object);
    }

    @Override
    public final JSONObject toJson(JsonModel downloadProgress, JSONObject jsonObject) {
        return buildJson((DownloadProgress) downloadProgress, jsonObject);
    }

    private static void fillFields(DownloadProgress main, JSONObject jSONObject) {
        // A null source leaves every field as it was.
        if (jSONObject == null) {
            return;
        }
        // optDouble gives NaN rather than 0 when the key is absent or not numeric. The optInt and
        // optLong reads below give 0 instead.
        main.progress = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 51));
        main.status = jSONObject.optInt(StringCipher.decode(new byte[]{}, 34));
        main.totalBytes = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 46));
        main.soFarBytes = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 154));
        main.speed = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 251));
    }

    private static JSONObject buildJson(DownloadProgress target, JSONObject result) {
        // A new object is created when the caller passes none, and the given or new object is
        // returned.
        if (result == null) {
            result = new JSONObject();
        }
        // Each numeric field is written only when it differs from 0, so a progress of 0.0 or a
        // totalBytes of 0 adds no key.
        if (target.progress != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 170), target.progress);
        }
        if (target.status != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 12), target.status);
        }
        if (target.totalBytes != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 107), target.totalBytes);
        }
        if (target.soFarBytes != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 51), target.soFarBytes);
        }
        if (target.speed != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 65), target.speed);
        }
        return result;
    }
}
