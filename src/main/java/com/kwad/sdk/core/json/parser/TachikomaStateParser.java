/*
 * Reads and writes a TachikomaState's code, finished and success fields against a JSONObject.
 * parseJson and writeJson cast the model and delegate to static helpers. Reading takes each field
 * with optInt or optBoolean. Writing adds only fields that differ from their Java defaults and
 * builds a new JSONObject when none is passed.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.text.StringCipher;
import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class TachikomaStateParser implements JsonParser {

  @Override
  public final void parseJson(JsonModel instance, JSONObject jsonObject) {
    fillFromJson((TachikomaState) instance, jsonObject);
  }

  @Override
  public final JSONObject writeJson(JsonModel instance, JSONObject jsonObject) {
    return toJson((TachikomaState) instance, jsonObject);
  }

  private static void fillFromJson(TachikomaState tachikomaState, JSONObject jsonObject) {
    if (jsonObject == null) {
      // A null source leaves the state untouched.
      return;
    }
    // A missing or unparseable key gives 0 for code and false for both flags.
    tachikomaState.code = jsonObject.optInt(StringDecoder.decrypt2(new byte[] {}, 149));
    tachikomaState.finished = jsonObject.optBoolean(StringDecoder.decrypt2(new byte[] {}, 228));
    tachikomaState.success = jsonObject.optBoolean(StringDecoder.decrypt2(new byte[] {}, 87));
  }

  private static JSONObject toJson(TachikomaState tachikomaState, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // A code of 0 and a false flag are left out, so the output holds only a nonzero code and true
    // flags. For example, code 3, finished true and success false writes two keys.
    if (tachikomaState.code != 0) {
      JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[] {}, 51), tachikomaState.code);
    }
    if (tachikomaState.finished) {
      JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[] {}, 118), tachikomaState.finished);
    }
    if (tachikomaState.success) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[] {}, 224), tachikomaState.success);
    }
    return jsonObject;
  }
}
