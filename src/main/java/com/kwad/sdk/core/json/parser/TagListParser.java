/*
 * Moves the blocked keyword list of a KeywordFilter.FilterConfig between a JSON array and a Java
 * list. Parsing replaces the list and copies the array element by element. Writing hands the whole
 * list to JsonUtils.putValue under a decoded key.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.commercial.filter.KeywordFilter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import stringguard.runtime.codec.decode.core.SecondaryStringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TagListParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseTagList((KeywordFilter.FilterConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildTagListJson((KeywordFilter.FilterConfig) model, json);
    }

    private static void parseTagList(KeywordFilter.FilterConfig filterConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced before the array lookup, so a missing or non-array key leaves an
        // empty list, while a null json leaves the old list untouched.
        filterConfig.blockedKeywords = new ArrayList<>();
        JSONArray array = json.optJSONArray(StringDecoder.decrypt(new byte[0], 242));
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            // Each element is cast to String, so a number, object or JSON null in the array throws
            // ClassCastException.
            filterConfig.blockedKeywords.add((String) array.opt(i));
        }
    }

    private static JSONObject buildTagListJson(KeywordFilter.FilterConfig filterConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, SecondaryStringDecoder.decrypt2(new byte[0], 104), filterConfig.blockedKeywords);
        return json;
    }
}
