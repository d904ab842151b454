// Stand-in for the Kuaishou SDK class SdkConfigs (only the members the tree uses).
package com.kwad.sdk.core.config;

public class SdkConfigs {
    public static Object fullTkEnabled;
    public static Object obiwanEnable;
}
