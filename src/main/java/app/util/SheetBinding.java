/*
 * Static access to one private SharedPreferences file, opened by init, which must run before any
 * other method because each dereferences prefs. Scalar getters and setters join two key parts with
 * buildKey. Map helpers store JSON text under a single name. Scalar writes use commit, which
 * blocks until written. putMap, putStringSet and clear use apply, which writes asynchronously.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.d.wa.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SheetBinding {

    private static SharedPreferences prefs;
    public static void setBoolean(String key, String key2, boolean value) {
        prefs.edit().putBoolean(buildKey(key, key2), value).commit();
    }

    /**
     * If building the JSON throws, the trace is printed and apply still runs on an editor with no
     * change. A value that is itself a Map becomes a nested JSON object, which getNestedMap can
     * read back.
     */
    public static <K, V> void putMap(String name, Map<K, V> m) {
        SharedPreferences.Editor edit = prefs.edit();
        try {
            edit.putString(name, new JSONObject(m).toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        edit.apply();
    }

    public static void remove(String key, String key2) {
        prefs.edit().remove(buildKey(key, key2)).commit();
    }

    /**
     * The argument is JSON text, not a preference name. On malformed input, the entries read
     * before the failure are returned, possibly none.
     */
    public static HashMap<String, String> parseStringMap(String name) {
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            JSONObject jSONObject = new JSONObject(name);

            Iterator<String> it = jSONObject.keys();
            while (it.hasNext()) {
                String next = it.next();
                hashMap.put(next, jSONObject.getString(next));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return hashMap;
    }

    public static String getString(String key, String key2, String defaultValue) {
        return prefs.getString(buildKey(key, key2), defaultValue);
    }

    public static void putString(String key, String key2, String value) {
        prefs.edit().putString(buildKey(key, key2), value).commit();
    }

    public static long getLong(String key, String key2, long defaultValue) {
        return prefs.getLong(buildKey(key, key2), defaultValue);
    }

    /**
     * Returns null when nothing is stored or the stored string is empty. Otherwise, each top-level
     * value is read as a string and parsed as a flat object, so {"a":{"x":"1"}} yields a map from
     * a to a map from x to 1.
     */
    public static HashMap<String, HashMap<String, String>> getNestedMap(String name) {
        String json = prefs.getString(name, "");

        if (json.length() > 0) {
            HashMap<String, HashMap<String, String>> hashMap = new HashMap<>();
            try {
                JSONObject jSONObject = new JSONObject(json);

                Iterator<String> it = jSONObject.keys();
                while (it.hasNext()) {
                    String next = it.next();

                    hashMap.put(next, parseStringMap(jSONObject.getString(next)));
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            return hashMap;
        }
        return null;
    }

    /**
     * The returned set may be the one held by SharedPreferences, so callers should copy it before
     * modifying.
     */
    public static Set<String> getStringSet(String name, Set<String> set) {
        return prefs.getStringSet(name, set);
    }

    public static void putStringSet(String name, Set<String> set) {
        prefs.edit().putStringSet(name, set).apply();
    }

    public static void putInt(String key, String key2, int value) {
        prefs.edit().putInt(buildKey(key, key2), value).commit();
    }

    public static void putFloat(String key, String key2, float value) {
        prefs.edit().putFloat(buildKey(key, key2), value).commit();
    }

    public static boolean getBoolean(String key, String key2, boolean defaultValue) {
        return prefs.getBoolean(buildKey(key, key2), defaultValue);
    }

    public static void init(Context context) {
        // Only the first call opens the file; contexts passed to later calls are ignored.
        if (prefs == null) {
            prefs = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, 64), Context.MODE_PRIVATE);
        }
    }

    public static void putLong(String key, String key2, long value) {
        prefs.edit().putLong(buildKey(key, key2), value).commit();
    }

    public static float getFloat(String key, String key2, float defaultValue) {
        return prefs.getFloat(buildKey(key, key2), defaultValue);
    }

    public static int getInt(String key, String key2, int defaultValue) {
        return prefs.getInt(buildKey(key, key2), defaultValue);
    }

    private static String buildKey(String key, String key2) {
        // Plain concatenation, so ("ab", "c") and ("a", "bc") address the same entry "abc".
        return key + key2;
    }

    public static boolean contains(String key, String key2) {
        return prefs.contains(buildKey(key, key2));
    }

    public static void clear() {
        prefs.edit().clear().apply();
    }
}
