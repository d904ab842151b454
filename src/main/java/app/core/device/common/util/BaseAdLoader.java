/*
 * Reads a system property by reflection on the platform's hidden properties class.
 */
package app.core.device.common.util;

import java.lang.reflect.Method;

/** Reads android.os.SystemProperties (hidden API) by reflection; "" when absent or unreadable. */
public final class BaseAdLoader {
    private BaseAdLoader() {
    }

    public static String getSystemProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
