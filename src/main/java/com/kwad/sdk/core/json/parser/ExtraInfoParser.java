/*
 * Maps a VersionProbe.ProbeConfig to and from JSON: one int flag (enabled) and five strings
 * (className, checkClassName, staticGetter, versionGetter, extraGetter). The public JsonParser
 * methods cast the model and delegate to private static overloads. Parsing writes into the given
 * config in place; serialising writes each field only when it is non-zero or non-empty. Every key
 * name is decoded at its call site from StringDecoder or SecondaryStringDecoder, and each call
 * passes its own index.
 */
package com.kwad.sdk.core.json.parser;

import com.string.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.probe.VersionProbe;
import com.kwad.sdk.utils.JsonUtils;

import strings.secondary.runtime.decoder.impl.SecondaryStringDecoder;

import org.json.JSONObject;

public final class ExtraInfoParser  implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {

        // Any model type other than ProbeConfig throws ClassCastException on this cast.
        parseJson((VersionProbe.ProbeConfig) jsonModel,jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((VersionProbe.ProbeConfig) jsonModel,jSONObject);
    }

    private static void parseJson(VersionProbe.ProbeConfig probeConfig, JSONObject jSONObject) {
        // For null input the method returns before touching any field, so values set earlier on
        // the config remain.
        if (jSONObject == null) {
            return;
        }

        // optInt gives 0 when the key is missing or its value can't be read as a number, and
        // toJson treats 0 as unset.
        probeConfig.enabled = jSONObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 201));
        probeConfig.className = jSONObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 133));
        // An explicit JSON null comes back from optString as "null" and is reset to "" so it
        // counts as absent; a real string value "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(probeConfig.className)) {
            probeConfig.className = "";
        }
        probeConfig.checkClassName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 21));
        if (JSONObject.NULL.toString().equals(probeConfig.checkClassName)) {
            probeConfig.checkClassName = "";
        }
        probeConfig.staticGetter = jSONObject.optString(StringDecoder.decode(new byte[]{}, 160));
        if (JSONObject.NULL.toString().equals(probeConfig.staticGetter)) {
            probeConfig.staticGetter = "";
        }
        probeConfig.versionGetter = jSONObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 85));
        if (JSONObject.NULL.toString().equals(probeConfig.versionGetter)) {
            probeConfig.versionGetter = "";
        }
        probeConfig.extraGetter = jSONObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(probeConfig.extraGetter)) {
            probeConfig.extraGetter = "";
        }
    }

    private static JSONObject toJson(VersionProbe.ProbeConfig probeConfig, JSONObject jSONObject) {
        // A null target is replaced by a fresh object, so the returned object is never null.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        if (probeConfig.enabled != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 63), probeConfig.enabled);
        }
        // Both null and "" are skipped, so a field that parseJson cleared to "" is not written
        // back.
        if (probeConfig.className != null && !probeConfig.className.equals("")) {
            JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 209), probeConfig.className);
        }
        if (probeConfig.checkClassName != null && !probeConfig.checkClassName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 3), probeConfig.checkClassName);
        }
        if (probeConfig.staticGetter != null && !probeConfig.staticGetter.equals("")) {
            JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 171), probeConfig.staticGetter);
        }
        if (probeConfig.versionGetter != null && !probeConfig.versionGetter.equals("")) {
            JsonUtils.putValue(jSONObject, SecondaryStringDecoder.decode(new byte[]{}, 150), probeConfig.versionGetter);
        }
        if (probeConfig.extraGetter != null && !probeConfig.extraGetter.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 4), probeConfig.extraGetter);
        }
        // When a target was passed in, the same instance is returned with the non-empty fields
        // added to whatever it already held.
        return jSONObject;
    }
}
