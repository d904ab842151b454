package com.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;

/** The device facts and ids as the analytics and ad code read them; the stored values are DeviceSettings'. */
public class DeviceInfo extends DeviceSettings {
    protected DeviceInfo() {
    }

    /** The id sent as the device's own: the stored IMEI, else the Android id. */
    public static String getProviderIdentifier() { return getDeviceIdentifier2(); }

    public static String getCachedIdentifier() { return getGuardedStoredValue(); }

    public static String getStoredValueC() { return getStoredVendorId(); }

    public static String getDeviceIdOrDefault() {
        String id = getProviderIdentifier();
        return id.isEmpty() ? getOrCreateUuid2() : id;
    }

    @SuppressLint("MissingPermission")
    public static String getWifiSsid() {
        try {
            WifiManager wifi = (WifiManager) context().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String ssid = wifi == null ? null : wifi.getConnectionInfo().getSSID();
            return ssid == null ? "" : ssid.replace("\"", "");
        } catch (RuntimeException e) {
            return "";
        }
    }
}
