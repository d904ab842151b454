/*
 * Collects set-up values as text in a static map, and offers two helpers: one reads a map entry as
 * text, the other formats a time. Each setter stores String.valueOf of its argument, so a null
 * argument is kept as the text "null".
 */
package com.runtime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Runtime settings helpers: a map value as text ("" when absent) and a time formatted by a pattern; the set-up overrides. */
public final class RuntimeConfig {
    private static final Map<String, String> OVERRIDES = new HashMap<>();

    private RuntimeConfig() {
    }

    public static void setLogLevel(int value) {
        // setLogLevel(3) stores "3" under "logLevel".
        OVERRIDES.put("logLevel", String.valueOf(value));
    }

    public static void setAnalyticsUrl(String value) {
        OVERRIDES.put("analyticsUrl", String.valueOf(value));
    }

    public static void setDeviceId(String value) {
        OVERRIDES.put("deviceId", String.valueOf(value));
    }

    public static void setChannel(String value) {
        OVERRIDES.put("channel", String.valueOf(value));
    }

    public static void setStoreName(String value) {
        OVERRIDES.put("storeName", String.valueOf(value));
    }

    public static void setCountryCode(String value) {
        OVERRIDES.put("countryCode", String.valueOf(value));
    }

    public static void setBuildNumber(String value) {
        OVERRIDES.put("buildNumber", String.valueOf(value));
    }

    public static void setUserAgent(String value) {
        OVERRIDES.put("userAgent", String.valueOf(value));
    }

    public static void setPackageName(String value) {
        OVERRIDES.put("packageName", String.valueOf(value));
    }

    public static void setLanguageCode(String value) {
        OVERRIDES.put("languageCode", String.valueOf(value));
    }

    public static void setAppVersion(String value) {
        OVERRIDES.put("appVersion", String.valueOf(value));
    }

    public static String getMapValue(Map map, String key) {
        // A null map or a missing key both give ""; for a map {a=5}, the key "a" gives "5".
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static String formatTime(long millis, String pattern) {
        try {
            // Locale.US keeps digits and month names the same on every device locale; the device's
            // default time zone still applies.
            return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
        } catch (IllegalArgumentException e) {
            // A pattern the formatter rejects falls back to the raw number, so 1000 becomes
            // "1000".
            return String.valueOf(millis);
        }
    }
}
