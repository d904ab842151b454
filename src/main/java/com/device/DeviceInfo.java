package com.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;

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

    /** The serial the system gave before Android O. */
    @SuppressWarnings("deprecation")
    public static String getLegacyDeviceIdentifier() { return Build.SERIAL == null || Build.UNKNOWN.equals(Build.SERIAL) ? "" : Build.SERIAL; }

    public static String getHardwareName() { return Build.HARDWARE; }

    public static String getBrand() { return Build.BRAND; }

    public static String getBuildId() { return Build.ID; }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getSerialNumber() {
        try {
            return Build.getSerial();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** A system property (android.os.SystemProperties), "" when it can't be read. */
    public static String getSystemProperty(String key) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }

    /** When the device last booted, in seconds since the epoch. */
    public static String getBootTimeOffset() { return String.valueOf((System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000); }
}
