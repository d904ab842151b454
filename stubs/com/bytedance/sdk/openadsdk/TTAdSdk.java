package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle/CSJ ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private static String appId;

    public static TTAdManager getAdManager() { return MANAGER; }
    public static void init(android.content.Context context, String id) { appId = id; }
    public static boolean isInitSuccess() { return appId != null; }
}
