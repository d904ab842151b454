// Stand-in for the Kuaishou SDK class AdCallback (only the members the tree uses).
package com.kwad.sdk.callback;

public class AdCallback<T> {
    public void accept(org.json.JSONArray a0) {}
}
