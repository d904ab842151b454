/*
 * Converts the x and y position of a reward event to and from a JSONObject. The public overrides
 * cast the generic model and delegate to static overloads. The two coordinates are handled
 * differently: positionX has a decoded default on read and is always written, while positionY
 * defaults to 0 and is written only when not 0.
 */
package com.kwad.sdk.core.json.parser;

import com.decode.strings.StringDecoder;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardPositionJsonParser implements com.kwad.sdk.core.JsonParser {
  @Override
  public final void fillFromJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
    fillFromJson((com.kwad.components.ad.reward.session.RewardEvent) object, jsonObject);
  }

  @Override
  public final JSONObject toJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
    return toJson((com.kwad.components.ad.reward.session.RewardEvent) object, jsonObject);
  }

  private static void fillFromJson(com.kwad.components.ad.reward.session.RewardEvent mRewardPositionEvent, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // The fallback for positionX is parsed with new Integer from a decoder result. That parse runs
    // on every call, even when the key is present, and throws NumberFormatException if the text is
    // not an integer.
    mRewardPositionEvent.positionX = jSONObject.optInt(app.crypt.StringDecoder.decrypt2(new byte[]{}, 24), new Integer(app.crypt.StringDecoder.decrypt2(new byte[]{}, 77)).intValue());
    mRewardPositionEvent.positionY = jSONObject.optInt(app.crypt.StringDecoder.decrypt2(new byte[]{}, 34));
  }

  private static JSONObject toJson(com.kwad.components.ad.reward.session.RewardEvent mRewardPositionEvent, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // positionX is written even when it is 0. positionY is left out at 0.
    JsonUtils.putValue(jSONObject, app.crypt.StringDecoder.decrypt2(new byte[]{}, 159), mRewardPositionEvent.positionX);
    if (mRewardPositionEvent.positionY != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 251), mRewardPositionEvent.positionY);
    }
    return jSONObject;
  }
}
