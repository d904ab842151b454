/*
 * Converts a detail web card configuration between JSONObject and object form. Style and card type
 * are ints, the timing and orientation values are longs, and the card URL and card data are text.
 * readFromJson pulls each field with the matching opt method, and toJson writes back only values
 * that are non-zero or non-empty. A missing numeric key therefore reads as 0 and is left out again
 * on write, and missing text reads as the empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.StringDecoder;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.runtime.codec.impl.ByteStringDecoder;

import org.json.JSONObject;

public final class DetailWebCardInfoJsonParser implements JsonParser<AdStyleInfo.PlayDetailInfo.DetailWebCardInfo> {
  @Override
  public final void readFromJson(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jSONObject) {
    // A null source leaves the target's fields untouched.
    if (jSONObject == null) {
      return;
    }
    detailWebCardInfo.style = jSONObject.optInt(
      ByteStringDecoder.decrypt2(new byte[]{}, 88));
    detailWebCardInfo.maxTimeOut = jSONObject.optLong(
      ByteStringDecoder.decrypt2(new byte[]{}, 38));
    // Both orientation values are read as longs, so a missing key gives 0L.
    detailWebCardInfo.typeLandscape = jSONObject.optLong(
      ByteStringDecoder.decrypt2(new byte[]{}, 236));
    detailWebCardInfo.typePortrait = jSONObject.optLong(
      StringDecoder.decrypt(new byte[]{}, 186)
    );
    detailWebCardInfo.cardUrl = jSONObject.optString(
      StringDecoder.decrypt(new byte[]{}, 44)
    );
    // A JSON null that comes back as the text "null" becomes empty, so toJson will skip cardUrl.
    if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardUrl)) {
      detailWebCardInfo.cardUrl = "";
    }
    detailWebCardInfo.cardData = jSONObject.optString(
      ByteStringDecoder.decrypt2(new byte[]{}, 63));
    if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardData)) {
      detailWebCardInfo.cardData = "";
    }
    detailWebCardInfo.cardShowTime = jSONObject.optLong(
      ByteStringDecoder.decrypt2(new byte[]{}, 98));
    detailWebCardInfo.cardType = jSONObject.optInt(
      StringDecoder.decrypt(new byte[]{}, 237));
  }

  @Override
  public final JSONObject toJson(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jSONObject) {
    // Without a target a new object is created; otherwise keys are merged into the given one.
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    if (detailWebCardInfo.style != 0) {
      JsonUtils.putValue(
        jSONObject, ByteStringDecoder.decrypt2(new byte[]{}, 67),
        detailWebCardInfo.style
      );
    }

    if (detailWebCardInfo.maxTimeOut != 0L) {
      JsonUtils.putValue(
        jSONObject, ByteStringDecoder.decrypt2(new byte[]{}, 105),
        detailWebCardInfo.maxTimeOut
      );
    }

    // Each long is compared with 0L, e.g. typeLandscape 2 writes the key and 0 leaves it out.
    if (detailWebCardInfo.typeLandscape != 0L) {
      JsonUtils.putValue(
        jSONObject, ByteStringDecoder.decrypt2(new byte[]{}, 199),
        detailWebCardInfo.typeLandscape
      );
    }

    if (detailWebCardInfo.typePortrait != 0L) {
      JsonUtils.putValue(
        jSONObject, StringDecoder.decrypt(new byte[]{}, 177),
        detailWebCardInfo.typePortrait
      );
    }

    if (detailWebCardInfo.cardUrl != null && !detailWebCardInfo.cardUrl.equals("")) {
      JsonUtils.putValue(
        jSONObject, StringDecoder.decrypt(new byte[]{}, 30),
        detailWebCardInfo.cardUrl
      );
    }

    // Card data is written only when it is non-null and non-empty, matching how readFromJson
    // handles null text.
    if (detailWebCardInfo.cardData != null && !detailWebCardInfo.cardData.equals("")) {
      JsonUtils.putValue(
        jSONObject, ByteStringDecoder.decrypt2(new byte[]{}, 112),
        detailWebCardInfo.cardData
      );
    }

    if (detailWebCardInfo.cardShowTime != 0L) {
      JsonUtils.putValue(
        jSONObject, ByteStringDecoder.decrypt2(new byte[]{}, 106),
        detailWebCardInfo.cardShowTime
      );
    }

    if (detailWebCardInfo.cardType != 0) {
      JsonUtils.putValue(
        jSONObject, ByteStringDecoder.decrypt2(new byte[]{}, 254),
        detailWebCardInfo.cardType
      );
    }

    // Returns the object that received the keys, either the caller's or the new one.
    return jSONObject;
  }
}
