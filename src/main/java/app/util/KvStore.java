/*
 * Wraps one private SharedPreferences file in static getters and putters. prefs() opens the file
 * from the app context holder when initialize hasn't run yet, so reads and writes work before any
 * explicit setup. Every put goes through apply, and Store offers putString as an instance method
 * over the same file.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.lifecycle.startup.AppContextHolder;

/** The app's static key/value store over SharedPreferences. */
public final class KvStore {
    /**
     * Null until initialize runs, either called directly or on the first access through prefs().
     */
    private static SharedPreferences store;

    public static void initialize(Context context) {
        // Taking the application context keeps no Activity or Service alive through this static
        // field.
        store = context.getApplicationContext().getSharedPreferences("kv_store", Context.MODE_PRIVATE);
    }

    public static Store getStore() {
        return STORE;
    }

    /**
     * Synchronized so that two threads making their first access don't both run the lazy
     * initialize.
     */
    private static synchronized SharedPreferences prefs() {
        if (store == null) initialize(AppContextHolder.getContext());
        return store;
    }

    public static int getInt4(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt3(String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after this already sees the new value.
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static long getLong4(String key, long defValue) {
        return getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putLong3(String key, long value) {
        putLong(key, value);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static String getString4(String key, String defValue) {
        return getString(key, defValue);
    }

    public static void putString3(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static boolean getBoolean3(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putBoolean3(String key, boolean value) {
        putBoolean(key, value);
    }

    /**
     * One shared instance; getStore returns this same Store on every call.
     */
    private static final Store STORE = new Store();

    /** Instance view of the store. */
    public static final class Store {
        /**
         * Writes through putString3, so the value lands in the same preferences file as the static
         * methods use.
         */
        public void putString(String key, String value) {
            putString3(key, value);
        }
    }
}
