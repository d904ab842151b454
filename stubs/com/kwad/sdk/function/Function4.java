// Stand-in for the Kuaishou SDK class Function4 (only the members the tree uses).
package com.kwad.sdk.function;

public class Function4<T, T1> {
    public org.json.JSONObject apply(org.json.JSONObject a0) {return null;}
}
