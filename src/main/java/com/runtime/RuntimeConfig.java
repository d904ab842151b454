package com.runtime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/** Runtime settings helpers: a map value as text ("" when absent) and a time formatted by a pattern. */
public final class RuntimeConfig {
    private RuntimeConfig() {
    }

    public static String getMapValue(Map map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static String formatTime(long millis, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
        } catch (IllegalArgumentException e) {
            return String.valueOf(millis);
        }
    }
}
