/*
 * Each method passes its key and its value or default unchanged to the matching typed getter or
 * setter of app.util.PrefsHelper. Both classes therefore read and write the same stored entries.
 */
package sdk.ads.common.base.util;

/** The app's preference store (app.util.PrefsHelper) under the names the attribution plugin uses. */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static int getInt4(String key, int defaultValue) { return app.util.PrefsHelper.getInt(key, defaultValue); }

    public static void putInt3(String key, int value) { app.util.PrefsHelper.putInt(key, value); }

    public static boolean getBoolean3(String key, boolean defaultValue) { return app.util.PrefsHelper.getBoolean(key, defaultValue); }

    public static void putBoolean3(String key, boolean value) { app.util.PrefsHelper.putBoolean(key, value); }

    public static void putString3(String key, String value) { app.util.PrefsHelper.putString(key, value); }
}
