// Stand-in for the Kuaishou SDK's generated-holder interface. The tree's parsers override one read and one
// write method each under differing names; read/write run whichever one the parser overrides.
package com.kwad.sdk.core;

import org.json.JSONObject;

/**
 * read runs all ten read hooks; write calls all six write hooks, then returns the first non-null
 * result, or o if none.
 */
public interface JsonParser<T extends JsonModel> {
    default void parseJson(T m, JSONObject o) {}
    default void fromJson(T m, JSONObject o) {}
    default void readJson(T m, JSONObject o) {}
    default void readFromJson(T m, JSONObject o) {}
    default void fillFromJson(T m, JSONObject o) {}
    default void parse(T m, JSONObject o) {}
    default void parseFromJson(T m, JSONObject o) {}
    default void parseFields(T m, JSONObject o) {}
    default void parseJson16(T m, JSONObject o) {}
    default void parseJson24(T m, JSONObject o) {}
    default JSONObject toJson(T m, JSONObject o) { return null; }
    default JSONObject writeJson(T m, JSONObject o) { return null; }
    default JSONObject writeToJson(T m, JSONObject o) { return null; }
    default JSONObject serialize(T m, JSONObject o) { return null; }
    default JSONObject buildJson(T m, JSONObject o) { return null; }
    default JSONObject toJsonObject(T m, JSONObject o) { return null; }

    default void read(T m, JSONObject o) {
        parseJson(m, o); fromJson(m, o); readJson(m, o); readFromJson(m, o); fillFromJson(m, o);
        parse(m, o); parseFromJson(m, o); parseFields(m, o); parseJson16(m, o); parseJson24(m, o);
    }

    default JSONObject write(T m, JSONObject o) {
        JSONObject[] r = {toJson(m, o), writeJson(m, o), writeToJson(m, o), serialize(m, o), buildJson(m, o), toJsonObject(m, o)};
        for (JSONObject j : r) if (j != null) return j;
        return o;
    }
}
