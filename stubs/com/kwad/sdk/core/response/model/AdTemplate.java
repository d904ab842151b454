// Stand-in for the Kuaishou SDK class AdTemplate (only the members the tree uses).
package com.kwad.sdk.core.response.model;

public class AdTemplate extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public java.util.List<com.kwad.sdk.core.response.model.AdInfo> adInfoList;
    public long adLoadTotalTime;
    public long adShowStartTimeStamp;
    public int adStyle;
    public com.kwad.sdk.core.response.model.AdVideoPreCacheConfig adVideoPreCacheConfig;
    public long addStartTime;
    public int contentType;
    public boolean converted;
    public int defaultType;
    public int downLoadType;
    public long downloadDuration;
    public String extra;
    public boolean fromCache;
    public String impAdExtra;
    public Object installFrom;
    public boolean isNativeRewardPreview;
    public boolean isWebViewDownload;
    public long llsid;
    public long loadDataTime;
    public com.kwad.sdk.internal.api.SceneImpl mAdScene;
    public com.kwad.sdk.core.response.model.AdTemplate.AdStatusInfo mAdStatusInfo;
    public long mBidEcpm;
    public boolean mClickOpenAppStore;
    public String mDataCacheTraceElement;
    public String mDataLoadTraceElement;
    public int mInitVoiceStatus;
    public boolean mInstallApkFormUser;
    public boolean mInstallApkFromSDK;
    public boolean mIsAudioEnable;
    public boolean mIsForceJumpLandingPage;
    public boolean mIsFromContent;
    public int mIsLeftSlipStatus;
    public int mMediaPlayerType;
    public String mOriginJString;
    public long mOutClickTimeParam;
    public com.kwad.sdk.core.response.model.PageInfo mPageInfo;
    public int mPhotoResponseType;
    public boolean mRewardVerifyCalled;
    public String mUniqueId;
    public com.kwad.sdk.core.response.model.VideoPlayerStatus mVideoPlayerStatus;
    public long mVisibleTimeParam;
    public boolean notNetworkRequest;
    public long posId;
    public int realShowType;
    public long showStartTime;
    public int subType;
    public int swipeAngle;
    public int type;
    public boolean watched;
    public Object getUniqueId() {return null;}
    public void setDownloadSize(long a0) {}
    public void setDownloadStatus(int a0) {}
    public void setDownloadType(int a0) {}
    public void setmCurPlayTime(long a0) {}
    public static class AdInfoList {
        public void add(com.kwad.sdk.core.response.model.AdInfo a0) {}
        public int size() {return 0;}
    }
    public static class AdScene {
        public void parseJson(org.json.JSONObject a0) {}
    }
    public static class AdStatusInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    }
}
