/*
 * Static facade that forwards named events and payment records to the EventManager2 singleton.
 * Events come either with one dynamic parameter string or with a fixed parameter map. The map can
 * be given directly or parsed from a JSON object whose top-level entries all become strings. Pay
 * calls pass their arguments through unchanged, in the same order.
 */
package com.soltezo;

import android.text.TextUtils;

import java.util.HashMap;

import analytics.bridge.EventManager2;

import org.json.JSONArray;
import org.json.JSONObject;

/** Static entry points to send analytics events (single-param, JSON, pay). */
public final class StatsFacade {

    private StatsFacade() {
    }


    /**
     * 事件上报的时候按照动态参数进行上报
     */
    public static void event2(String eventName, String param) {
        // The parameter string is passed through without parsing.
        EventManager2.getInstance().event(eventName, param);
    }


    /**
     * 支付事件
     */
    public static void payDetailed(double sdkId, String id, int price, double tag, int stamp) {
        // All five arguments are forwarded positionally without conversion.
        EventManager2.getInstance().pay(sdkId, id, price, tag, stamp);
    }

    /**
     * 支付事件
     */
    public static void pay2(double sdkId, double money, int type) {
        EventManager2.getInstance().pay(sdkId, money, type);
    }

    public static native void noWkHyJRIRqGq();

    /**
     * 事件上报的时候按照固定参数进行上报
     *
     * @param paramJson json 类型的参数
     */
    public static void eventWithJson(String eventName, String paramJson) {
        // A parse failure still sends the event, with an empty or partly filled map.
        HashMap<String, String> params = parseJsonParams(paramJson);
        EventManager2.getInstance().event(eventName, params);
    }

    /**
     * Null or empty input gives an empty map. getString turns non-string values into text, so
     * {"lv":3,"ok":true} becomes {lv=3, ok=true} as strings. An empty object makes names() return
     * null, and the resulting exception is caught, so the map stays empty. On any other exception,
     * entries already added are kept.
     */
    private static HashMap<String, String> parseJsonParams(String paramJson) {
        HashMap<String, String> map = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(paramJson)) {
                JSONObject paramJsonObject = new JSONObject(paramJson);
                JSONArray jsonArray = paramJsonObject.names();
                for (int index = 0; index < jsonArray.length(); ++index) {
                    map.put(jsonArray.getString(index), paramJsonObject.getString(jsonArray.getString(index)));
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return map;
    }

    /**
     * 事件上报的时候按照固定参数进行上报
     */
    public static void eventWithParams(String eventName, HashMap<String, String> params) {
        // The map is handed over as is, without the JSON parsing step.
        EventManager2.getInstance().event(eventName, params);
    }

}
