// Stand-in for the Kuaishou SDK class CrashMonitorInfo (only the members the tree uses).
package com.kwad.sdk.crash.online.monitor.config;

public class CrashMonitorInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public com.kwad.sdk.crash.online.monitor.config.MonitorConfig monitorConfig;
    public static class MonitorConfig {
        public void parseJson(org.json.JSONObject a0) {}
    }
}
