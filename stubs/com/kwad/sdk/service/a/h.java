// Stand-in for the Kuaishou SDK class h (only the members the tree uses).
package com.kwad.sdk.service.a;

/**
 * Each method ignores its arguments and returns null, false or zero, or does nothing.
 */
public class h {
    public String Bc() {return null;}
    public void fetchFile(boolean a0, String a1, String a2, String a3) {}
    public String getApiVersion() {return null;}
    public int getApiVersionCode() {return 0;}
    public org.json.JSONObject getAppConfigData(Object a0, com.kwad.sdk.functions.Function a1) {return null;}
    public String getAppId() {return null;}
    public String getAppName() {return null;}
    public java.io.File getCachedFile(String a0) {return null;}
    public String getConfigJson() {return null;}
    public android.content.Context getContext() {return null;}
    public int getRetryCount() {return 0;}
    public boolean isAdTrackingEnabled() {return false;}
    public boolean isEnabled() {return false;}
    public boolean isPauseEnabled() {return false;}
    public boolean isScreenInfoEnabled() {return false;}
    public boolean isStatusInfoEnabled() {return false;}
}
