/*
 * Converts a page ad-style model, made of two int fields, to and from a JSONObject. The public
 * overrides cast and delegate to static overloads. Reading falls back to 0 for absent keys, and
 * writing drops fields equal to 0.
 */
package com.kwad.sdk.core.json.parser;

import com.decode.strings.StringDecoder;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PageAdStyleJsonParser implements com.kwad.sdk.core.JsonParser {
  @Override
  public final void fillFromJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
    fillFromJson((com.kwad.components.core.page.style.PageAdStyleInfo) object, jsonObject);
  }

  @Override
  public final JSONObject toJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
    return toJson((com.kwad.components.core.page.style.PageAdStyleInfo) object, jsonObject);
  }

  private static void fillFromJson(com.kwad.components.core.page.style.PageAdStyleInfo PageAdStyleInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // optInt returns 0 when the key is missing or its value cannot be read as a number.
    PageAdStyleInfo.adStyle = jSONObject.optInt(app.crypt.StringDecoder.decrypt2(new byte[]{}, 250));
    PageAdStyleInfo.styleType = jSONObject.optInt(StringDecoder.decrypt(new byte[]{}, 120));
  }

  private static JSONObject toJson(com.kwad.components.core.page.style.PageAdStyleInfo PageAdStyleInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // A value of 0 produces no key; on the next read it comes back as 0 through the optInt
    // default.
    if (PageAdStyleInfo.adStyle != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 20), PageAdStyleInfo.adStyle);
    }
    if (PageAdStyleInfo.styleType != 0) {
      JsonUtils.putValue(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[]{}, 62), PageAdStyleInfo.styleType);
    }
    return jSONObject;
  }
}
