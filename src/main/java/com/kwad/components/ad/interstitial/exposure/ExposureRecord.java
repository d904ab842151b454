/*
 * Keeps a per-day exposure count as one JSON record in PreferenceUtils. recordExposure reads that
 * record, bumps or restarts the count and writes it back, while getCount only reads it. Day
 * boundaries come from isSameDay. The stored lastTime marks when the current count began, not the
 * latest exposure.
 */
package com.kwad.components.ad.interstitial.exposure;

import android.content.Context;
import android.text.TextUtils;

import com.text.decoder.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

@KsJson
public class ExposureRecord extends com.kwad.sdk.core.response.json.BaseJsonModel {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 178));

    // 当日计数开始的时间
    public long lastTime = -1L;
    // 曝光次数
    public int count = 0;

    // 记录一次曝光，跨天则重新计数
    public static void recordExposure(Context context) {
        String json = PreferenceUtils.getExposureRecord();
        ExposureRecord record = new ExposureRecord();
        if (TextUtils.isEmpty(json)) {
            record.count = 1;
            record.lastTime = System.currentTimeMillis();
            PreferenceUtils.saveExposureRecord(context, record.toJson().toString());
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            // Example: a stored count of 2 with lastTime earlier today becomes count 3 and keeps
            // its lastTime. A lastTime from a previous day gives count 1 with lastTime set to now.
            record.parseJson(obj);
            if (isSameDay(record.lastTime, System.currentTimeMillis())) {
                record.count++;
            } else {
                record.count = 1;
                record.lastTime = System.currentTimeMillis();
            }
            PreferenceUtils.saveExposureRecord(context, record.toJson().toString());
        } catch (Exception e) {
            // If parsing fails, the error is only logged and nothing is saved, so this exposure is
            // not counted.
            Logger2.printStackTrace(e);
        }
    }

    // 判断时间是否同一天
    private static boolean isSameDay(long time1, long time2) {
        // A time of 0 or less, including the default lastTime of -1, never matches, which forces a
        // restart of the count. Otherwise the times match only when dateFormat renders both to
        // equal strings.
        if (time1 <= 0 || time2 <= 0) return false;
        try {
            String date1 = dateFormat.format(new Date(time1));
            String date2 = dateFormat.format(new Date(time2));
            return date1.equals(date2);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
        return false;
    }

    // 获取当天曝光次数
    public static int getCount() {
        String json = PreferenceUtils.getExposureRecord();
        if (TextUtils.isEmpty(json)) return 0;
        ExposureRecord record = new ExposureRecord();
        JSONObject obj;
        try {
            obj = new JSONObject(json);
            record.parseJson(obj);
            // A record from an earlier day reads as 0 but stays stored. Only the next
            // recordExposure replaces it.
            if (!isSameDay(record.lastTime, System.currentTimeMillis())) return 0;
            return record.count;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
        return 0;
    }
}
