// Stand-in for the Kuaishou SDK class AppDownloadHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class AppDownloadHandler {
    public static class AppDownloadInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String appId;
        public Object appName;
        public boolean autoInstall;
        public String channel;
        public String desc;
        public int fileSize;
        public String icon;
        public String md5;
        public boolean needConfirm;
        public String pkgName;
        public boolean showToast;
        public String source;
        public int type;
        public String url;
        public String version;
        public int versionCode;
    }
    public static class AppInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String appName;
        public String packageName;
    }
    public static class DownloadStatus extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int errorCode;
        public int progress;
        public long soFarBytes;
        public int status;
        public long totalBytes;
    }
}
