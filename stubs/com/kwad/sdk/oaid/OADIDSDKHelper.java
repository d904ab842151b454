// Stand-in for the Kuaishou SDK class OADIDSDKHelper (only the members the tree uses).
package com.kwad.sdk.oaid;

public class OADIDSDKHelper {
    public static void getOAId(android.content.Context a0, com.kwad.sdk.oaid.OADIDSDKHelper.OaidCallback a1) {}
    public static boolean isSupport() {return false;}
    public static class OaidCallback {
        public void onOaidObtained(String a0) {}
    }
}
