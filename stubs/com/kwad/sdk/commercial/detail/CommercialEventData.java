// Stand-in for the Kuaishou SDK class CommercialEventData (only the members the tree uses).
package com.kwad.sdk.commercial.detail;

/**
 * create and every Create setter ignore their arguments and return null, so chaining calls throws
 * NullPointerException.
 */
public class CommercialEventData extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int adNum;
    public String adSource;
    public boolean isAutoClose;
    public boolean isReplay;
    public String methodName;
    public String pageUrl;
    public static com.kwad.sdk.commercial.detail.CommercialEventData.Create create() {return null;}
    public static class Create {
        public com.kwad.sdk.commercial.model.CommercialEvent setAdNum(Object a0) {return null;}
        public com.kwad.sdk.commercial.detail.CommercialEventData.Create setAppTemplateStr(String a0) {return null;}
        public com.kwad.sdk.commercial.detail.CommercialEventData.Create setErrorCode(Object a0) {return null;}
        public com.kwad.sdk.commercial.model.a_2 setErrorMsg(String a0) {return null;}
        public com.kwad.sdk.commercial.detail.CommercialEventData.Create setExtra(String a0) {return null;}
        public com.kwad.sdk.commercial.model.CommercialEvent setPosId(Object a0) {return null;}
        public com.kwad.sdk.commercial.detail.CommercialEventData.Create setStatus(String a0) {return null;}
    }
}
