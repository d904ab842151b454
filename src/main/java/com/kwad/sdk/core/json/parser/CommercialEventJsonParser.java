/*
 * Maps a CommercialEventInfo to and from a JSONObject. readFromJson fills the status number and
 * three text fields from keys produced by the decoder calls, and toJson writes them back through
 * JsonUtils.putValue. Both methods treat 0 or the empty string as an absent value, so reading
 * yields those defaults for missing keys and writing leaves them out.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.StringDecoder;
import com.kwad.sdk.commercial.template.CommercialEventInfo;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.runtime.codec.impl.ByteStringDecoder;

import org.json.JSONObject;

public final class CommercialEventJsonParser implements JsonParser<CommercialEventInfo> {
  @Override
  public final void readFromJson(CommercialEventInfo commercialEventInfo, JSONObject jSONObject) {
    // A null source returns at once and leaves every field of the target as it was; nothing is
    // reset.
    if (jSONObject == null) {
      return;
    }
    // optInt yields 0 when the key is missing or not numeric, and toJson then treats 0 as unset.
    commercialEventInfo.status = jSONObject.optInt(
      ByteStringDecoder.decrypt2(new byte[]{}, 48)
    );
    commercialEventInfo.url = jSONObject.optString(
      StringDecoder.decrypt(new byte[]{}, 241)
    );
    // Where optString reports a JSON null as the text "null", this turns it into the empty string;
    // a literal "null" string is cleared as well.
    if (JSONObject.NULL.toString().equals(commercialEventInfo.url)) {
      commercialEventInfo.url = "";
    }
    commercialEventInfo.extraText = jSONObject.optString(
      StringDecoder.decrypt(new byte[]{}, 34)
    );
    if (JSONObject.NULL.toString().equals(commercialEventInfo.extraText)) {
      commercialEventInfo.extraText = "";
    }
    commercialEventInfo.extraData = jSONObject.optString(
      ByteStringDecoder.decrypt2(new byte[]{}, 27)
    );
    if (JSONObject.NULL.toString().equals(commercialEventInfo.extraData)) {
      commercialEventInfo.extraData = "";
    }
  }

  @Override
  public final JSONObject toJson(CommercialEventInfo commercialEventInfo, JSONObject jSONObject) {
    // A null target makes toJson build and return a fresh object; otherwise keys are added to the
    // caller's object in place.
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // A field left at its default produces no key, e.g. status 0 writes nothing while status 2
    // writes 2.
    if (commercialEventInfo.status != 0) {
      JsonUtils.putValue(
        jSONObject,
        ByteStringDecoder.decrypt2(new byte[]{}, 156), commercialEventInfo.status
      );
    }

    if (commercialEventInfo.url != null && !commercialEventInfo.url.equals("")) {
      JsonUtils.putValue(
        jSONObject, StringDecoder.decrypt(new byte[]{}, 243),
        commercialEventInfo.url
      );
    }

    if (commercialEventInfo.extraText != null && !commercialEventInfo.extraText.equals("")) {
      JsonUtils.putValue(
        jSONObject, StringDecoder.decrypt(new byte[]{}, 250),
        commercialEventInfo.extraText
      );
    }

    if (commercialEventInfo.extraData != null && !commercialEventInfo.extraData.equals("")) {
      JsonUtils.putValue(
        jSONObject, StringDecoder.decrypt(new byte[]{}, 243),
        commercialEventInfo.extraData
      );
    }

    return jSONObject;
  }
}
