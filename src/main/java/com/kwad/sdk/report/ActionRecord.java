/*
 * Turns one reported action into a flat JSON object. The constructor first copies every key of the
 * base info from the StrategyManager singleton's provider, then adds the action name, target name,
 * the event's timestamp and a fresh random id.
 */
package com.kwad.sdk.report;

import androidx.annotation.NonNull;

import com.strings.crypt.StringDecoder;

import java.util.Iterator;
import java.util.UUID;

import guard.strings.crypt.text.decode.TextDecoder;

import org.json.JSONObject;

public final class ActionRecord implements JsonConvertible {
    public JSONObject params = new JSONObject();;
    /**
     * Each record gets its own random UUID, so two records built from the same event still have
     * different ids.
     */
    public String actionId = UUID.randomUUID().toString();
    public ActionRecord(String actionName, String targetName, EventRecord eventRecord) {
        // Requires StrategyManager.init to have set a device info provider before any record is
        // built.
        JSONObject baseInfo = StrategyManager.getInstance().getInfoProvider().getBaseInfo();
        Iterator<String> keys = baseInfo.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            JsonHelper.put(this.params, next, baseInfo.opt(next));
        }
        JsonHelper.putValue(this.params, TextDecoder.decode(new byte[]{}, 67),
                actionName);
        JsonHelper.putValue(this.params, TextDecoder.decode(new byte[]{}, 253),
                targetName);
        JsonHelper.putValue(this.params, StringDecoder.decrypt2(new byte[]{}, 200),
                eventRecord.timestamp);
        JsonHelper.putValue(this.params, TextDecoder.decode(new byte[]{}, 36),
                this.actionId);
    }

    @Override
    public final JSONObject toJson() {
        // Returns the live params object rather than a copy, so changes made through it alter this
        // record.
        return this.params;
    }

    @Override
    @NonNull
    public final String toString() {
        return this.params.toString();
    }
}
