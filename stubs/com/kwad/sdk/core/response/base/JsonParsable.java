// Stand-in for the Kuaishou SDK class JsonParsable (only the members the tree uses).
package com.kwad.sdk.core.response.base;

public interface JsonParsable {
    default void parseJson(org.json.JSONObject a0) {}
}
