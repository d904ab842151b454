// Stand-in for the Kuaishou SDK class AdEventBuilder (only the members the tree uses).
package com.kwad.sdk.commercial.check;

/**
 * Every method returns null, so chaining calls throws NullPointerException.
 */
public class AdEventBuilder {
    public static com.kwad.sdk.commercial.check.AdEventBuilder.Create create() {return null;}
    public static class Create {
        public com.kwad.sdk.commercial.check.AdEventBuilder.Create setErrorCode(int a0) {return null;}
        public com.kwad.sdk.commercial.check.AdEventBuilder.Create setExtraMessage(String a0) {return null;}
        public Object setLlsid(long a0) {return null;}
        public com.kwad.sdk.commercial.check.AdEventBuilder.Create setMessage(String a0) {return null;}
        public com.kwad.sdk.commercial.check.AdEventBuilder.Create setPosId(Object a0) {return null;}
    }
}
