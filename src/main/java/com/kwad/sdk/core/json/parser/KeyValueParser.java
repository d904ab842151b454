/*
 * Converts an ItemListEntry's string key and int value between the model and a JSONObject; the
 * JsonParser overrides cast the model and delegate to static helpers. A null source leaves the
 * entry untouched, while a null target makes toJson start a new JSONObject and return it.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.strings.codec.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.log.report.model.ItemListEntry;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import org.json.JSONObject;

public final class KeyValueParser implements JsonParser {
    private static void fromJson(ItemListEntry itemListEntry, JSONObject json) {
        if (json == null) {
            return;
        }
        itemListEntry.key = json.optString(TextDecoder.decode(new byte[0], 6));
        // Missing keys give "" and JSON null gives "null" from optString; both end up as an empty
        // string here.
        if (JSONObject.NULL.toString().equals(itemListEntry.key)) {
            itemListEntry.key = "";
        }
        itemListEntry.value = json.optInt(StringDecoder.decode(new byte[0], 188));
    }

    private static JSONObject toJson(ItemListEntry itemListEntry, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String key = itemListEntry.key;
        if (key != null && !key.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 244), itemListEntry.key);
        }
        // A value of 0, which is also what optInt returns when the key is missing, is not written.
        if (itemListEntry.value != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 88), itemListEntry.value);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((ItemListEntry) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((ItemListEntry) model, json);
    }
}
