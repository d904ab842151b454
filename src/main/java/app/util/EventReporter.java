/*
 * Sends analytics events through AdManager.configHolder.logEvent under a decoded event key, and
 * does nothing while configHolder is null. reportWithParams adds the event name to a map the
 * caller supplies. reportEvent builds a fresh map with the name and a "1" or "0" flag taken from
 * NativeAdBridge.isListed.
 */
package app.util;

import android.content.Context;

import app.ad.AdManager;

import com.adsdk.bridge.NativeAdBridge;
import com.strings.codec.StringDecoder;

import java.util.HashMap;

public class EventReporter {

  public static void reportWithParams(Context context, String eventName,
      HashMap<String, String> params) {
    // The caller's map is modified in place. A null map throws NullPointerException only when
    // configHolder is set.
    if (AdManager.configHolder != null) {
      //当前事件信息
      params.put(StringDecoder.decode(new byte[]{} , 247), eventName);

      AdManager.configHolder.logEvent(context,
          StringDecoder.decode(new byte[]{} , 123),
          params);
    }
  }

  public static void reportEvent(Context context, String eventName) {
    // Evaluated before the configHolder check, so isListed runs even when nothing is logged.
    boolean InList = NativeAdBridge.isListed(eventName);
    if (AdManager.configHolder != null) {
      HashMap<String, String> params = new HashMap<>();
      params.put(StringDecoder.decode(new byte[]{} ,
          134), eventName);
      params.put(StringDecoder.decode(new byte[]{} , 242),
          InList ? 1 + "" : 0 + "");

      AdManager.configHolder.logEvent(context,
          app.crypt.StringDecoder.decrypt2(new byte[]{} ,
          9), params);
    }
  }
}
