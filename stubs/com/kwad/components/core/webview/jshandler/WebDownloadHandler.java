// Stand-in for the Kuaishou SDK class WebDownloadHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class WebDownloadHandler {
    public static class AppInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public Object appName;
        public long appSize;
        public String description;
        public String icon;
        public String md5;
        public String pkgName;
        public String url;
        public String version;
        public int versionCode;
    }
    public static class DownloadProgress extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public double progress;
        public long soFarBytes;
        public double speed;
        public int status;
        public long totalBytes;
    }
}
