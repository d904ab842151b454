/*
 * Converts PhotoInfo.BaseInfo to and from JSON: identifiers, text, sizes, counters, timestamps,
 * watermark settings and a toolbar flag. parseJson and toJson cast the model and call a static
 * reader or writer. The reader takes each key with an opt accessor and turns JSON null strings
 * into "". The writer drops zero numbers, empty strings and a false flag. The two watermark fields
 * are the exception: the writer always includes them.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.cipher.core.StringCipher;

import org.json.JSONObject;

public final class PhotoInfoJsonParser implements JsonParser {
  /**
   * A null object returns at once and the model keeps its previous values. Missing numeric keys
   * read as 0, and a missing boolean reads as false.
   */
  private static void parseBaseInfo(PhotoInfo.BaseInfo baseInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    baseInfo.photoId = jSONObject.optLong(StringDecoder.decode(new byte[0], 112));
    baseInfo.sdkExtraData = jSONObject.optString(StringDecoder.decode(new byte[0], 120));
    // optString gives "null" for a JSON null value. Replacing it with "" stops the writer from
    // emitting that word back out.
    if (JSONObject.NULL.toString().equals(baseInfo.sdkExtraData)) {
      baseInfo.sdkExtraData = "";
    }
    baseInfo.title = jSONObject.optString(StringDecoder.decode(new byte[0], 91));
    if (JSONObject.NULL.toString().equals(baseInfo.title)) {
      baseInfo.title = "";
    }
    baseInfo.photoDescribeSize = jSONObject.optInt(StringDecoder.decode(new byte[0], 167));
    baseInfo.photoTitleSize = jSONObject.optInt(StringDecoder.decode(new byte[0], 75));
    baseInfo.shareUrl = jSONObject.optString(StringDecoder.decode(new byte[0], 163));
    if (JSONObject.NULL.toString().equals(baseInfo.shareUrl)) {
      baseInfo.shareUrl = "";
    }
    // Unlike the other fields, the watermark values have explicit fallbacks parsed from decoded
    // text. If that text were not a valid number, the Integer or Long constructor would throw
    // NumberFormatException before optInt or optLong runs.
    baseInfo.waterMarkPosition = jSONObject.optInt(StringCipher.decrypt(new byte[0], 40), new Integer(StringDecoder.decode(new byte[0], 46)).intValue());
    baseInfo.waterMarkShowDuration = jSONObject.optLong(StringCipher.decrypt(new byte[0], 193), new Long(StringDecoder.decode(new byte[0], 146)).longValue());
    baseInfo.recoExt = jSONObject.optString(StringCipher.decrypt(new byte[0], 183));
    if (JSONObject.NULL.toString().equals(baseInfo.recoExt)) {
      baseInfo.recoExt = "";
    }
    baseInfo.likeCount = jSONObject.optLong(StringCipher.decrypt(new byte[0], 16));
    baseInfo.commentCount = jSONObject.optLong(StringCipher.decrypt(new byte[0], 140));
    baseInfo.viewCount = jSONObject.optLong(StringDecoder.decode(new byte[0], 180));
    baseInfo.createTime = jSONObject.optLong(StringDecoder.decode(new byte[0], 225));
    baseInfo.videoDesc = jSONObject.optString(StringCipher.decrypt(new byte[0], 223));
    if (JSONObject.NULL.toString().equals(baseInfo.videoDesc)) {
      baseInfo.videoDesc = "";
    }
    baseInfo.playTimes = jSONObject.optLong(StringCipher.decrypt(new byte[0], 14));
    baseInfo.videoUrlCacheTime = jSONObject.optLong(StringDecoder.decode(new byte[0], 225));
    baseInfo.contentSourceType = jSONObject.optInt(StringCipher.decrypt(new byte[0], 133));
    baseInfo.toolbarDisable = jSONObject.optBoolean(StringCipher.decrypt(new byte[0], 222));
  }

  /**
   * Adds to the supplied object, or to a new one if null is passed, and returns it. This lets a
   * caller merge these keys into an existing JSON object.
   */
  private static JSONObject buildBaseInfoJson(PhotoInfo.BaseInfo baseInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // Numbers go out only when non-zero. For example, photoId 0 adds no key, while photoId 15 adds
    // one.
    if (baseInfo.photoId != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 234), baseInfo.photoId);
    }
    if (baseInfo.sdkExtraData != null && !baseInfo.sdkExtraData.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 116), baseInfo.sdkExtraData);
    }
    if (baseInfo.title != null && !baseInfo.title.equals("")) {
      JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[0], 31), baseInfo.title);
    }
    if (baseInfo.photoDescribeSize != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 219), baseInfo.photoDescribeSize);
    }
    if (baseInfo.photoTitleSize != 0) {
      JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[0], 178), baseInfo.photoTitleSize);
    }
    if (baseInfo.shareUrl != null && !baseInfo.shareUrl.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 113), baseInfo.shareUrl);
    }
    // Both watermark fields are written unconditionally. A zero position or duration therefore
    // appears in the output instead of being dropped like other zero numbers.
    JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 166), baseInfo.waterMarkPosition);
    JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 127), baseInfo.waterMarkShowDuration);
    if (baseInfo.recoExt != null && !baseInfo.recoExt.equals("")) {
      JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[0], 144), baseInfo.recoExt);
    }
    if (baseInfo.likeCount != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 147), baseInfo.likeCount);
    }
    if (baseInfo.commentCount != 0) {
      JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[0], 222), baseInfo.commentCount);
    }
    if (baseInfo.viewCount != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 202), baseInfo.viewCount);
    }
    if (baseInfo.createTime != 0) {
      JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[0], 163), baseInfo.createTime);
    }
    if (baseInfo.videoDesc != null && !baseInfo.videoDesc.equals("")) {
      JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[0], 130), baseInfo.videoDesc);
    }
    if (baseInfo.playTimes != 0) {
      JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[0], 157), baseInfo.playTimes);
    }
    if (baseInfo.videoUrlCacheTime != 0) {
      JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[0], 72), baseInfo.videoUrlCacheTime);
    }
    if (baseInfo.contentSourceType != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 36), baseInfo.contentSourceType);
    }
    // The flag is written only when true. A false value is left out, and optBoolean also yields
    // false for a missing key.
    if (baseInfo.toolbarDisable) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 210), baseInfo.toolbarDisable);
    }
    return jSONObject;
  }

  /**
   * Passing any other JsonModel type makes the cast throw ClassCastException.
   */
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
    parseBaseInfo((PhotoInfo.BaseInfo) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return buildBaseInfoJson((PhotoInfo.BaseInfo) jsonModel, jSONObject);
  }
}
