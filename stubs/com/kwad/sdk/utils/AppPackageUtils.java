// Stand-in for the Kuaishou SDK class AppPackageUtils (only the members the tree uses).
package com.kwad.sdk.utils;

public class AppPackageUtils {
    public static void installApk(Object a0, com.kwad.sdk.utils.AppPackageUtils.InstallCallback a1) {}
    public static boolean isAppInstalled(android.content.Context a0, String a1) {return false;}
    public static class InstallCallback {
        public void onFailure(Throwable a0) {}
        public void onSuccess() {}
    }
}
