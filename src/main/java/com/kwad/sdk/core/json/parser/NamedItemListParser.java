/*
 * Converts a ParamGroup (a name, an optional flag and a list of ParamEntry items) to and from
 * JSON. Writing skips a null or empty name and a false flag, then stores the entries list. Reading
 * restores the name and flag and rebuilds the entries by giving each array element to
 * ParamEntry.parseJson, so item-level parsing belongs to that class.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.reflect.ReflectParams;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import strings.protect.runtime.codec.impl.ByteStringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NamedItemListParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readNamedItems((ReflectParams.ParamGroup) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeNamedItems((ReflectParams.ParamGroup) model, json);
    }

    private static JSONObject writeNamedItems(ReflectParams.ParamGroup paramGroup, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        String name = paramGroup.name;
        // A null or empty name is not written; on read, optString returns an empty string for the
        // missing key, so both cases come back as empty.
        if (name != null && !name.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decrypt2(new byte[]{},53), paramGroup.name);
        }
        if (paramGroup.optional) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{},183), paramGroup.optional);
        }
        JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{},183), paramGroup.entries);
        return object;
    }

    private static void readNamedItems(ReflectParams.ParamGroup paramGroup, JSONObject json) {
        if (json == null) {
            return;
        }
        paramGroup.name = json.optString(ByteStringDecoder.decode(new byte[]{},133));
        // optString turns a JSON null into the text "null", so that exact text is mapped back to
        // an empty name.
        if (JSONObject.NULL.toString().equals(paramGroup.name)) {
            paramGroup.name = "";
        }
        paramGroup.optional = json.optBoolean(ByteStringDecoder.decode(new byte[]{},39));
        paramGroup.entries = new ArrayList();
        JSONArray entriesArray = json.optJSONArray(ByteStringDecoder.decode(new byte[]{},241));
        if (entriesArray != null) {
            for (int i = 0; i < entriesArray.length(); i++) {
                ReflectParams.ParamEntry paramEntry = new ReflectParams.ParamEntry();
                // Every array element yields one entry, whether or not it is an object, so the
                // list keeps the array's length and order. Elements that are not objects reach
                // parseJson as null.
                paramEntry.parseJson(entriesArray.optJSONObject(i));
                paramGroup.entries.add(paramEntry);
            }
        }
    }
}
