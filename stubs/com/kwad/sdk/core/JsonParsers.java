// Stand-in for the Kuaishou SDK's registry of generated JSON holders: maps each model to its parser in the tree.
package com.kwad.sdk.core;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import org.json.JSONObject;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class JsonParsers {
    private static final Map<Class<?>, Supplier<JsonParser>> PARSERS = new HashMap<>();

    static JsonParser of(Class<?> c) {
        Supplier<JsonParser> s = PARSERS.get(c);
        return s == null ? null : s.get();
    }

    public static void read(JsonModel m, JSONObject o) {
        JsonParser p = of(m.getClass());
        if (p != null) p.read(m, o);
    }

    public static JSONObject write(JsonModel m, JSONObject o) {
        JsonParser p = of(m.getClass());
        return p == null ? o : p.write(m, o);
    }
}
