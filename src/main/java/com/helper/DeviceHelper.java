package com.helper;

/** URL helpers of the attribution sync. */
public final class DeviceHelper {
    private DeviceHelper() {
    }

    /** The base and the path joined with exactly one '/'. */
    public static String joinUrl(String base, String path) {
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return path.startsWith("/") ? base + path : base + "/" + path;
    }
}
