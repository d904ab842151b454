package com.qq.e.comm.constants;

/** Stand-in for the Tencent GDT ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class CustomPkgConstants {
    public static String getADActivityName() { return "com.qq.e.ads.ADActivity"; }
    public static String getPortraitADActivityName() { return "com.qq.e.ads.PortraitADActivity"; }
    public static String getLandscapeADActivityName() { return "com.qq.e.ads.LandscapeADActivity"; }
    public static String getDownLoadServiceName() { return "com.qq.e.comm.DownloadService"; }
    public static String getAssetPluginXorKey() { return ""; }
}
