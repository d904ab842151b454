// Stand-in for the Kuaishou SDK class SdkConfigService (only the members the tree uses).
package com.kwad.sdk.service.api;

public class SdkConfigService {
    public Object getApiVersion() {return null;}
    public Object getApiVersionCode() {return null;}
    public Object getAppId() {return null;}
    public Object getAppName() {return null;}
    public android.content.Context getContext() {return null;}
    public Object isAdTrackingEnabled() {return null;}
}
