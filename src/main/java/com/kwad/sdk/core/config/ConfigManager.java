/*
 * Keeps a static registry of ConfigItem objects grouped by key and moves their values between two
 * places: a JSON object passed to applyJson, and one SharedPreferences store written by saveAll
 * and read by loadAll or loadItem. Each bulk pass walks only the keys in itemsByKey at that
 * moment, so items must be registered before the pass that should reach them. The preferences
 * handle is opened lazily and cached in a static field shared by all paths.
 */
package com.kwad.sdk.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.PrefsUtil;
import com.strings.decoder.StringDecoder;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class ConfigManager {
  /**
   * Several items may share one key; the concurrent map and copy-on-write sets let passes iterate
   * while other threads register.
   */
  public static final Map<String, Set<ConfigItem>> itemsByKey = new ConcurrentHashMap<>();
  /**
   * Null until the first getPreferences call, then reused.
   */
  private static SharedPreferences preferences = null;

  private static SharedPreferences getPreferences() {
    if (preferences == null) {
      preferences = PrefsUtil.getSharedPreferences(StringDecoder.decode(new byte[]{}, 200));
    }
    return preferences;
  }

  public static <T> void register(@NonNull ConfigItem<T> configItem) {
    String key = configItem.getKey();
    // Items with a null or empty key are dropped and never saved, loaded or parsed.
    if (TextUtils.isEmpty(key)) {
      return;
    }
    Set<ConfigItem> configItemSet = getItemSet(key);
    if (configItemSet == null) {
      configItemSet = new CopyOnWriteArraySet<>();
      itemsByKey.put(key, configItemSet);
    }
    // The set ignores an equal item, so registering the same item twice keeps one entry.
    configItemSet.add(configItem);
  }

  @WorkerThread
  public static synchronized void saveAll(Context context) {
    try {
      SharedPreferences pref = getPreferences();
      if (pref != null) {
        SharedPreferences.Editor editor = pref.edit();
        writeToEditor(editor);
        // commit writes synchronously, hence the worker-thread marking; any failure, including one
        // from an item's saveToEditor, is reported instead of thrown.
        editor.commit();
      }
    } catch (Throwable e) {
      ServiceProvider.reportSdkCaughtException(e);
    }
  }

  @WorkerThread
  public static synchronized void loadAll(Context context) {
    // Unlike saveAll, failures are caught per item in readFromPreferences, so one failing item
    // does not stop the rest from loading.
    SharedPreferences pref = getPreferences();
    if (pref != null) {
      readFromPreferences(pref);
    }
  }

  @Nullable
  private static Set<ConfigItem> getItemSet(String key) {
    if (!TextUtils.isEmpty(key)) {
      return itemsByKey.get(key);
    } else {
      return null;
    }
  }

  public static void applyJson(JSONObject json) {
    if (json == null) {
      return;
    }

    Iterator<String> keyIt = itemsByKey.keySet().iterator();
    while (keyIt.hasNext()) {
      String itemKey = keyIt.next();
      Set<ConfigItem> items = itemsByKey.get(itemKey);

      // A key is applied only when the JSON has an entry for it, and each item then reads from the
      // whole object; with {"a":1} and keys a and b, only items under a parse.
      if (items != null && !items.isEmpty() && json.has(itemKey)) {
        for (ConfigItem ki : items) {
          if (ki != null) {
            ki.parseJson(json);
          }
        }
      }
    }
  }


  private static void writeToEditor(SharedPreferences.Editor editor) {
    if (editor == null) {
      return;
    }
    Iterator<String> it = itemsByKey.keySet().iterator();
    while (it.hasNext()) {
      String key = it.next();
      Set<ConfigItem> configItemSet = itemsByKey.get(key);
      if (configItemSet == null || configItemSet.isEmpty()) {
        continue;
      }
      for (ConfigItem item : configItemSet) {
        if (item != null) {
          item.saveToEditor(editor);
        }
      }
    }
  }

  private static void readFromPreferences(SharedPreferences pref) {
    if (pref == null) {
      return;
    }
    Iterator<String> it = itemsByKey.keySet().iterator();
    while (it.hasNext()) {
      String key = it.next();
      Set<ConfigItem> configItemSet = itemsByKey.get(key);
      if (configItemSet == null || configItemSet.isEmpty()) {
        continue;
      }
      for (ConfigItem item : configItemSet) {
        if (item != null) {
          try {
            item.loadFromPreferences(pref);
          } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
          }
        }
      }
    }
  }

  /**
   * Loads one item whether or not it is registered, from the same cached preferences as loadAll.
   */
  public static void loadItem(Context context, ConfigItem<?> item) {
    if (item == null) {
      return;
    }
    SharedPreferences pref = getPreferences();
    if (pref == null) {
      return;
    }
    try {
      item.loadFromPreferences(pref);
    } catch (Exception e) {
      Logger2.printStackTraceOnly(e);
    }
  }
}
