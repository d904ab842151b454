// Stand-in for the Kuaishou SDK's JsonUtils, over org.json.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.JsonModel;
import java.util.Collection;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * putValue and its aliases wrap each value, turning models into their toJson result and
 * collections into arrays, and skip null arguments and JSON errors; parseModel fills a model made
 * by the factory.
 */
public class JsonUtils {
    public static void putValue(JSONObject o, String key, Object v) {
        if (o == null || key == null || v == null) return;
        try {
            o.put(key, wrap(v));
        } catch (JSONException ignored) {
        }
    }

    public static void putModel(JSONObject o, String key, Object m) {
        putValue(o, key, m);
    }

    public static void putJsonModel(JSONObject o, String key, Object m) {
        putValue(o, key, m);
    }

    public static void appendToArray(JSONArray a, JSONObject o) {
        if (a != null && o != null) a.put(o);
    }

    @SuppressWarnings("unchecked")
    public static <T extends JsonModel> T parseModel(String json, com.kwad.sdk.core.ConfigFactory factory) {
        T model = (T) factory.create();
        if (model != null && json != null && !json.isEmpty()) {
            try {
                model.parseJson(new JSONObject(json));
            } catch (JSONException ignored) {
            }
        }
        return model;
    }

    static Object wrap(Object v) {
        if (v instanceof JsonModel) return ((JsonModel) v).toJson();
        if (v instanceof Collection) {
            JSONArray a = new JSONArray();
            for (Object i : (Collection<?>) v) a.put(wrap(i));
            return a;
        }
        Object w = JSONObject.wrap(v);
        return w == null ? String.valueOf(v) : w;
    }
}
