/*
 * Maps a LiveStatusInfo to and from a JSONObject: live-room counters, durations and preformatted
 * display strings. The public interface methods cast the model to LiveStatusInfo and pass it to
 * private static helpers. Reading takes numbers leniently, so missing keys become 0, and turns
 * JSON null strings into "". Writing drops every field that is 0, null or empty, so to a reader a
 * zero counter and an absent key look the same.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatusInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.decoder.runtime.internal.util.ByteStringDecoder;

public final class LiveWatchingParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseJson((LiveStatusInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJson((LiveStatusInfo) model, jSONObject);
    }

    /**
     * Null input returns without changing any field.
     */
    private static void parseJson(LiveStatusInfo liveStatusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        liveStatusInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 174));
        // Durations are read as long and counts as int. optLong and optInt fall back to 0 for
        // missing or unconvertible values, and optInt truncates a fractional number, so 12.7 reads
        // as 12.
        liveStatusInfo.totalWatchingDuration = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 180));
        liveStatusInfo.watchingUserCount = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 26));
        // The display counts are kept as text next to the numeric counts. optString returns "null"
        // for a JSON null, and the next check maps that to "".
        liveStatusInfo.displayWatchingUserCount = jSONObject.optString(StringDecoder.decode(new byte[]{}, 113));
        if (JSONObject.NULL.toString().equals(liveStatusInfo.displayWatchingUserCount)) {
            liveStatusInfo.displayWatchingUserCount = "";
        }
        liveStatusInfo.liveDuration = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 67));
        liveStatusInfo.likeUserCount = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 189));
        liveStatusInfo.displayLikeUserCount = jSONObject.optString(StringDecoder.decode(new byte[]{}, 126));
        if (JSONObject.NULL.toString().equals(liveStatusInfo.displayLikeUserCount)) {
            liveStatusInfo.displayLikeUserCount = "";
        }
    }

    private static JSONObject toJson(LiveStatusInfo liveStatusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each numeric field is written only when it is non-zero. For example, a status of 0
        // produces no key, and a reader sees 0 through optInt's default.
        if (liveStatusInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 139), liveStatusInfo.status);
        }
        if (liveStatusInfo.totalWatchingDuration != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 81), liveStatusInfo.totalWatchingDuration);
        }
        if (liveStatusInfo.watchingUserCount != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 58), liveStatusInfo.watchingUserCount);
        }
        // A display string that is "" or null adds no key.
        if (liveStatusInfo.displayWatchingUserCount != null && !liveStatusInfo.displayWatchingUserCount.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 160), liveStatusInfo.displayWatchingUserCount);
        }
        if (liveStatusInfo.liveDuration != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 152), liveStatusInfo.liveDuration);
        }
        if (liveStatusInfo.likeUserCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 16), liveStatusInfo.likeUserCount);
        }
        if (liveStatusInfo.displayLikeUserCount != null && !liveStatusInfo.displayLikeUserCount.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 57), liveStatusInfo.displayLikeUserCount);
        }
        return jSONObject;
    }
}
