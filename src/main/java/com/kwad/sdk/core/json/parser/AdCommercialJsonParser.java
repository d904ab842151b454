/*
 * Moves the fields of a CommercialEvent to and from a JSONObject. parseJson and toJson cast the
 * generic JsonModel to CommercialEvent and hand off to two private static helpers. One helper
 * reads every field with org.json's opt accessors. The other writes only the fields that hold
 * non-default values. Because zero numbers and empty strings are skipped when writing, a field
 * left at its default and one that was never set look the same after a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.cipher.core.StringCipher;

import org.json.JSONObject;

public final class AdCommercialJsonParser implements JsonParser {
  /**
   * Fills the event in place. A null object returns at once and leaves every field as it was.
   * Missing keys fall back to the opt defaults: 0 for numbers and "" for strings.
   */
  private static void parseCommercialInfo(CommercialEvent commercialEvent, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    commercialEvent.creativeId = jSONObject.optLong(StringDecoder.decode(new byte[0], 52));
    commercialEvent.llsid = jSONObject.optLong(StringCipher.decrypt(new byte[0], 108));
    commercialEvent.posId = jSONObject.optLong(StringCipher.decrypt(new byte[0], 137));
    commercialEvent.templateId = jSONObject.optString(StringDecoder.decode(new byte[0], 64));
    // For a JSON null, optString returns the text "null"; this maps that text to "" so the writer
    // later leaves the field out. A real string value "null" is cleared the same way.
    if (JSONObject.NULL.toString().equals(commercialEvent.templateId)) {
      commercialEvent.templateId = "";
    }
    commercialEvent.templateVersion = jSONObject.optString(StringCipher.decrypt(new byte[0], 244));
    if (JSONObject.NULL.toString().equals(commercialEvent.templateVersion)) {
      commercialEvent.templateVersion = "";
    }
    commercialEvent.tkPublishType = jSONObject.optInt(StringCipher.decrypt(new byte[0], 125));
    commercialEvent.errorCode = jSONObject.optInt(StringCipher.decrypt(new byte[0], 230));
    commercialEvent.errorMsg = jSONObject.optString(StringDecoder.decode(new byte[0], 142));
    if (JSONObject.NULL.toString().equals(commercialEvent.errorMsg)) {
      commercialEvent.errorMsg = "";
    }
    commercialEvent.campaignType = jSONObject.optInt(StringDecoder.decode(new byte[0], 112));
    commercialEvent.ocpcActionType = jSONObject.optInt(StringDecoder.decode(new byte[0], 6));
    commercialEvent.industryFirstLevelId = jSONObject.optInt(StringCipher.decrypt(new byte[0], 58));
    commercialEvent.adOperationType = jSONObject.optInt(StringDecoder.decode(new byte[0], 254));
    commercialEvent.webUriSourceType = jSONObject.optInt(StringCipher.decrypt(new byte[0], 239));
  }

  /**
   * Writes into the caller's object when one is given, so its existing keys stay unless
   * overwritten, and returns that same instance. A null argument gets a fresh object.
   */
  private static JSONObject buildCommercialJson(CommercialEvent commercialEvent, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // Each numeric field is written only when it is non-zero. For example, creativeId 0 adds no
    // key, while creativeId 42 adds one.
    if (commercialEvent.creativeId != 0) {
      JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[0], 251), commercialEvent.creativeId);
    }
    if (commercialEvent.llsid != 0) {
      JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[0], 171), commercialEvent.llsid);
    }
    if (commercialEvent.posId != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 200), commercialEvent.posId);
    }
    // Strings are skipped when null or empty, which matches the "" the parser stores for absent or
    // null values.
    if (commercialEvent.templateId != null && !commercialEvent.templateId.equals("")) {
      JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[0], 204), commercialEvent.templateId);
    }
    if (commercialEvent.templateVersion != null && !commercialEvent.templateVersion.equals("")) {
      JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[0], 11), commercialEvent.templateVersion);
    }
    if (commercialEvent.tkPublishType != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 129), commercialEvent.tkPublishType);
    }
    if (commercialEvent.errorCode != 0) {
      JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[0], 73), commercialEvent.errorCode);
    }
    if (commercialEvent.errorMsg != null && !commercialEvent.errorMsg.equals("")) {
      JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[0], 94), commercialEvent.errorMsg);
    }
    if (commercialEvent.campaignType != 0) {
      JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[0], 244), commercialEvent.campaignType);
    }
    if (commercialEvent.ocpcActionType != 0) {
      JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[0], 6), commercialEvent.ocpcActionType);
    }
    if (commercialEvent.industryFirstLevelId != 0) {
      JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[0], 72), commercialEvent.industryFirstLevelId);
    }
    if (commercialEvent.adOperationType != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 239), commercialEvent.adOperationType);
    }
    if (commercialEvent.webUriSourceType != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 147), commercialEvent.webUriSourceType);
    }
    return jSONObject;
  }

  /**
   * Any model that is not a CommercialEvent makes the cast throw ClassCastException.
   */
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
    parseCommercialInfo((CommercialEvent) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return buildCommercialJson((CommercialEvent) jsonModel, jSONObject);
  }
}
