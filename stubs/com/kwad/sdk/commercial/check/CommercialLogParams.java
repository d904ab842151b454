// Stand-in for the Kuaishou SDK class CommercialLogParams (only the members the tree uses).
package com.kwad.sdk.commercial.check;

public class CommercialLogParams {
    public static com.kwad.sdk.commercial.check.CommercialLogParams.Create create() {return null;}
    public static class Create {
        public Object fillTemplate(com.kwad.sdk.core.response.model.AdTemplate a0) {return null;}
        public com.kwad.sdk.commercial.check.CommercialLogParams.Create setValue(String a0) {return null;}
        public com.kwad.sdk.commercial.check.CommercialLogParams.Create setValueKey(String a0) {return null;}
    }
}
