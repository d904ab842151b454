// Stand-in for the Kuaishou SDK class CommercialEvent (only the members the tree uses).
package com.kwad.sdk.commercial.model;

/**
 * setAdTemplate does nothing and each other setter ignores its argument and returns null without
 * setting a field.
 */
public class CommercialEvent extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int adOperationType;
    public int campaignType;
    public long creativeId;
    public int errorCode;
    public String errorMsg;
    public int industryFirstLevelId;
    public long llsid;
    public int ocpcActionType;
    public long posId;
    public String templateId;
    public String templateVersion;
    public int tkPublishType;
    public int webUriSourceType;
    public void setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate a0) {}
    public com.kwad.sdk.commercial.model.CommercialEvent setAppTemplateStr(String a0) {return null;}
    public com.kwad.sdk.commercial.model.CommercialEvent setErrorCode(int a0) {return null;}
    public com.kwad.sdk.commercial.model.CommercialEvent setErrorMsg(String a0) {return null;}
    public com.kwad.sdk.commercial.model.CommercialEvent setExtra(String a0) {return null;}
    public com.kwad.sdk.commercial.model.CommercialEvent setPosId(Object a0) {return null;}
}
