// Stand-in for the Umeng analytics SDK: only the members the tree uses.
package com.umeng.analytics;

import android.content.Context;
import java.util.List;
import java.util.Map;

/** Stand-in for the Umeng analytics SDK class of the same name (the SDK can't be had): only the members the tree calls; it records nothing. */
public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static void setPageCollectionMode(PageMode mode) {}
    public static void onResume(Context context) {}
    public static void onPause(Context context) {}
    public static void onKillProcess(Context context) {}
    public static void onPageStart(String page) {}
    public static void onPageEnd(String page) {}
    public static void onEvent(Context context, String id) {}
    public static void onEventObject(Context context, String id, Map<String, Object> params) {}
    public static void onEventValue(Context context, String id, Map<String, String> params, int value) {}
    public static void setFirstLaunchEvent(Context context, List<String> ids) {}
    public static void onProfileSignIn(String userId) {}
    public static void onProfileSignIn(String provider, String userId) {}
    public static void onProfileSignOff() {}
}
