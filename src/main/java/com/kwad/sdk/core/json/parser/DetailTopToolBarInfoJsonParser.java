/*
 * Converts the detail top toolbar settings between JSONObject and object form: two long values,
 * one int style and three text fields. readFromJson pulls each value with optLong, optInt or
 * optString. toJson writes a key only when the value differs from its default of 0 or empty. Text
 * read as JSON null is turned into the empty string, so it is skipped again on the way out.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.StringDecoder;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.runtime.codec.impl.ByteStringDecoder;

import org.json.JSONObject;

public final class DetailTopToolBarInfoJsonParser implements JsonParser<AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo> {
  @Override
  public final void readFromJson(
    AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo,
    JSONObject jSONObject
  ) {
    // With no source, the target keeps its previous values.
    if (jSONObject == null) {
      return;
    }
    // optLong yields 0L for a missing or non-numeric key, which keeps the field at the default
    // that toJson skips.
    detailTopToolBarInfo.callButtonShowTime = jSONObject.optLong(
      ByteStringDecoder.decrypt2(new byte[]{}, 179)
    );
    detailTopToolBarInfo.callButtonDescription = jSONObject.optString(
      StringDecoder.decrypt(new byte[]{}, 36));
    // The text "null" coming from a JSON null becomes empty, which matches the empty check used
    // when writing.
    if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.callButtonDescription)) {
      detailTopToolBarInfo.callButtonDescription = "";
    }
    detailTopToolBarInfo.rewardIconUrl = jSONObject.optString(
      ByteStringDecoder.decrypt2(new byte[]{}, 161)
    );
    if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardIconUrl)) {
      detailTopToolBarInfo.rewardIconUrl = "";
    }
    detailTopToolBarInfo.rewardCallDescription = jSONObject.optString(
      StringDecoder.decrypt(new byte[]{}, 21));
    if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardCallDescription)) {
      detailTopToolBarInfo.rewardCallDescription = "";
    }
    detailTopToolBarInfo.style = jSONObject.optInt(
      ByteStringDecoder.decrypt2(new byte[]{}, 128)
    );
    detailTopToolBarInfo.maxTimeOut = jSONObject.optLong(
      StringDecoder.decrypt(new byte[]{}, 152));
  }

  @Override
  public final JSONObject toJson(
    AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo,
    JSONObject jSONObject
  ) {
    // Passing null gets a new object; passing an existing one adds keys to it and returns it.
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    if (detailTopToolBarInfo.callButtonShowTime != 0L) {
      JsonUtils.putValue(
        jSONObject,
        ByteStringDecoder.decrypt2(new byte[]{}, 78), detailTopToolBarInfo.callButtonShowTime
      );
    }

    // Null and empty text are both left out of the output.
    if (detailTopToolBarInfo.callButtonDescription != null && !detailTopToolBarInfo.callButtonDescription.equals("")) {
      JsonUtils.putValue(
        jSONObject, ByteStringDecoder.decrypt2(new byte[]{}, 240),
        detailTopToolBarInfo.callButtonDescription
      );
    }

    if (detailTopToolBarInfo.rewardIconUrl != null && !detailTopToolBarInfo.rewardIconUrl.equals("")) {
      JsonUtils.putValue(
        jSONObject, StringDecoder.decrypt(new byte[]{}, 70),
        detailTopToolBarInfo.rewardIconUrl
      );
    }

    if (detailTopToolBarInfo.rewardCallDescription != null && !detailTopToolBarInfo.rewardCallDescription.equals("")) {
      JsonUtils.putValue(
        jSONObject, StringDecoder.decrypt(new byte[]{}, 103),
        detailTopToolBarInfo.rewardCallDescription
      );
    }

    if (detailTopToolBarInfo.style != 0) {
      JsonUtils.putValue(
        jSONObject, ByteStringDecoder.decrypt2(new byte[]{}, 108),
        detailTopToolBarInfo.style
      );
    }

    // maxTimeOut is compared with 0L and written only when non-zero, e.g. 3000 is written and 0
    // leaves the key out.
    if (detailTopToolBarInfo.maxTimeOut != 0L) {
      JsonUtils.putValue(
        jSONObject, ByteStringDecoder.decrypt2(new byte[]{}, 142),
        detailTopToolBarInfo.maxTimeOut
      );
    }

    return jSONObject;
  }
}
