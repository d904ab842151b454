// Stand-in for the Kuaishou SDK class JsonParsable (only the members the tree uses).
package com.kwad.sdk.core.response.base;

public class JsonParsable {
    public void parseJson(org.json.JSONObject a0) {}
}
