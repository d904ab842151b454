/*
 * Reads a string or int field from a JSONObject. When the key is absent, or its value cannot be
 * converted, the caller's default is returned instead of a JSONException.
 */
package app.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description Json数据处理类
 */

public final class JsonUtils {

  private JsonUtils() {

  }

  public static String getString(JSONObject json, String key, String defaultStr) {

    String value = defaultStr;
    if (json.has(key)) {
      try {
        value = json.getString(key);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    return value;
  }

  /**
   * getInt also accepts numeric strings, so "42" gives 42, while "abc" prints a trace and keeps
   * defaultInt.
   */
  public static int getInt(JSONObject json, String key, int defaultInt) {

    int result = defaultInt;
    if (json.has(key)) {
      try {
        result = json.getInt(key);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    return result;
  }
}
