// Stand-in for the Kuaishou SDK class TachikomaSwitches (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaSwitches extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public boolean enabled;
    public boolean muted;

    // The stand-in's own field, which no parser of the tree names: read and written under its own name.
    @Override
    public void afterParseJson(org.json.JSONObject json) {
        muted = json.optBoolean("muted", muted);
    }

    @Override
    public void afterToJson(org.json.JSONObject json) {
        com.kwad.sdk.utils.JsonUtils.putValue(json, "muted", muted);
    }
}
