/*
 * Turns event data into string maps and sends it through EventDispatcher, with SdkManager's
 * application as the context. Each reporting method catches any Throwable and prints it, so a
 * failure never reaches the caller. reportConfigEvent attaches four ConfigManager values when the
 * name equals one decoded event name, and sends the bare name for anything else.
 */
package com.adsdk.bridge;

import android.text.TextUtils;

import com.welsaza.common.ConfigManager;

import java.util.HashMap;
import java.util.Map;

import ads.sdk.internal.launch.SdkManager;
import app.sdk.event.EventDispatcher;

public final class StatsReporter {
    private StatsReporter() {}
	private static boolean initialized = false;
	
    public static void reportEvent(String eventName, Map<String, Object> eventData) {
        try {
            // A null eventData leaves this map empty, and the event is still sent.
            HashMap<String, String> dataMap = new HashMap<>();
            if (eventData != null) {
                for (String key : eventData.keySet()) {
                    // Values are stringified by concatenation, so a null value becomes "null" and
                    // numbers use their toString form; keys are copied as they are.
                    String value = "" + eventData.get(key);
                    dataMap.put(key, value);
                }
            }
            EventDispatcher.getInstance().event(SdkManager.getInstance().getApplication(), eventName, dataMap);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
	
	public static void checkInitFlag() {
        boolean flag = initialized;
    }
	
    public static void reportConfigEvent(String eventName) {
        try {
            // TextUtils.equals accepts null, so a null name takes the plain path at the bottom.
            if (TextUtils.equals(eventName, sdk.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[]{}, 80))) {
                HashMap<String, String> dataMap = new HashMap<>();
                // Each of the four entries pairs a decoded key with the ConfigManager value looked
                // up under a separate decoded name.
                String firstKey = sdk.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[]{}, 66);
                String firstValue = ConfigManager.getValue(com.codec.text.StringDecoder.decode(new byte[]{}, 58));
                dataMap.put(firstKey, firstValue);
                String secondKey = com.codec.text.StringDecoder.decode(new byte[]{}, 175);
                String secondValue = ConfigManager.getValue(sdk.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[]{}, 201));
                dataMap.put(secondKey, secondValue);
                String thirdKey = com.codec.text.StringDecoder.decode(new byte[]{}, 41);
                String thirdValue = ConfigManager.getValue(com.codec.text.StringDecoder.decode(new byte[]{}, 63));
                dataMap.put(thirdKey, thirdValue);
                String fourthKey = com.codec.text.StringDecoder.decode(new byte[]{}, 75);
                String fourthValue = ConfigManager.getValue(sdk.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[]{}, 3));
                dataMap.put(fourthKey, fourthValue);
                EventDispatcher.getInstance().event(SdkManager.getInstance().getApplication(), eventName, dataMap);
                // Returning here stops the event from also being sent through the no-data call
                // below.
                return;
            }
            // Names other than the matched one are sent without any data map.
            EventDispatcher.getInstance().event(SdkManager.getInstance().getApplication(), eventName);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
    
    public static void reportEventRaw(String eventName, HashMap<String, String> eventData) {
        try {
            // The caller's map is passed on unchanged, with no copying or string conversion.
            EventDispatcher.getInstance().event(SdkManager.getInstance().getApplication(), eventName, eventData);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
