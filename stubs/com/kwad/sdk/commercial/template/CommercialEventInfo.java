// Stand-in for the Kuaishou SDK class CommercialEventInfo (only the members the tree uses).
package com.kwad.sdk.commercial.template;

public interface CommercialEventInfo {
    public String extraData = null;
    public String extraText = null;
    public int status = 0;
    public String url = null;
    public static com.kwad.sdk.commercial.template.CommercialEventInfo.Create create() {return null;}
    public static class Create {
        public com.kwad.sdk.commercial.template.CommercialEventInfo.Create setErrorCode(int a0) {return null;}
        public com.kwad.sdk.commercial.model.CommercialEvent setParam(String a0) {return null;}
        public com.kwad.sdk.commercial.template.CommercialEventInfo.Create setStage(int a0) {return null;}
    }
}
