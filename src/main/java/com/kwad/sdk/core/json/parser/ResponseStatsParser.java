/*
 * Converts a request timing model to and from a JSON object through JsonParser: toJson casts the
 * model and delegates to buildResponseStats, and parseJson casts it and delegates to
 * fillResponseStats. The writer tests each numeric field against zero and each of the two string
 * fields against null and empty, and adds only the ones that pass, into the caller's object or a
 * new one. The reader assigns every field from optLong, optInt or optString, so absent keys read
 * as 0 or an empty string. A model of any other type makes either entry point throw
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.stringguard.runtime.StringDecoder;

import obfuscator.cipher.runtime.decode.table.SecondaryStringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link com.kwad.sdk.core.network.RequestTimingStats} from and to JSON.
 * Zero and empty values are left out when writing.
 */
public final class ResponseStatsParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillResponseStats((com.kwad.sdk.core.network.RequestTimingStats) jsonModel, json);
    }

    private static JSONObject buildResponseStats(com.kwad.sdk.core.network.RequestTimingStats stats, JSONObject json) {
        // Keys already in a supplied object that are not written here stay as they were, and the
        // same instance is returned.
        JSONObject output = json;
        if (json == null) {
            output = new JSONObject();
        }
        // Times and costs are omitted at zero; for example, with a null argument and a model whose
        // only nonzero field is requestStartTime, the result holds just one key.
        if (stats.requestStartTime != 0L) {
            JsonUtils.putValue(output, SecondaryStringDecoder.decrypt2(new byte[0], 187), stats.requestStartTime);
        }
        if (stats.dnsStartTime != 0L) {
            JsonUtils.putValue(output, StringDecoder.decrypt(new byte[0], 179), stats.dnsStartTime);
        }
        if (stats.dnsCost != 0L) {
            JsonUtils.putValue(output, StringDecoder.decrypt(new byte[0], 78), stats.dnsCost);
        }
        // Counters pass the same nonzero test, so a negative value is still written.
        if (stats.dnsIpCount != 0) {
            JsonUtils.putValue(output, SecondaryStringDecoder.decrypt2(new byte[0], 27), stats.dnsIpCount);
        }
        if (stats.connectStartTime != 0L) {
            JsonUtils.putValue(output, StringDecoder.decrypt(new byte[0], 90), stats.connectStartTime);
        }
        if (stats.connectCost != 0L) {
            JsonUtils.putValue(output, StringDecoder.decrypt(new byte[0], 214), stats.connectCost);
        }
        if (stats.tlsStartTime != 0L) {
            JsonUtils.putValue(output, StringDecoder.decrypt(new byte[0], 229), stats.tlsStartTime);
        }
        if (stats.tlsCost != 0L) {
            JsonUtils.putValue(output, SecondaryStringDecoder.decrypt2(new byte[0], 248), stats.tlsCost);
        }
        if (stats.requestHeaderStartTime != 0L) {
            JsonUtils.putValue(output, StringDecoder.decrypt(new byte[0], 213), stats.requestHeaderStartTime);
        }
        if (stats.requestHeaderCost != 0L) {
            JsonUtils.putValue(output, SecondaryStringDecoder.decrypt2(new byte[0], 213), stats.requestHeaderCost);
        }
        if (stats.requestBodyStartTime != 0L) {
            JsonUtils.putValue(output, SecondaryStringDecoder.decrypt2(new byte[0], 227), stats.requestBodyStartTime);
        }
        if (stats.requestBodyCost != 0L) {
            JsonUtils.putValue(output, SecondaryStringDecoder.decrypt2(new byte[0], 253), stats.requestBodyCost);
        }
        if (stats.responseHeaderStartTime != 0L) {
            JsonUtils.putValue(output, StringDecoder.decrypt(new byte[0], 164), stats.responseHeaderStartTime);
        }
        if (stats.responseHeaderCost != 0L) {
            JsonUtils.putValue(output, SecondaryStringDecoder.decrypt2(new byte[0], 235), stats.responseHeaderCost);
        }
        if (stats.responseBodyStartTime != 0L) {
            JsonUtils.putValue(output, SecondaryStringDecoder.decrypt2(new byte[0], 16), stats.responseBodyStartTime);
        }
        if (stats.responseBodyCost != 0L) {
            JsonUtils.putValue(output, StringDecoder.decrypt(new byte[0], 34), stats.responseBodyCost);
        }
        if (stats.totalCost != 0L) {
            JsonUtils.putValue(output, StringDecoder.decrypt(new byte[0], 167), stats.totalCost);
        }
        if (stats.httpCode != 0) {
            JsonUtils.putValue(output, StringDecoder.decrypt(new byte[0], 127), stats.httpCode);
        }
        // Null and empty are treated alike and omitted, so reading either back gives an empty
        // string.
        if (stats.errorMessage != null && !stats.errorMessage.equals("")) {
            JsonUtils.putValue(output, StringDecoder.decrypt(new byte[0], 216), stats.errorMessage);
        }
        if (stats.retryCount != 0) {
            JsonUtils.putValue(output, SecondaryStringDecoder.decrypt2(new byte[0], 36), stats.retryCount);
        }
        if (stats.result != 0) {
            JsonUtils.putValue(output, SecondaryStringDecoder.decrypt2(new byte[0], 66), stats.result);
        }
        if (stats.responseSize != 0L) {
            JsonUtils.putValue(output, StringDecoder.decrypt(new byte[0], 123), stats.responseSize);
        }
        if (stats.host != null && !stats.host.equals("")) {
            JsonUtils.putValue(output, StringDecoder.decrypt(new byte[0], 87), stats.host);
        }
        // These values are written as plain numbers with no mapping or range check; only zero is
        // dropped.
        if (stats.connectionReused != 0) {
            JsonUtils.putValue(output, SecondaryStringDecoder.decrypt2(new byte[0], 132), stats.connectionReused);
        }
        if (stats.protocolType != 0) {
            JsonUtils.putValue(output, StringDecoder.decrypt(new byte[0], 184), stats.protocolType);
        }
        if (stats.proxyType != 0) {
            JsonUtils.putValue(output, StringDecoder.decrypt(new byte[0], 89), stats.proxyType);
        }
        if (stats.requestCount != 0) {
            JsonUtils.putValue(output, StringDecoder.decrypt(new byte[0], 108), stats.requestCount);
        }
        // The returned object may belong to the caller, so a caller that passes its own object
        // sees it changed in place.
        return output;
    }

    private static void fillResponseStats(com.kwad.sdk.core.network.RequestTimingStats stats, JSONObject json) {
        // A null object leaves every field of the model untouched.
        if (json == null) {
            return;
        }
        // Each assignment runs whether or not the key exists, so a missing field resets to 0 or an
        // empty string and loses its earlier value; a value that cannot be read as a number also
        // gives 0.
        stats.requestStartTime = json.optLong(StringDecoder.decrypt(new byte[0], 193));
        stats.dnsStartTime = json.optLong(StringDecoder.decrypt(new byte[0], 100));
        stats.dnsCost = json.optLong(StringDecoder.decrypt(new byte[0], 137));
        // Every field the writer tests against 0 rather than 0L is read with optInt, and the rest
        // of the numbers with optLong.
        stats.dnsIpCount = json.optInt(StringDecoder.decrypt(new byte[0], 189));
        stats.connectStartTime = json.optLong(SecondaryStringDecoder.decrypt2(new byte[0], 67));
        stats.connectCost = json.optLong(StringDecoder.decrypt(new byte[0], 165));
        stats.tlsStartTime = json.optLong(SecondaryStringDecoder.decrypt2(new byte[0], 23));
        stats.tlsCost = json.optLong(StringDecoder.decrypt(new byte[0], 191));
        stats.requestHeaderStartTime = json.optLong(StringDecoder.decrypt(new byte[0], 128));
        stats.requestHeaderCost = json.optLong(StringDecoder.decrypt(new byte[0], 48));
        stats.requestBodyStartTime = json.optLong(StringDecoder.decrypt(new byte[0], 198));
        stats.requestBodyCost = json.optLong(StringDecoder.decrypt(new byte[0], 108));
        stats.responseHeaderStartTime = json.optLong(StringDecoder.decrypt(new byte[0], 125));
        stats.responseHeaderCost = json.optLong(SecondaryStringDecoder.decrypt2(new byte[0], 12));
        stats.responseBodyStartTime = json.optLong(SecondaryStringDecoder.decrypt2(new byte[0], 223));
        stats.responseBodyCost = json.optLong(SecondaryStringDecoder.decrypt2(new byte[0], 248));
        stats.totalCost = json.optLong(StringDecoder.decrypt(new byte[0], 82));
        stats.httpCode = json.optInt(StringDecoder.decrypt(new byte[0], 233));
        stats.errorMessage = json.optString(SecondaryStringDecoder.decrypt2(new byte[0], 137));
        // A JSON null comes back as the text "null"; keep an empty string instead.
        if (JSONObject.NULL.toString().equals(stats.errorMessage)) {
            stats.errorMessage = "";
        }
        stats.retryCount = json.optInt(SecondaryStringDecoder.decrypt2(new byte[0], 48));
        stats.result = json.optInt(SecondaryStringDecoder.decrypt2(new byte[0], 198));
        stats.responseSize = json.optLong(SecondaryStringDecoder.decrypt2(new byte[0], 83));
        stats.host = json.optString(StringDecoder.decrypt(new byte[0], 30));
        // host gets the same JSON-null handling as errorMessage, so a stored literal string "null"
        // also becomes an empty string.
        if (JSONObject.NULL.toString().equals(stats.host)) {
            stats.host = "";
        }
        stats.connectionReused = json.optInt(SecondaryStringDecoder.decrypt2(new byte[0], 54));
        stats.protocolType = json.optInt(SecondaryStringDecoder.decrypt2(new byte[0], 72));
        stats.proxyType = json.optInt(SecondaryStringDecoder.decrypt2(new byte[0], 185));
        // No cross-field check is made, so the costs need not agree with the start times or add up
        // to totalCost.
        stats.requestCount = json.optInt(SecondaryStringDecoder.decrypt2(new byte[0], 6));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // The cast fails before any key is written, so a wrong model type leaves the supplied
        // object unchanged.
        return buildResponseStats((com.kwad.sdk.core.network.RequestTimingStats) jsonModel, json);
    }
}
