package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle/CSJ ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class Inspent {
    public static void tjEvent(Object request, String price) {}
    public static void tjShowEvent(Object request) {}
    public static void setAdStyle(Object adId, String type) {}
}
