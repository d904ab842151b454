/*
 * Tracks daily show and close counts in one stored JSON record that shares a single lastTime.
 * recordShow and recordClose each read the record and bump their own counter when isSameDay says
 * the day is unchanged. Otherwise they restart their counter at 1, zero the other one, then save.
 * The two getters only parse and return a field, with no day check, so after a day change they
 * report the previous day's numbers until a record method runs.
 */
package com.kwad.components.ad.interstitial.impression;

import android.content.Context;
import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.crypt.StringDecoder;

import org.json.JSONObject;

/**
 * 展示与关闭的每日计数器，跨天时两个计数一起重置
 */
@KsJson
public class ShowCounter extends com.kwad.sdk.core.response.json.BaseJsonModel {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 172));

    /** 当日计数开始的时间戳 */
    public long lastTime = -1L;

    /** 当日展示次数 */
    public int dailyShowCount = 0;

    /** 当日关闭次数 */
    public int dailyCloseCount = 0;

    /** 记录一次展示 */
    public static void recordShow(Context context) {
        String json = PreferenceUtils.getShowCounter();
        ShowCounter counter = new ShowCounter();
        // With nothing stored, dailyCloseCount keeps its default of 0, so the first record holds
        // only this show.
        if (TextUtils.isEmpty(json)) {
            counter.dailyShowCount = 1;
            counter.lastTime = System.currentTimeMillis();
            PreferenceUtils.saveShowCounter(context, counter.toJson().toString());
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            counter.parseJson(obj);
            if (isSameDay(counter.lastTime, System.currentTimeMillis())) {
                counter.dailyShowCount++;
            } else {
                // Example: a record from yesterday with 5 shows and 2 closes, followed by a show
                // today, saves 1 show, 0 closes and lastTime set to now. Resetting both keeps the
                // pair describing the same day.
                counter.dailyShowCount = 1;
                counter.dailyCloseCount = 0;
                counter.lastTime = System.currentTimeMillis();
            }
            PreferenceUtils.saveShowCounter(context, counter.toJson().toString());
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    /** 记录一次关闭 */
    public static void recordClose(Context context) {
        String json = PreferenceUtils.getShowCounter();
        ShowCounter counter = new ShowCounter();
        // This mirrors the first-record case of recordShow, with only the close count starting at
        // 1.
        if (TextUtils.isEmpty(json)) {
            counter.dailyCloseCount = 1;
            counter.lastTime = System.currentTimeMillis();
            PreferenceUtils.saveShowCounter(context, counter.toJson().toString());
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            counter.parseJson(obj);
            if (isSameDay(counter.lastTime, System.currentTimeMillis())) {
                counter.dailyCloseCount++;
            } else {
                counter.dailyCloseCount = 1;
                // The show count must be zeroed as well, because lastTime now stands for both
                // counters.
                counter.dailyShowCount = 0;
                counter.lastTime = System.currentTimeMillis();
            }
            PreferenceUtils.saveShowCounter(context, counter.toJson().toString());
        } catch (Exception e) {
            // A failed parse is only logged and nothing is saved, so this close is not counted.
            Logger2.printStackTraceOnly(e);
        }
    }

    private static boolean isSameDay(long time1, long time2) {
        // A time of 0 or less never matches, so the -1 default always leads to a restart.
        // Otherwise the result is true only when dateFormat renders both times to equal strings.
        if (time1 <= 0 || time2 <= 0) return false;
        try {
            String date1 = dateFormat.format(new Date(time1));
            String date2 = dateFormat.format(new Date(time2));
            return date1.equals(date2);
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
        return false;
    }

    /** 获取已记录的展示次数（不校验日期） */
    public static int getShowCount() {
        String json = PreferenceUtils.getShowCounter();
        if (TextUtils.isEmpty(json)) return 0;
        ShowCounter counter = new ShowCounter();
        JSONObject obj;
        try {
            obj = new JSONObject(json);
            counter.parseJson(obj);
            // Returns the stored value even if it belongs to an earlier day. For example,
            // yesterday's 5 shows stay visible here until the next recordShow or recordClose.
            return counter.dailyShowCount;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
        return 0;
    }

    /** 获取已记录的关闭次数（不校验日期） */
    public static int getCloseCount() {
        String json = PreferenceUtils.getShowCounter();
        if (TextUtils.isEmpty(json)) return 0;
        ShowCounter counter = new ShowCounter();
        JSONObject obj;
        try {
            obj = new JSONObject(json);
            counter.parseJson(obj);
            return counter.dailyCloseCount;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
        return 0;
    }
}
