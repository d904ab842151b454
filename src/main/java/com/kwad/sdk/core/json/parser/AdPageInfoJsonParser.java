/*
 * Copies a ReflectParams to and from a JSONObject. fillFromJson reads the class name, method name,
 * static flag and signature, then creates new nested args and next objects and passes each one its
 * JSON sub-object. buildJson writes only non-empty strings and a true flag, then always adds both
 * nested models. All JSON key names come from run-time decoder calls, not literals.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.reflect.ReflectParams;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import obfuscation.runtime.strings.cipher.impl.StringCipher;

import org.json.JSONObject;

public final class AdPageInfoJsonParser implements JsonParser<ReflectParams> {
    @Override
    public final void fillFromJson(ReflectParams reflectParams, JSONObject jSONObject) {
        // A null source returns at once and leaves every field of reflectParams as it was.
        if (jSONObject == null) {
            return;
        }
        reflectParams.className = jSONObject.optString(StringCipher.decrypt2(new byte[0], 28));
        // optString gives the text "null" for a JSON null value. This check turns that text, and a
        // real "null" string, into an empty string, so callers only ever see one empty form.
        if (JSONObject.NULL.toString().equals(reflectParams.className)) {
            reflectParams.className = "";
        }
        reflectParams.methodName = jSONObject.optString(StringCipher.decrypt2(new byte[0], 3));
        if (JSONObject.NULL.toString().equals(reflectParams.methodName)) {
            reflectParams.methodName = "";
        }
        // A missing or non-boolean value reads as false, the same value buildJson leaves out.
        reflectParams.isStatic = jSONObject.optBoolean(StringCipher.decrypt2(new byte[0], 95));
        reflectParams.signature = jSONObject.optString(StringDecoder.decode(new byte[0], 88));
        if (JSONObject.NULL.toString().equals(reflectParams.signature)) {
            reflectParams.signature = "";
        }
        // args and next are always replaced with new instances, even when their keys are missing,
        // so any earlier nested data is dropped. optJSONObject passes null when the value is
        // missing or is not an object.
        reflectParams.args = new ReflectParams.ParamGroup();
        reflectParams.args.parseJson(jSONObject.optJSONObject(StringCipher.decrypt2(new byte[0], 89)));
        reflectParams.next = new ReflectParams();
        reflectParams.next.parseJson(jSONObject.optJSONObject(StringCipher.decrypt2(new byte[0], 92)));
    }

    @Override
    public final JSONObject buildJson(ReflectParams reflectParams, JSONObject jSONObject) {
        // With no target given, a new object is created and returned, so callers can pass null to
        // get a fresh result.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null or empty strings and a false flag are skipped. fillFromJson still reads them back
        // as "" and false.
        if (reflectParams.className != null && !reflectParams.className.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt2(new byte[0], 245), reflectParams.className);
        }
        if (reflectParams.methodName != null && !reflectParams.methodName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 132), reflectParams.methodName);
        }
        if (reflectParams.isStatic) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt2(new byte[0], 27), reflectParams.isStatic);
        }
        if (reflectParams.signature != null && !reflectParams.signature.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 105), reflectParams.signature);
        }
        // args and next go to putModel with no check here, unlike the scalar fields above.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 69), reflectParams.args);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 129), reflectParams.next);
        return jSONObject;
    }
}
