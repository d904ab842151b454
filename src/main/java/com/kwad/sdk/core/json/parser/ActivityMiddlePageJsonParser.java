/*
 * Maps the one boolean flag of AdMatrixInfo.ActivityMiddlePageInfo to and from a JSONObject
 * through the JsonParser interface. parseJson casts the model and copies the flag in. toJson casts
 * it and writes the flag out only when it is true, so a false flag and a missing key read back the
 * same way.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.keyed.decoder.core.impl.KeyedStringDecoder;

import org.json.JSONObject;

public final class ActivityMiddlePageJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    // The cast throws ClassCastException if a model of another type is passed.
    fillMiddlePageInfo((AdMatrixInfo.ActivityMiddlePageInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return middlePageInfoToJson((AdMatrixInfo.ActivityMiddlePageInfo) model, json);
  }

  private static void fillMiddlePageInfo(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // optBoolean yields false when the key is absent or cannot be converted, so a sparse object
    // does not throw here.
    activityMiddlePageInfo.showHeaderBar = json.optBoolean(KeyedStringDecoder.decode(new byte[]{}, 68));
  }

  private static JSONObject middlePageInfoToJson(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject json) {
    if (json == null) {
      // A null target gets a fresh object, so the caller always receives a usable result.
      json = new JSONObject();
    }
    if (activityMiddlePageInfo.showHeaderBar) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 194), activityMiddlePageInfo.showHeaderBar);
    }
    return json;
  }
}
