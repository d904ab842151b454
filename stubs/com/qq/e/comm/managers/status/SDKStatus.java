package com.qq.e.comm.managers.status;

/** Stand-in for the Tencent GDT ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class SDKStatus {
    public static int getBuildInPluginVersion() { return 0; }
}
