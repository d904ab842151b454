/*
 * Describes one candidate report event, built fluently through create() and the setters. The
 * timestamp is taken when the object is created, not when it is sent. StrategyManager sets the
 * ratio from the matching rule before queueing, and toJson writes the ratio, its rounded
 * reciprocal, the timestamp and the three text fields.
 */
package com.kwad.sdk.report;

import com.strings.crypt.StringDecoder;

import guard.strings.crypt.text.decode.TextDecoder;

import org.json.JSONObject;

public final class EventRecord implements JsonConvertible {
    public String content;

    /**
     * Sampling ratio copied from the rule that matched this event in StrategyManager.
     */
    public double ratio;

    public long timestamp = System.currentTimeMillis();

    public String pageName;

    public String eventName;

    public static EventRecord create() {
        return new EventRecord();
    }

    public final EventRecord setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public final EventRecord setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    public final EventRecord setContent(String content) {
        this.content = content;
        return this;
    }

    public final EventRecord setRatio(double ratio) {
        this.ratio = ratio;
        return this;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonHelper.put(json, StringDecoder.decrypt2(new byte[]{}, 38),
                this.ratio);
        // Reciprocal rounded to a whole number: ratio 0.25 gives 4, and ratio 0.3 gives 3.33,
        // which is written as 3.
        JsonHelper.put(json, TextDecoder.decode(new byte[]{}, 46),
                StrategyUtils.reciprocal(this.ratio));
        JsonHelper.putValue(json, TextDecoder.decode(new byte[]{}, 242),
                this.timestamp);
        JsonHelper.putValue(json, TextDecoder.decode(new byte[]{}, 109),
                this.eventName);
        JsonHelper.putValue(json, TextDecoder.decode(new byte[]{}, 23),
                this.pageName);
        JsonHelper.putValue(json, StringDecoder.decrypt2(new byte[]{}, 238),
                this.content);
        return json;
    }
}
