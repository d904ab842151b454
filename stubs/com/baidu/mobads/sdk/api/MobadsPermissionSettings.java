package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu mobads SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class MobadsPermissionSettings {
    public static void setPermissionReadDeviceID(boolean v) {}
    public static void setPermissionLocation(boolean v) {}
    public static void setPermissionStorage(boolean v) {}
    public static void setPermissionAppList(boolean v) {}
}
