// Stand-in for the Kuaishou SDK class ServiceProvider (only the members the tree uses).
package com.kwad.sdk.service;

public class ServiceProvider {
    public static <T> T get(Class<T> a0) {return null;}
    public static android.content.Context getAppContext() {return null;}
    public static android.content.Context getContext() {return null;}
    public static void reportSdkCaughtException(Throwable a0) {}
}
