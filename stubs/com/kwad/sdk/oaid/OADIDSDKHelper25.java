// Stand-in for the Kuaishou SDK class OADIDSDKHelper25 (only the members the tree uses).
package com.kwad.sdk.oaid;

public class OADIDSDKHelper25 {
    public static void getOAId(android.content.Context a0, com.kwad.sdk.oaid.OADIDSDKHelper25.OaidCallback a1) {}
    public static boolean isSupport() {return false;}
    public static class OaidCallback {
        public void onOaidObtained(String a0) {}
    }
}
