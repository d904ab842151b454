// Stand-in for the Kuaishou SDK class AdLabelImpl (only the members the tree uses).
package com.kwad.sdk.internal.api;

public class AdLabelImpl {
    public String channel;
    public long cpmBidFloor;
    public String historyTitle;
    public String postTitle;
    public String prevTitle;
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
    public void parseJson(org.json.JSONObject a0) {}
}
