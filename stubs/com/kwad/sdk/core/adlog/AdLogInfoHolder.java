// Stand-in for the Kuaishou SDK class AdLogInfoHolder (only the members the tree uses).
package com.kwad.sdk.core.adlog;

public class AdLogInfoHolder {
    public static class AdTrackDispatcher extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int actionType;
        public int adType;
        public String appPackageName;
        public int clickType;
        public int extraFlag;
        public String landingUrl;
        public String openUrl;
        public int pageType;
        public int positionType;
        public int sceneType;
        public int subType;
        public String templateId;
        public int trackFlag;
    }
}
