// Stand-in for the Kuaishou SDK class d_2 (only the members the tree uses).
package com.kwad.sdk.core;

public interface d_2 {
    default void a(com.kwad.sdk.core.b_2 a0, org.json.JSONObject a1) {}
    default org.json.JSONObject b(com.kwad.sdk.core.b_2 a0, org.json.JSONObject a1) {return null;}
}
