/*
 * Converts the four corner values of a web-card video position model to and from a JSONObject. The
 * public overrides cast the generic model and delegate to static overloads. Each corner is a
 * double read with optDouble under its own StringDecoder key. Writing skips any corner equal to 0,
 * so a model with all corners at 0 adds no keys.
 */
package com.kwad.sdk.core.json.parser;

import com.decode.strings.StringDecoder;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VideoCornerModelJsonParser implements com.kwad.sdk.core.JsonParser {
  @Override
  public final void fillFromJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
    fillFromJson((com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) object, jsonObject);
  }

  @Override
  public final JSONObject toJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
    return toJson((com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) object, jsonObject);
  }

  private static void fillFromJson(com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel VideoPositionModel, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // optDouble returns NaN, not 0, for a missing or non-numeric key. A corner absent from the
    // input therefore becomes NaN rather than 0.
    VideoPositionModel.topLeft = jSONObject.optDouble(app.crypt.StringDecoder.decrypt2(new byte[]{}, 231));
    VideoPositionModel.topRight = jSONObject.optDouble(StringDecoder.decrypt(new byte[]{}, 198));
    VideoPositionModel.bottomRight = jSONObject.optDouble(app.crypt.StringDecoder.decrypt2(new byte[]{}, 8));
    VideoPositionModel.bottomLeft = jSONObject.optDouble(StringDecoder.decrypt(new byte[]{}, 79));
  }

  private static JSONObject toJson(com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel VideoPositionModel, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // NaN != 0 is true, so a corner read as NaN passes this test and goes to putValue. Values of
    // 0.0 and -0.0 are skipped. The same rule applies to the three checks below.
    if (VideoPositionModel.topLeft != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 24), VideoPositionModel.topLeft);
    }
    if (VideoPositionModel.topRight != 0) {
      JsonUtils.putValue(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[]{}, 158), VideoPositionModel.topRight);
    }
    if (VideoPositionModel.bottomRight != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 78), VideoPositionModel.bottomRight);
    }
    if (VideoPositionModel.bottomLeft != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 142), VideoPositionModel.bottomLeft);
    }
    return jSONObject;
  }
}
