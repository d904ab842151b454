// Stand-in for the Kuaishou SDK class EventBuilder (only the members the tree uses).
package com.kwad.sdk.commercial;

/**
 * create and every Create setter return null and ignore their arguments, so a chain such as
 * create().setTag(...) throws NullPointerException at its second call.
 */
public class EventBuilder {
    public static com.kwad.sdk.commercial.EventBuilder.Create create() {return null;}
    public static class Create {
        public com.kwad.sdk.commercial.EventBuilder.Create setAdType(Object a0) {return null;}
        public com.kwad.sdk.commercial.EventBuilder.Create setBusinessType(Object a0) {return null;}
        public com.kwad.sdk.commercial.EventBuilder.Create setCategory(String a0) {return null;}
        public com.kwad.sdk.commercial.EventBuilder.Create setExtra(String a0, String a1) {return null;}
        public com.kwad.sdk.commercial.EventBuilder.Create setInfo(com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo a0) {return null;}
        public Object setLogCategory(Object a0) {return null;}
        public com.kwad.sdk.commercial.EventBuilder.Create setMessage(Object a0) {return null;}
        public Object setMsg(Object a0) {return null;}
        public com.kwad.sdk.commercial.EventBuilder.Create setRatio(double a0) {return null;}
        public com.kwad.sdk.commercial.EventBuilder.Create setSampleRate(double a0) {return null;}
        public Object setSubBusinessType(Object a0) {return null;}
        public com.kwad.sdk.commercial.EventBuilder.Create setTag(String a0, String a1) {return null;}
        public com.kwad.sdk.commercial.EventBuilder.Create setTags(String a0, String a1) {return null;}
    }
}
