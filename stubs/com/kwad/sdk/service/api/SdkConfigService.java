// Stand-in for the Kuaishou SDK class SdkConfigService (only the members the tree uses).
package com.kwad.sdk.service.api;

public class SdkConfigService {
    public String getApiVersion() {return null;}
    public int getApiVersionCode() {return 0;}
    public String getAppId() {return null;}
    public String getAppName() {return null;}
    public android.content.Context getContext() {return com.kwad.sdk.service.ServiceProvider.getContext();}
    public boolean isAdTrackingEnabled() {return false;}
}
