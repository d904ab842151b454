/*
 * Converts a WebCloseStatus's interactSuccess flag and closeType number to and from a JSONObject.
 * parseJson and writeJson cast the model and delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.text.StringCipher;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class WebCloseStatusParser implements JsonParser {

  @Override
  public final void parseJson(JsonModel instance, JSONObject jsonObject) {
    fillFromJson((WebCloseStatus) instance, jsonObject);
  }

  @Override
  public final JSONObject writeJson(JsonModel instance, JSONObject jsonObject) {
    return toJson((WebCloseStatus) instance, jsonObject);
  }

  private static void fillFromJson(WebCloseStatus webCloseStatus, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // A missing key gives false here and 0 for closeType, the same values that writing leaves out.
    webCloseStatus.interactSuccess = jsonObject.optBoolean(StringDecoder.decrypt2(new byte[] {}, 21));
    webCloseStatus.closeType = jsonObject.optInt(StringCipher.decrypt(new byte[] {}, 62));
  }

  private static JSONObject toJson(WebCloseStatus webCloseStatus, JSONObject jsonObject) {
    // A null target is replaced by a fresh object, so the returned value is never null.
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // False and 0 are skipped, so a status holding both defaults serializes to an empty object
    // when no target is passed.
    if (webCloseStatus.interactSuccess) {
      JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[] {}, 28), webCloseStatus.interactSuccess);
    }
    if (webCloseStatus.closeType != 0) {
      JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[] {}, 245), webCloseStatus.closeType);
    }
    return jsonObject;
  }
}
