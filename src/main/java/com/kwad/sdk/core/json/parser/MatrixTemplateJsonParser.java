/*
 * Reads and writes the template id and render type of an AdMatrixInfo.BaseMatrixTemplate as JSON.
 * parseJson and toJson cast the JsonModel and hand off to two static helpers. Reading leaves the
 * model untouched when the object is null. Writing skips an empty id and a zero render type.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.cipher.core.StringCipher;

import org.json.JSONObject;

public final class MatrixTemplateJsonParser implements JsonParser {
  private static void parseTemplate(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    baseMatrixTemplate.templateId = jSONObject.optString(StringCipher.decrypt(new byte[0], 138));
    // Clears the "null" text that optString yields for a JSON null, so templateId ends up empty
    // instead of holding that word.
    if (JSONObject.NULL.toString().equals(baseMatrixTemplate.templateId)) {
      baseMatrixTemplate.templateId = "";
    }
    baseMatrixTemplate.renderType = jSONObject.optInt(StringDecoder.decode(new byte[0], 141));
  }

  /**
   * Returns the passed object with the keys added, or a new object when null is passed.
   */
  private static JSONObject buildTemplateJson(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    if (baseMatrixTemplate.templateId != null && !baseMatrixTemplate.templateId.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 190), baseMatrixTemplate.templateId);
    }
    if (baseMatrixTemplate.renderType != 0) {
      JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[0], 128), baseMatrixTemplate.renderType);
    }
    return jSONObject;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
    parseTemplate((AdMatrixInfo.BaseMatrixTemplate) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return buildTemplateJson((AdMatrixInfo.BaseMatrixTemplate) jsonModel, jSONObject);
  }
}
