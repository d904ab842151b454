// Stand-in for the Kuaishou SDK class InterstitialRealTimeInfo (only the members the tree uses).
package com.kwad.components.ad.interstitial.report.realtime.model;

public class InterstitialRealTimeInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String materialUrl;
    public long monitorIndex;
    public long renderType;
    public void setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate a0) {}
    public void setErrorCode(Object a0) {}
    public void setErrorMsg(String a0) {}
    public void setMaterialUrl(String a0) {materialUrl = a0;}
    public void setRenderType(Object a0) {}
}
