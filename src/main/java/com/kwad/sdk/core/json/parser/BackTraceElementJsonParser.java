/*
 * Converts a crash-report stack frame model to and from a JSON object. parseJson and toJson cast
 * the generic model to BackTraceElement and pass it to two static helpers. Reading fills six
 * fields from keys that decoder calls produce at runtime. Writing adds a field only when it holds
 * a non-default value. Missing keys read back as empty strings, zero and false, so leaving those
 * values out of the output does not change what a later read returns.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class BackTraceElementJsonParser
implements JsonParser {
    /**
     * The cast throws ClassCastException if the caller passes any model type other than
     * BackTraceElement.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        BackTraceElementJsonParser.readBackTraceElement((BackTraceElement)jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return BackTraceElementJsonParser.writeBackTraceElement((BackTraceElement)jsonModel, json);
    }

    private static void readBackTraceElement(BackTraceElement backTraceElement, JSONObject json) {
        // A null source leaves every field of the model as it was instead of resetting it.
        if (json == null) {
            return;
        }
        // optString gives an empty string for a missing key, but a JSON null value comes back as
        // the text "null". The check that follows maps that text, and a literal "null" string, to
        // an empty string.
        backTraceElement.mLine = json.optString(com.decoder.strings.StringDecoder.decrypt(new byte[]{}, 127));
        if (JSONObject.NULL.toString().equals(backTraceElement.mLine)) {
            backTraceElement.mLine = "";
        }
        backTraceElement.mMethodName = json.optString(com.decoder.strings.StringDecoder.decrypt(new byte[]{}, 44));
        if (JSONObject.NULL.toString().equals(backTraceElement.mMethodName)) {
            backTraceElement.mMethodName = "";
        }
        backTraceElement.mFileName = json.optString(StringDecoder.decrypt2(new byte[]{}, 105));
        if (JSONObject.NULL.toString().equals(backTraceElement.mFileName)) {
            backTraceElement.mFileName = "";
        }
        // The numeric and boolean reads fall back to 0 and false when the key is absent or cannot
        // be converted.
        backTraceElement.mLineNumber = json.optLong(StringDecoder.decrypt2(new byte[]{}, 246));
        backTraceElement.mIndex = json.optInt(com.decoder.strings.StringDecoder.decrypt(new byte[]{}, 206));
        backTraceElement.mNeedClustering = json.optBoolean(com.decoder.strings.StringDecoder.decrypt(new byte[]{}, 147));
    }

    private static JSONObject writeBackTraceElement(BackTraceElement backTraceElement, JSONObject object) {
        // A new object is created when none is supplied, so the result is never null.
        if (object == null) {
            object = new JSONObject();
        }
        // Null or empty strings are skipped, so the key is left out instead of holding an empty
        // value.
        if (backTraceElement.mLine != null && !backTraceElement.mLine.equals("")) {
            JsonUtils.putValue(object, com.decoder.strings.StringDecoder.decrypt(new byte[]{}, 233), backTraceElement.mLine);
        }
        if (backTraceElement.mMethodName != null && !backTraceElement.mMethodName.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decrypt2(new byte[]{}, 89), backTraceElement.mMethodName);
        }
        if (backTraceElement.mFileName != null && !backTraceElement.mFileName.equals("")) {
            JsonUtils.putValue(object, com.decoder.strings.StringDecoder.decrypt(new byte[]{}, 231), backTraceElement.mFileName);
        }
        // Zero line numbers, zero indices and a false clustering flag count as unset and are not
        // written.
        if (backTraceElement.mLineNumber != 0L) {
            JsonUtils.putValue(object, StringDecoder.decrypt2(new byte[]{}, 149), backTraceElement.mLineNumber);
        }
        if (backTraceElement.mIndex != 0) {
            JsonUtils.putValue(object, com.decoder.strings.StringDecoder.decrypt(new byte[]{}, 113), backTraceElement.mIndex);
        }
        if (backTraceElement.mNeedClustering) {
            JsonUtils.putValue(object, com.decoder.strings.StringDecoder.decrypt(new byte[]{}, 146), backTraceElement.mNeedClustering);
        }
        return object;
    }
}
