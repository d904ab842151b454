// Stand-in for the Kuaishou SDK class HostList (only the members the tree uses).
package com.kwad.sdk.core.config;

public class HostList {
    public static String getArm64SoUrl() {return null;}
    public static String getArmSoUrl() {return null;}
    public static boolean getBoolean(Object a0) {return false;}
    public static boolean getBooleanValue(Object a0) {return false;}
    public static java.util.List<String> getConfiguredHosts() {return null;}
    public static Object getHostList() {return null;}
    public static int getInstallCacheSwitch() {return 0;}
    public static com.kwad.sdk.core.config.HostList.Instance getInstance() {return null;}
    public static int getMaxShowCount() {return 0;}
    public static int getOpenNsDuration() {return 0;}
    public static int getShowIntervalHours() {return 0;}
    public static int getVideoCacheType() {return 0;}
    public static int getVideoPreloadSize() {return 0;}
    public static float getVisibleRatio() {return 0;}
    public static boolean isConfigEnabled(Object a0) {return false;}
    public static boolean isFeatureEnabled() {return false;}
    public static boolean isFilterShowingEnabled() {return false;}
    public static class Instance {
        public org.json.JSONObject getAppConfigData(Object a0, com.kwad.sdk.function.Function4 a1) {return null;}
    }
}
