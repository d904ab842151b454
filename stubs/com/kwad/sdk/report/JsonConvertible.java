// Stand-in for the Kuaishou SDK class JsonConvertible (only the members the tree uses).
package com.kwad.sdk.report;

public interface JsonConvertible {
    default org.json.JSONObject toJson() {return null;}
}
