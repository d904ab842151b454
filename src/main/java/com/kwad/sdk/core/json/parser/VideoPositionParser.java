/*
 * Maps a WebCardVideoPositionHandler.VideoPosition to and from a JSONObject: four double ratio
 * fields and five int fields for margins, size and border radius. parseJson and writeJson cast the
 * model and delegate to static helpers. Reading overwrites all nine fields. Writing adds only
 * nonzero fields, into the given object or a new one, and returns that object.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.text.StringCipher;
import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class VideoPositionParser implements JsonParser {

  @Override
  public final void parseJson(JsonModel instance, JSONObject jsonObject) {
    fillFromJson((WebCardVideoPositionHandler.VideoPosition) instance, jsonObject);
  }

  @Override
  public final JSONObject writeJson(JsonModel instance, JSONObject jsonObject) {
    // Passing a model of another type throws ClassCastException at this cast.
    return toJson((WebCardVideoPositionHandler.VideoPosition) instance, jsonObject);
  }

  private static void fillFromJson(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject jsonObject) {
    if (jsonObject == null) {
      // With no source object, the position keeps its current values.
      return;
    }
    // optDouble returns NaN when a key is missing or not numeric, so absent ratios read as NaN
    // rather than 0.
    videoPosition.leftMarginRation = jsonObject.optDouble(StringCipher.decrypt(new byte[] {}, 201));
    videoPosition.topMarginRation = jsonObject.optDouble(StringDecoder.decrypt2(new byte[] {}, 3));
    videoPosition.widthRation = jsonObject.optDouble(StringCipher.decrypt(new byte[] {}, 98));
    videoPosition.heightWidthRation = jsonObject.optDouble(StringDecoder.decrypt2(new byte[] {}, 24));
    // optInt returns 0 for a missing or non-numeric key.
    videoPosition.leftMargin = jsonObject.optInt(StringCipher.decrypt(new byte[] {}, 175));
    videoPosition.topMargin = jsonObject.optInt(StringDecoder.decrypt2(new byte[] {}, 4));
    videoPosition.width = jsonObject.optInt(StringDecoder.decrypt2(new byte[] {}, 253));
    videoPosition.height = jsonObject.optInt(StringDecoder.decrypt2(new byte[] {}, 35));
    videoPosition.borderRadius = jsonObject.optInt(StringCipher.decrypt(new byte[] {}, 82));
  }

  private static JSONObject toJson(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Only an exact 0d is skipped. A NaN read from a missing key compares unequal to 0d and so
    // reaches putValue.
    if (videoPosition.leftMarginRation != 0d) {
      JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[] {}, 241), videoPosition.leftMarginRation);
    }
    if (videoPosition.topMarginRation != 0d) {
      JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[] {}, 109), videoPosition.topMarginRation);
    }
    if (videoPosition.widthRation != 0d) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[] {}, 84), videoPosition.widthRation);
    }
    if (videoPosition.heightWidthRation != 0d) {
      JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[] {}, 34), videoPosition.heightWidthRation);
    }
    // Ints are written only when nonzero, so a margin of 0 and a missing margin look the same in
    // the output.
    if (videoPosition.leftMargin != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[] {}, 248), videoPosition.leftMargin);
    }
    if (videoPosition.topMargin != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[] {}, 247), videoPosition.topMargin);
    }
    if (videoPosition.width != 0) {
      JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[] {}, 149), videoPosition.width);
    }
    if (videoPosition.height != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[] {}, 112), videoPosition.height);
    }
    if (videoPosition.borderRadius != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[] {}, 171), videoPosition.borderRadius);
    }
    // Returns the same object it wrote into, so a caller that passed an object gets that object
    // back.
    return jsonObject;
  }
}
