/*
 * Converts a URLPackage's page number and identity string to and from JSON. Parsing resets both
 * from the input; writing adds each field only when it holds something.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.decode.core.SecondaryStringDecoder;

import org.json.JSONObject;

public final class UrlPackageParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseUrlPackage((URLPackage) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildUrlPackageJson((URLPackage) model, json);
    }

    private static void parseUrlPackage(URLPackage urlPackage, JSONObject json) {
        if (json == null) {
            return;
        }
        urlPackage.page = json.optInt(StringDecoder.decrypt(new byte[0], 37));
        urlPackage.identity = json.optString(StringDecoder.decrypt(new byte[0], 199));
        // optString returns empty for a missing key, and a JSON null comes back as the text of
        // JSONObject.NULL, which this check replaces with empty.
        if (JSONObject.NULL.toString().equals(urlPackage.identity)) {
            urlPackage.identity = "";
        }
    }

    private static JSONObject buildUrlPackageJson(URLPackage urlPackage, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (urlPackage.page != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 19), urlPackage.page);
        }
        String str = urlPackage.identity;
        // A null or empty identity is left out, so both read back as an empty string.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decrypt2(new byte[0], 96), urlPackage.identity);
        }
        return json;
    }
}
