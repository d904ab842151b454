/*
 * Keeps device ids and switches as values in one private preferences file, and reads live device
 * and package facts from the system. Every preference read and write goes through context(), so
 * AppState.getApplication() must return the application before any call. Writes use apply(), so a
 * later read in the same process sees the new value at once, even before it reaches disk. The
 * string getters default to "" and the debug switch defaults to 0. The live lookups turn a failed
 * or missing system answer into "" or 0 instead of throwing.
 */
package com.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import app.activity.stack.AppState;
import java.util.UUID;

/**
 * The device ids and switches the app keeps (OAID, IMEI, vendor id, app key, channel, debug mode), stored in
 * preferences so the hidden settings screen can show and override them, plus read-only facts about the device.
 */
public class DeviceSettings {
    /**
     * The preferences file name; renaming it loses access to every value stored under the old
     * name.
     */
    private static final String PREFS = "device_settings";

    protected DeviceSettings() {
    }

    /**
     * Package-visible so subclasses in this package, such as DeviceInfo, use the same application
     * context.
     */
    static Context context() { return AppState.getApplication(); }

    /**
     * Looked up on each call; the framework hands out one shared instance per file name, so all
     * readers and writers see the same values.
     */
    private static SharedPreferences prefs() { return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE); }

    /**
     * def is returned only when the key is absent; a stored "" comes back as "".
     */
    public static String getString(String key, String def) { return prefs().getString(key, def); }

    protected static void put(String key, String value) { prefs().edit().putString(key, value).apply(); }

    public static String getStoredString2() { return getString("imei", ""); }
    public static void storeValue3(String v) { put("imei", v); }

    public static String getStoredText() { return getString("android_id", ""); }
    public static void putStoredValueTwo(String v) { put("android_id", v); }

    public static String getStoredKey() { return getString("oaid_mode", ""); }
    public static void logError(String v) { put("oaid_mode", v); }

    public static String getStoredAppId() { return getString("app_id", ""); }
    public static void logInfo(String v) { put("app_id", v); }

    public static String getStoredVendorId() { return getString("vendor_id", ""); }
    public static void saveVendorId(String v) { put("vendor_id", v); }

    public static String getStoredOaid() { return getString("oaid_source", ""); }
    public static void storeValue(String v) { put("oaid_source", v); }

    public static String getStoredOaid2() { return getString("oaid_source2", ""); }
    public static void storeValue2(String v) { put("oaid_source2", v); }

    public static String getStoredHwId() { return getString("hw_id", ""); }
    public static void storeDeviceKey(String v) { put("hw_id", v); }

    public static String getStoredValueThree() { return getString("app_key", ""); }
    public static void storeAppKey(String v) { put("app_key", v); }

    public static String getGuardedStoredValue() { return getString("oaid", ""); }
    public static void saveOaid(String v) { put("oaid", v); }

    /** 1 = debug mode (no upload, no network), 0 = normal. */
    public static int getPreferenceInt() { return prefs().getInt("debug_mode", 0); }
    /**
     * Stored as an int, so reading "debug_mode" through getString would throw ClassCastException.
     */
    public static void setPreferenceInt(int v) { prefs().edit().putInt("debug_mode", v).apply(); }

    /** The stored IMEI, else the system's Android id. */
    @SuppressLint("HardwareIds")
    public static String getDeviceIdentifier2() {
        // The stored IMEI takes priority over the system id.
        String imei = getStoredString2();
        // An empty stored value counts as unset, so storing "" makes the Android id the result
        // again.
        if (!imei.isEmpty()) return imei;
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null from the system becomes "", so callers never get null.
        return id == null ? "" : id;
    }

    /**
     * With brand "B", model "M" and release "14", this gives "B M Android 14".
     */
    public static String getDeviceInfo() { return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE; }

    public static String getCachedImei() { return getStoredString2(); }

    /**
     * Read only here: the result is whatever was last put under "serial", else "".
     */
    public static String getStoredDeviceSerial() { return getString("serial", ""); }

    /**
     * Created once and then persisted, so later calls return the same random id.
     */
    public static String getOrCreateUuid2() {
        String uuid = getString("uuid", "");
        // The assignment inside the call stores the new id and also keeps it for the return.
        if (uuid.isEmpty()) put("uuid", uuid = UUID.randomUUID().toString());
        return uuid;
    }

    public static String getDeviceSummary() {
        // With manufacturer "X", device "d", hardware "h" and SDK 34, this gives "X/d/h sdk 34".
        return Build.MANUFACTURER + "/" + Build.DEVICE + "/" + Build.HARDWARE + " sdk " + Build.VERSION.SDK_INT;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getMacAddress() {
        // Any RuntimeException from the Wi-Fi service, a SecurityException for example, ends up as
        // "".
        try {
            WifiManager wifi = (WifiManager) context().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mac = wifi == null ? null : wifi.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The channel named in the manifest's meta-data "CHANNEL", else the stored one. */
    public static String getChannelName() {
        // The manifest value takes priority over the stored "channel" value.
        try {
            ApplicationInfo info = context().getPackageManager().getApplicationInfo(context().getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            // Meta-data can hold a number rather than text, so String.valueOf is used: a CHANNEL
            // of 100 gives "100".
            if (channel != null) return String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return getString("channel", "");
    }

    private static PackageInfo packageInfo() {
        try {
            // Flags 0 request only the basic package info, which is enough for the version fields.
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Callers treat null as unknown and return "" or 0.
            return null;
        }
    }

    public static String getAppVersionName() {
        PackageInfo info = packageInfo();
        // versionName can be absent from the manifest, so a null becomes "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static long getVersionCode() {
        PackageInfo info = packageInfo();
        // getLongVersionCode joins the major and minor version codes, and it needs API 28 or
        // later.
        return info == null ? 0 : info.getLongVersionCode();
    }
}
