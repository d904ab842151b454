/*
 * Copies the preload settings of an ad between an AdInfo.AdPreloadInfo model and a JSONObject, in
 * both directions. The two interface methods cast the generic model and hand off to one private
 * static reader or writer, so any other model type throws ClassCastException. Reading leaves the
 * model untouched when given no JSON. Writing creates a fresh object when none is given and
 * returns the object it filled.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.runtime.cipher.impl.StringCipher;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdInfo.AdPreloadInfo} as JSON.
 */
public final class AdPreloadInfoJsonAdapter implements JsonParser {

    @Override
    public final void parseJson(JsonModel instance, JSONObject json) {
        readPreloadInfo((AdInfo.AdPreloadInfo) instance, json);
    }

    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject json) {
        return writePreloadInfo((AdInfo.AdPreloadInfo) instance, json);
    }

    private static void readPreloadInfo(AdInfo.AdPreloadInfo instance, JSONObject json) {
        if (json == null) {
            return;
        }
        instance.preloadId = json.optString(StringDecoder.decode(new byte[] {},156));
        // Turns a value that reads as the text "null", the printed form of JSONObject.NULL, into
        // an empty string, matching the "" that optString gives for a missing key.
        if (JSONObject.NULL.toString().equals(instance.preloadId)) {
            instance.preloadId = "";
        }
        instance.preloadType = json.optInt(StringDecoder.decode(new byte[] {},64));
        instance.preloadTips = json.optString(StringDecoder.decode(new byte[] {},150), new String(StringCipher.decrypt(new byte[] {},45)));
        // The fallback is decrypted and parsed with new Integer before optInt runs, and it is used
        // only when the key is missing or not numeric.
        instance.validityPeriod = json.optInt(StringDecoder.decode(new byte[] {},36), new Integer(StringCipher.decrypt(new byte[] {},6)).intValue());
    }

    private static JSONObject writePreloadInfo(AdInfo.AdPreloadInfo instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // An empty id and a zero type are left out; the reader turns absent keys back into "" and
        // 0.
        if (instance.preloadId != null && !instance.preloadId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {},242), instance.preloadId);
        }
        if (instance.preloadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {},228), instance.preloadType);
        }
        // Tips and validity period are always written, because a key left out here would read back
        // as the decrypted default rather than the written value.
        JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {},182), instance.preloadTips);
        JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {},130), instance.validityPeriod);
        return json;
    }
}
