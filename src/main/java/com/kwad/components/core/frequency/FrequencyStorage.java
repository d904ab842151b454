/*
 * Decides whether an ad may be shown, using a ShowFrequency record kept as JSON in
 * SharedPreferences. If the stored key exists, the saved JSON is parsed and shouldShow is asked
 * with the interval and maximum count from HostList. Otherwise this is a first run: the show is
 * recorded and allowed. Because shouldShow and recordShow update the record only when they allow a
 * show, the record is written back only in that case.
 */
package com.kwad.components.core.frequency;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.d.wa.StringDecoder;
import com.kwad.sdk.core.config.HostList;
import com.kwad.sdk.core.log.Logger2;

import org.json.JSONObject;

import strings.protect.runtime.codec.impl.StringCipher;

public final class FrequencyStorage {

    public static boolean checkFrequency(Context context) {
        // A null context always refuses the show.
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences(
                StringCipher.decrypt2(new byte[]{}, 45), 0);
        ShowFrequency frequency = new ShowFrequency();
        boolean shouldShow;
        if (prefs.contains(StringDecoder.decrypt(new byte[]{}, 251))) {
            String freqJson = prefs.getString(StringDecoder.decrypt(new byte[]{}, 221), null);
            // Empty or unparseable JSON leaves the defaults of zero count and zero time, which
            // shouldShow treats as never shown and allows.
            if (!TextUtils.isEmpty(freqJson)) {
                try {
                    frequency.parseJson(new JSONObject(freqJson));
                } catch (Exception e) {
                    Logger2.printStackTraceOnly(e);
                }
            }
            shouldShow = frequency.shouldShow(HostList.getShowIntervalHours(), HostList.getMaxShowCount());
            Logger2.d(StringCipher.decrypt2(new byte[]{
            }, 151), new StringBuilder(StringDecoder.decrypt(new byte[]{
            }, 29)).append(shouldShow).toString());
        } else {
            Logger2.d(StringDecoder.decrypt(new byte[]{
            }, 240), StringCipher.decrypt2(new byte[]{
            }, 79));
            frequency.recordShow();
            shouldShow = true;
        }
        // A refused check leaves the record unchanged, so nothing is written; apply() saves in the
        // background.
        if (shouldShow) {
            prefs.edit().putString(StringCipher.decrypt2(new byte[]{
            }, 133), frequency.toJson().toString()).apply();
        }
        return shouldShow;
    }
}
