// Stand-in for the Kuaishou SDK class InstallTextHelper (only the members the tree uses).
package com.kwad.sdk.install.cache;

public class InstallTextHelper {
    public static CharSequence getCancelText() {return null;}
    public static CharSequence getInstallText() {return null;}
    public static String getInstallTips(com.kwad.sdk.core.response.model.AdInfo a0) {return null;}
}
