// Stand-in for the Kuaishou SDK class AdLogInfo (only the members the tree uses).
package com.kwad.sdk.core.adlog.info;

public class AdLogInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int actionType;
    public int adSource;
    public int adStyle;
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public int adnMaterialType;
    public String adnMaterialUrl;
    public String adnName;
    public int adnType;
    public int adxResult;
    public int adxType;
    public Object appName;
    public double bidPrice;
    public int bidResult;
    public int clickPosition;
    public long clickTime;
    public int clickType;
    public int closeType;
    public int convertType;
    public String customData;
    public int deeplinkResult;
    public String deeplinkUrl;
    public int downloadSource;
    public int downloadStatus;
    public String elementId;
    public int elementType;
    public int errorCode;
    public String extraInfo;
    public org.json.JSONObject extraParams;
    public String failReason;
    public int installStatus;
    public int interactionType;
    public int jumpType;
    public String landingUrl;
    public int loadStatus;
    public long loadTime;
    public int materialCount;
    public int materialIndex;
    public int networkType;
    public String packageName;
    public int pageType;
    public long playDuration;
    public int playProgress;
    public int playStatus;
    public int rankIndex;
    public int renderType;
    public String requestId;
    public long requestTime;
    public int retryCount;
    public int rewardType;
    public int sceneType;
    public int screenOrientation;
    public String sessionId;
    public long showTime;
    public int skipType;
    public String taskName;
    public int taskType;
    public long totalDuration;
    public String traceId;
    public com.kwad.sdk.core.adlog.AdLogInfoHolder.AdTrackDispatcher trackDispatcher;
    public com.kwad.sdk.core.adlog.info.AdLogInfo.TrackInfo trackInfo;
    public int triggerType;
    public int type;
    public int viewMode;
    public com.kwad.sdk.core.adlog.AdTrack.AdTrackDispatcher getDispatcher() {return null;}
    public static com.kwad.sdk.core.adlog.info.AdLogInfo.Obtain obtain() {return null;}
    public void setDispatcher(com.kwad.sdk.core.adlog.AdTrack.AdTrackDispatcher a0) {}
    public static class Obtain {
        public com.kwad.sdk.core.adlog.info.AdLogInfo.Obtain withAdStyle(int a0) {return null;}
        public com.kwad.sdk.core.adlog.info.AdLogInfo withClickable(int a0) {return null;}
    }
    public static class TrackInfo {
        public Object toJson() {return null;}
    }
}
