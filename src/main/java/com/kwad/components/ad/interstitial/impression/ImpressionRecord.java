/*
 * Counts shows per day in its own PreferenceUtils entry, separate from the exposure record, with
 * the same read, update and write-back flow as ExposureRecord. recordShow either starts a record
 * at count 1 or parses the stored JSON, then increments the count when isSameDay holds and
 * restarts it otherwise. getCount only reads. Errors here are logged with printStackTraceOnly.
 */
package com.kwad.components.ad.interstitial.impression;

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
public class ImpressionRecord extends com.kwad.sdk.core.response.json.BaseJsonModel {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 217));

    /** 当日计数开始的时间戳 */
    public long lastTime = -1L;

    /** 当日次数 */
    public int count = 0;

    /** 记录一次，跨天则重新计数 */
    public static void recordShow(Context context) {
        String json = PreferenceUtils.getImpressionRecord();
        ImpressionRecord record = new ImpressionRecord();
        // When nothing is stored yet, the first show starts the count at 1 with lastTime set to
        // now, and no parsing happens.
        if (TextUtils.isEmpty(json)) {
            record.count = 1;
            record.lastTime = System.currentTimeMillis();
            PreferenceUtils.saveImpressionRecord(context, record.toJson().toString());
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            record.parseJson(obj);
            // lastTime changes only on a restart, so a show late in the day still counts against
            // the period begun by the first show. For example, a stored count of 4 becomes 5.
            if (isSameDay(record.lastTime, System.currentTimeMillis())) {
                record.count++;
            } else {
                record.count = 1;
                record.lastTime = System.currentTimeMillis();
            }
            PreferenceUtils.saveImpressionRecord(context, record.toJson().toString());
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    private static boolean isSameDay(long time1, long time2) {
        // The times match only when dateFormat renders them to equal strings. Any time of 0 or
        // less, including the -1 default, never matches.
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

    /** 获取当日次数 */
    public static int getCount() {
        String json = PreferenceUtils.getImpressionRecord();
        if (TextUtils.isEmpty(json)) return 0;
        ImpressionRecord record = new ImpressionRecord();
        JSONObject obj;
        try {
            obj = new JSONObject(json);
            record.parseJson(obj);
            // A stale record gives 0 here but is not cleared.
            if (!isSameDay(record.lastTime, System.currentTimeMillis())) return 0;
            return record.count;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
        return 0;
    }
}
