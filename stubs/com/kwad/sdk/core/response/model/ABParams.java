// Stand-in for the Kuaishou SDK class ABParams (only the members the tree uses).
package com.kwad.sdk.core.response.model;

public class ABParams {
    public String drawActionBarTimes;
    public int playableStyle;
    public int showVideoAtH5;
    public int videoBlackAreaClick;
    public int videoBlackAreaNewStyle;
    public void parseJson(org.json.JSONObject a0) {}
    public Object toJson() {return null;}
}
