// Stand-in for the Kuaishou SDK class DeviceInfoProvider (only the members the tree uses).
package com.kwad.sdk.report;

public class DeviceInfoProvider {
    public String getAndroidId() {return null;}
    public String getAppId() {return null;}
    public org.json.JSONObject getBaseInfo() {return null;}
    public String getDeviceId() {return null;}
    public String getImei() {return null;}
    public String getOaid() {return null;}
    public String getReportUrl() {return null;}
    public java.util.Map<String, String> getRequestHeader() {return null;}
    public CharSequence getSdkVersion() {return null;}
    public org.json.JSONObject getSystemInfo() {return null;}
    public boolean isEncryptDisabled() {return false;}
}
