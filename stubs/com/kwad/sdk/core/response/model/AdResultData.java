// Stand-in for the Kuaishou SDK class AdResultData (only the members the tree uses).
package com.kwad.sdk.core.response.model;

public class AdResultData {
    public String errorMsg;
    public int result;
    public String testErrorMsg;
    public AdResultData() {}
    public AdResultData(com.kwad.sdk.core.response.model.AdResultData a0, com.kwad.sdk.internal.api.SceneImpl a1, java.util.List<com.kwad.sdk.core.response.model.AdTemplate> a2) {}
    public static com.kwad.sdk.core.response.model.AdResultData createFromResponseJson(String a0, com.kwad.sdk.internal.api.SceneImpl a1) {return null;}
    public java.util.List<com.kwad.sdk.core.response.model.AdTemplate> getAdTemplateList() {return null;}
    public com.kwad.sdk.internal.api.SceneImpl getDefaultAdScene() {return null;}
    public long getPosId() {return 0;}
    public java.util.List<com.kwad.sdk.core.response.model.AdTemplate> getProceedTemplateList() {return null;}
    public String getResponseJson() {return null;}
    public boolean isAdResultDataEmpty() {return false;}
    public void parseJson(org.json.JSONObject a0) {}
    public void setAdSource(String a0) {}
    public void setAdTemplateList(java.util.List<com.kwad.sdk.core.response.model.AdTemplate> a0) {}
}
