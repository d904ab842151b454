// Stand-in for the Kuaishou SDK class TachikomaInfo (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int state;
    public int status;
    public int templateVersion;
    public String text;
    public int type;

    // The stand-in's own field, which no parser of the tree names: read and written under its own name.
    @Override
    public void afterParseJson(org.json.JSONObject json) {
        state = json.optInt("state", state);
    }

    @Override
    public void afterToJson(org.json.JSONObject json) {
        com.kwad.sdk.utils.JsonUtils.putValue(json, "state", state);
    }
}
