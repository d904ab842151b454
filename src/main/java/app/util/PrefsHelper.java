/*
 * Wraps one MMKV store, opened under a fixed ID in multi-process mode, behind static typed getters
 * and setters, plus three overloads that reach any store by name. init must come before any store
 * access, since MMKV needs initialize first. On its first call init sets up MMKV if no root
 * directory exists and runs the legacy import. It calls DayTracker's init on every call. No
 * accessor caches an instance; each one reopens the store through getStore.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.text.StringCodec;
import com.d.wa.StringDecoder;
import com.tencent.mmkv.MMKV;

public final class PrefsHelper {

    /**
     * Derived once at class load by unmask with key 29; new String decodes the bytes with the
     * platform default charset.
     */
    private static final String prefsName = new String(unmask(new byte[]{}, Integer.valueOf(29)));
    /**
     * Set at the end of init; it guards only the MMKV setup and the migration, not the DayTracker
     * call.
     */
    private static boolean initialized;

    private PrefsHelper() {}

    public static void putString(final String key, final String value) {
        getStore().putString(key, value);
    }

    public static void putFloat(final String key, final float value) {
        getStore().putFloat(key, value);
    }

    public static void putLong(final String key, final long value) {
        getStore().putLong(key, value);
    }

    public static void init(Context context) {
        if (!initialized) {
            // Skips MMKV.initialize when a root directory is already set, so MMKV is not
            // initialized a second time.
            if (TextUtils.isEmpty(MMKV.getRootDir())) {
                MMKV.initialize(context);
            }
            // Must follow initialization because migrateLegacy reads and writes MMKV stores.
            migrateLegacy(context);
        }
        // Sits outside the guard, so every call to init runs the tracker's init again.
        DayTracker.getTracker().init();
        initialized = true;
    }

    public static long getLong(final String key, final long defaultValue) {
        return getStore().getLong(key, defaultValue);
    }

    public static int getInt(final String key, final int defaultValue) {
        return getStore().getInt(key, defaultValue);
    }

    public static boolean getBoolean(final String key, final boolean defaultValue) {
        return getStore().getBoolean(key, defaultValue);
    }

    /**
     * MULTI_PROCESS_MODE lets several processes of the app open this same store ID and see each
     * other's writes.
     */
    public static MMKV getStore() {
        return MMKV.mmkvWithID(prefsName, MMKV.MULTI_PROCESS_MODE);
    }

    public static void putInt(final String key, final int value) {
        getStore().putInt(key, value);
    }

    public static void remove(String key) {
        getStore().remove(key);
    }

    public static boolean contains(String key) {
        return getStore().contains(key);
    }

    public static String getString(final String key, final String defaultValue) {
        return getStore().getString(key, defaultValue);
    }

    // Reverses the chained XOR over the bytes; the first byte is XORed with the key.
    private static byte[] unmask(byte[] data, Integer key) {
        if (data.length == 0) return data; // the hidden bytes are not in this tree
        // Walks from the end so each byte is XORed with its still-masked predecessor; for data {5,
        // 6} and key 29, data[1] becomes 6^5 = 3, then data[0] becomes 29^5 = 24, giving {24, 3}.
        for (int i = data.length - 1; i > 0; i--) {
            data[i] ^= data[i - 1];
        }
        byte first = data[0];
        // byteValue keeps only the low eight bits of the key.
        data[0] = (byte) (key.byteValue() ^ first);
        return data;
    }

    public static float getFloat(final String key, final float defaultValue) {
        return getStore().getFloat(key, defaultValue);
    }

    /**
     * These named overloads bypass prefsName and open the store called name, also in multi-process
     * mode.
     */
    public static String getString(final String name, final String key, final String defaultValue) {
        return MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE).getString(key, defaultValue);
    }

    public static void putString(final String name, final String key, final String value) {
        MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE).putString(key, value);
    }

    public static void setBoolean(final String name, final String key, final boolean value) {
        MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE).putBoolean(key, value);
    }

    public static void putBoolean(final String key, final boolean value) {
        getStore().putBoolean(key, value);
    }

    public static void clearAll() {
        getStore().clearAll();
    }

    // One-time import of older stored values into this store.
    private static void migrateLegacy(Context context) {
        // Proceeds only when an int entry in this store is 0 and a boolean entry is false.
        if (getInt(StringDecoder.decode(new byte[]{}, 29), 0) == 0 && !getBoolean(StringCodec.decode(new byte[]{}, 172), false)) {
            // Picks the source: if an int in the default MMKV store is 0, only a single int is
            // copied over from that store; otherwise every entry of a SharedPreferences file is
            // imported.
            if (MMKV.defaultMMKV().getInt(StringCodec.decode(new byte[]{}, 209), 0) == 0) {
                int legacy = MMKV.defaultMMKV().getInt(StringDecoder.decode(new byte[]{}, 97), 0);
                putInt(StringDecoder.decode(new byte[]{}, 76), legacy);
            } else {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences legacy = context.getSharedPreferences(StringCodec.decode(new byte[]{}, 25), 0);
                getStore().importFromSharedPreferences(legacy);
            }
            // Written after either branch, so a completion flag is stored whichever source was
            // used.
            putBoolean(StringDecoder.decode(new byte[]{}, 120), true);
        }
    }
}
