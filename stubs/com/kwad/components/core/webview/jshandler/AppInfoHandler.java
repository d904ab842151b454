// Stand-in for the Kuaishou SDK class AppInfoHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class AppInfoHandler {
    public static class AppInfoParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String appId;
        public Object appName;
        public String appVersion;
        public String deviceBrand;
        public String deviceId;
        public String globalId;
        public String language;
        public String locale;
        public String model;
        public int osApi;
        public int osType;
        public int screenHeight;
        public int screenWidth;
        public String sdkApiVersion;
        public int sdkApiVersionCode;
        public int sdkType;
        public String sdkVersion;
        public int sdkVersionCode;
        public int statusBarHeight;
        public String systemVersion;
        public int titleBarHeight;
    }
}
