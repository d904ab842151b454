// Stand-in for the Kuaishou SDK class SplashWebMonitorInfo (only the members the tree uses).
package com.kwad.components.ad.splashscreen.monitor;

public class SplashWebMonitorInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long durationMs;
    public String event;
    public String sceneId;
    public int status;
    public int timeType;
    public String url;
}
