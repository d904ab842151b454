// Stand-in for the Kuaishou SDK class DeviceUtils (only the members the tree uses).
package com.kwad.sdk.utils;

/**
 * Only getOsVersion reads the device, giving its SDK level; the rest return null or zero.
 */
public class DeviceUtils {
    public static int getCpuCount() {return 0;}
    public static String getCpuName() {return null;}
    public static java.util.List<String> getInstalledPackageNames(android.content.Context a0) {return null;}
    public static String getLanguage() {return null;}
    public static String getLocale() {return null;}
    public static String getManufacturer() {return null;}
    public static String getModel() {return null;}
    public static int getOsVersion() {return android.os.Build.VERSION.SDK_INT;}
    public static String getRegion() {return null;}
    public static int getScreenHeight(android.content.Context a0) {return 0;}
    public static int getScreenWidth(android.content.Context a0) {return 0;}
}
