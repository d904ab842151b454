/*
 * Converts the single content string of a component model to and from a JSONObject. The public
 * overrides cast and delegate to static overloads. A null or empty content string is not written.
 * A missing key reads back as "", and a JSON null also becomes "".
 */
package com.kwad.sdk.core.json.parser;

import com.decode.strings.StringDecoder;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaInfoJsonParser implements com.kwad.sdk.core.JsonParser {
  @Override
  public final void fillFromJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
    fillFromJson((com.kwad.components.core.webview.tachikoma.model.TachikomaInfo3) object, jsonObject);
  }

  @Override
  public final JSONObject toJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
    return toJson((com.kwad.components.core.webview.tachikoma.model.TachikomaInfo3) object, jsonObject);
  }

  private static void fillFromJson(com.kwad.components.core.webview.tachikoma.model.TachikomaInfo3 mTachiComponent, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // optString returns "" for an absent key, so content is never null after this method returns
    // normally.
    mTachiComponent.content = jSONObject.optString(StringDecoder.decrypt(new byte[]{}, 93));
    // a JSON null is read back as the text "null"
    if (JSONObject.NULL.toString().equals(mTachiComponent.content)) {
      mTachiComponent.content = "";
    }
  }

  private static JSONObject toJson(com.kwad.components.core.webview.tachikoma.model.TachikomaInfo3 mTachiComponent, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // Null and empty content are both skipped, so the key appears only for non-empty text.
    if (mTachiComponent.content != null && !mTachiComponent.content.equals("")) {
      JsonUtils.putValue(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[]{}, 105), mTachiComponent.content);
    }
    return jSONObject;
  }
}
