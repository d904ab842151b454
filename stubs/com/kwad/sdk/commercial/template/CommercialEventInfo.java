// Stand-in for the Kuaishou SDK class CommercialEventInfo (only the members the tree uses).
package com.kwad.sdk.commercial.template;

/**
 * create and every Create setter return null, ignoring their arguments.
 */
public class CommercialEventInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String extraData;
    public String extraText;
    public int status;
    public String url;
    public static com.kwad.sdk.commercial.template.CommercialEventInfo.Create create() {return null;}
    public static class Create {
        public com.kwad.sdk.commercial.template.CommercialEventInfo.Create setErrorCode(int a0) {return null;}
        public com.kwad.sdk.commercial.model.CommercialEvent setParam(String a0) {return null;}
        public com.kwad.sdk.commercial.template.CommercialEventInfo.Create setStage(int a0) {return null;}
    }
}
