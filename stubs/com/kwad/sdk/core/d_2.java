// Stand-in for the Kuaishou SDK class d_2: a holder that reads (a) and writes (b) a b_2 model; the registry runs it
// as a JsonParser.
package com.kwad.sdk.core;

public interface d_2 extends JsonParser<JsonModel> {
    default void a(com.kwad.sdk.core.b_2 a0, org.json.JSONObject a1) {}
    default org.json.JSONObject b(com.kwad.sdk.core.b_2 a0, org.json.JSONObject a1) {return null;}

    @Override
    default void read(JsonModel m, org.json.JSONObject o) {
        a((b_2) m, o);
    }

    @Override
    default org.json.JSONObject write(JsonModel m, org.json.JSONObject o) {
        org.json.JSONObject j = b((b_2) m, o);
        return j == null ? o : j;
    }
}
