// Stand-in for the Kuaishou SDK class SdkConfigData (only the members the tree uses).
package com.kwad.sdk.core.response.model;

public class SdkConfigData {
    public static class CouponActiveConfig extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public com.kwad.sdk.contentalliance.coupon.model.ActivityInfo activityInfo;
        public String bottomTitle;
        public com.kwad.sdk.core.response.model.TemplateConfig couponInfoConfig;
        public com.kwad.sdk.core.response.model.TemplateConfig couponOpenConfig;
        public int popUpShowTimeSeconds;
        public String secondTitle;
        public String title;
        public int videoSeconds;
        public int videoThreshold;
    }
    public static class CouponInfoConfig {
        public void parseJson(org.json.JSONObject a0) {}
    }
    public static class CouponOpenConfig extends com.kwad.sdk.core.response.json.BaseJsonModel {
    }
    public static class TemplateConfigMap extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public com.kwad.sdk.core.response.model.TemplateConfig couponInfoConfig;
        public com.kwad.sdk.core.response.model.SdkConfigData.CouponOpenConfig couponOpenConfig;
    }
}
