/*
 * Reads and writes three integer settings of a detail-page common info object. readFromJson copies
 * each value with optInt, so a missing key becomes 0. toJson writes only non-zero values, so a 0
 * goes out as an absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.StringDecoder;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.runtime.codec.impl.ByteStringDecoder;

import org.json.JSONObject;

public final class DetailCommonInfoJsonParser implements JsonParser<AdStyleInfo.PlayDetailInfo.DetailCommonInfo> {
  @Override
  public final void readFromJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject jSONObject) {
    // Returning early keeps whatever values the target already held.
    if (jSONObject == null) {
      return;
    }
    detailCommonInfo.middleEndcardShowTime = jSONObject.optInt(
      ByteStringDecoder.decrypt2(new byte[]{}, 182)
    );
    detailCommonInfo.rewardFullClickSwitch = jSONObject.optInt(
      StringDecoder.decrypt(new byte[]{}, 205));
    detailCommonInfo.rewardInteractionType = jSONObject.optInt(
      ByteStringDecoder.decrypt2(new byte[]{}, 252)
    );
  }

  @Override
  public final JSONObject toJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // A value of 0 counts as unset, e.g. middleEndcardShowTime 0 adds no key, while 5 adds the key
    // with value 5.
    if (detailCommonInfo.middleEndcardShowTime != 0) {
      JsonUtils.putValue(
        jSONObject,
        StringDecoder.decrypt(new byte[]{}, 76), detailCommonInfo.middleEndcardShowTime
      );
    }

    if (detailCommonInfo.rewardFullClickSwitch != 0) {
      JsonUtils.putValue(
        jSONObject, ByteStringDecoder.decrypt2(new byte[]{}, 24),
        detailCommonInfo.rewardFullClickSwitch
      );
    }

    if (detailCommonInfo.rewardInteractionType != 0) {
      JsonUtils.putValue(
        jSONObject, StringDecoder.decrypt(new byte[]{}, 28), detailCommonInfo.rewardInteractionType
      );
    }

    // When the caller supplied an object, that same object is returned with the new keys added.
    return jSONObject;
  }
}
