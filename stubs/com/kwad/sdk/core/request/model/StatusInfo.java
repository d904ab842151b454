// Stand-in for the Kuaishou SDK class StatusInfo (only the members the tree uses).
package com.kwad.sdk.core.request.model;

public class StatusInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public java.util.ArrayList adInfoList;
    public int errorCode;
    public com.kwad.sdk.core.request.model.StatusInfo.NativeAdRequestInfo nativeAdRequestInfo;
    public int result;
    public com.kwad.sdk.core.request.model.StatusInfo.SplashAdInfo splashAdInfo;
    public static class NativeAdRequestInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public com.kwad.sdk.core.request.model.StatusInfo.NativeAdStyleControl nativeAdStyleControl;
    }
    public static class NativeAdStyleControl extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public boolean enableShake;
    }
    public static class SplashAdInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int dailyShowCount;
        public com.kwad.sdk.core.request.model.StatusInfo.SplashStyleControl splashStyleControl;
    }
    public static class SplashStyleControl extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public boolean disableRotate;
        public boolean disableShake;
        public boolean disableSlide;
    }
}
