// Stand-in for the Kuaishou SDK class DownloadParams (only the members the tree uses).
package com.kwad.sdk.core.download;

public class DownloadParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public boolean downloadEnablePause;
    public int downloadPlace;
    public String filePath;
    public String mAppIcon;
    public String mAppName;
    public long mAppSize;
    public String mDownloadid;
    public String mFileMd5;
    public String mFileUrl;
    public String mPkgname;
    public String mShortDesc;
    public int mTaskId;
    public String mVersion;
    public String mVersionCode;
    public boolean requestInstallPermission;
}
