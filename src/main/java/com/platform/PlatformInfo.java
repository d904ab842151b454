package com.platform;

import com.device.DeviceInfo;

/** The device ids and stored values as the attribution plugin reads and writes them; the store is DeviceSettings'. */
public final class PlatformInfo extends DeviceInfo {
    private PlatformInfo() {
    }

    public static String getStringValue(String key, String defaultValue) { return getString(key, defaultValue); }

    public static void putJsonValue(String key, String value) { put(key, value); }

    public static String getStoredValueOne() { return getStoredAppId(); }

    public static String getStoredConfig() { return getStoredHwId(); }
}
