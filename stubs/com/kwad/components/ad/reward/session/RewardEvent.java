// Stand-in for the Kuaishou SDK class RewardEvent (only the members the tree uses).
package com.kwad.components.ad.reward.session;

public class RewardEvent extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_VERIFIED = 2;
    public int positionX;
    public int positionY;
    public int status;
    public RewardEvent() {}
    private int type;
    public RewardEvent(int a0) {type = a0;}
    public Object getEventType() {return null;}
    public int getType() {return type;}
    public void setStatus(int a0) {status = a0;}

    // The stand-in's own field, which no parser of the tree names: read and written under its own name.
    @Override
    public void afterParseJson(org.json.JSONObject json) {
        status = json.optInt("status", status);
    }

    @Override
    public void afterToJson(org.json.JSONObject json) {
        com.kwad.sdk.utils.JsonUtils.putValue(json, "status", status);
    }
}
