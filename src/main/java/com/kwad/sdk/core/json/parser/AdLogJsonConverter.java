/*
 * Converts between an AdLogInfo model and an org.json JSONObject for the generic JsonParser
 * contract. The two interface methods only cast the model to AdLogInfo and pass it to a private
 * static reader or writer, so each direction is one straight pass over the model's fields. The
 * class keeps no state between calls. Every key is produced by a StringDecoder or StringCipher
 * call at the point of use rather than written as a literal. Two fields hold nested models,
 * adTemplate and trackDispatcher, whose inner content is handled by their own parseJson and by
 * JsonUtils.putModel; extraParams is carried as a raw JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.AdLogInfoHolder;
import com.kwad.sdk.core.adlog.info.AdLogInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;
import com.stringguard.decoder.StringDecoder;

import stringguard.runtime.cipher.core.impl.StringCipher;

import org.json.JSONObject;

/**
 * Reads an {@link AdLogInfo} from JSON and writes it back; zero numbers and empty strings are left out when writing.
 */
public final class AdLogJsonConverter
  implements JsonParser
{
  /**
   * Entry point for reading. Because of the cast, a JsonModel of any other type fails with
   * ClassCastException before any field is touched.
   */
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseJson2((AdLogInfo) paramJsonModel, paramJSONObject);
  }
  
  /**
   * Entry point for writing, with the same cast rule as parseJson. The result is whichever object
   * the writer filled: the caller's own, or a new one when the caller passed null.
   */
  @Override
  public final JSONObject toJsonObject(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((AdLogInfo) paramJsonModel, paramJSONObject);
  }
  
  /**
   * Overwrites the model's fields in place from the JSON object. The org.json opt readers never
   * throw on a missing or mistyped key: ints and longs fall back to 0, strings to an empty string,
   * and nested objects to null. A sparse object written by toJson therefore reads back to the same
   * zero or empty values it left out.
   */
  private static void parseJson2(AdLogInfo paramAdLogInfo, JSONObject paramJSONObject)
  {
    // A null object leaves every field as it was, including the nested models; this method never
    // clears the model.
    if (paramJSONObject == null) {
      return;
    }
    // A new AdTemplate is created on every call, so a template from an earlier parse is replaced
    // rather than merged into. The template is created even when the nested key is absent, and its
    // parseJson then receives null.
    paramAdLogInfo.adTemplate = new AdTemplate();
    paramAdLogInfo.adTemplate.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[0], 98)));
    // extraParams becomes null when the key is missing or its value is not a JSON object.
    paramAdLogInfo.extraParams = paramJSONObject.optJSONObject(StringDecoder.decode(new byte[0], 161));
    // Every integer field from here on is assigned even when its key is absent. A reused model
    // whose actionType was 5 becomes 0 if the new JSON lacks that key.
    paramAdLogInfo.actionType = paramJSONObject.optInt(StringCipher.decipher(new byte[0], 96));
    paramAdLogInfo.clickType = paramJSONObject.optInt(StringCipher.decipher(new byte[0], 246));
    paramAdLogInfo.clickPosition = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 5));
    paramAdLogInfo.sceneType = paramJSONObject.optInt(StringCipher.decipher(new byte[0], 226));
    paramAdLogInfo.pageType = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 70));
    paramAdLogInfo.elementType = paramJSONObject.optInt(StringCipher.decipher(new byte[0], 33));
    paramAdLogInfo.elementId = paramJSONObject.optString(StringDecoder.decode(new byte[0], 6));
    // optString turns a JSON null into the text "null", so this comparison maps it back to an
    // empty string. A real string value spelled null is emptied the same way. The same check
    // follows each string field read below.
    if (JSONObject.NULL.toString().equals(paramAdLogInfo.elementId)) {
      paramAdLogInfo.elementId = "";
    }
    // clickTime, like the other time and duration fields, is read as a long, so a value such as
    // 4000000000 is kept exactly where an int would not hold it. A missing key gives 0L.
    paramAdLogInfo.clickTime = paramJSONObject.optLong(StringCipher.decipher(new byte[0], 17));
    paramAdLogInfo.retryCount = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 111));
    paramAdLogInfo.playDuration = paramJSONObject.optLong(StringDecoder.decode(new byte[0], 20));
    paramAdLogInfo.adnType = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 217));
    paramAdLogInfo.adnName = paramJSONObject.optString(StringCipher.decipher(new byte[0], 181));
    if (JSONObject.NULL.toString().equals(paramAdLogInfo.adnName)) {
      paramAdLogInfo.adnName = "";
    }
    paramAdLogInfo.requestId = paramJSONObject.optString(StringDecoder.decode(new byte[0], 6));
    if (JSONObject.NULL.toString().equals(paramAdLogInfo.requestId)) {
      paramAdLogInfo.requestId = "";
    }
    paramAdLogInfo.sessionId = paramJSONObject.optString(StringDecoder.decode(new byte[0], 40));
    if (JSONObject.NULL.toString().equals(paramAdLogInfo.sessionId)) {
      paramAdLogInfo.sessionId = "";
    }
    paramAdLogInfo.traceId = paramJSONObject.optString(StringDecoder.decode(new byte[0], 145));
    if (JSONObject.NULL.toString().equals(paramAdLogInfo.traceId)) {
      paramAdLogInfo.traceId = "";
    }
    paramAdLogInfo.errorCode = paramJSONObject.optInt(StringCipher.decipher(new byte[0], 129));
    paramAdLogInfo.loadStatus = paramJSONObject.optInt(StringCipher.decipher(new byte[0], 238));
    paramAdLogInfo.adnMaterialType = paramJSONObject.optInt(StringCipher.decipher(new byte[0], 220));
    paramAdLogInfo.adnMaterialUrl = paramJSONObject.optString(StringCipher.decipher(new byte[0], 145));
    if (JSONObject.NULL.toString().equals(paramAdLogInfo.adnMaterialUrl)) {
      paramAdLogInfo.adnMaterialUrl = "";
    }
    paramAdLogInfo.materialIndex = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 124));
    paramAdLogInfo.viewMode = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 243));
    // If this value is a nested object or array, optString returns its JSON text, so extraInfo
    // holds that text rather than a structure.
    paramAdLogInfo.extraInfo = paramJSONObject.optString(StringCipher.decipher(new byte[0], 140));
    if (JSONObject.NULL.toString().equals(paramAdLogInfo.extraInfo)) {
      paramAdLogInfo.extraInfo = "";
    }
    paramAdLogInfo.taskType = paramJSONObject.optInt(StringCipher.decipher(new byte[0], 202));
    paramAdLogInfo.taskName = paramJSONObject.optString(StringCipher.decipher(new byte[0], 26));
    if (JSONObject.NULL.toString().equals(paramAdLogInfo.taskName)) {
      paramAdLogInfo.taskName = "";
    }
    paramAdLogInfo.triggerType = paramJSONObject.optInt(StringCipher.decipher(new byte[0], 235));
    paramAdLogInfo.downloadSource = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 237));
    paramAdLogInfo.installStatus = paramJSONObject.optInt(StringCipher.decipher(new byte[0], 152));
    paramAdLogInfo.packageName = paramJSONObject.optString(StringDecoder.decode(new byte[0], 134));
    if (JSONObject.NULL.toString().equals(paramAdLogInfo.packageName)) {
      paramAdLogInfo.packageName = "";
    }
    paramAdLogInfo.appName = paramJSONObject.optString(StringCipher.decipher(new byte[0], 49));
    if (JSONObject.NULL.toString().equals(paramAdLogInfo.appName)) {
      paramAdLogInfo.appName = "";
    }
    paramAdLogInfo.jumpType = paramJSONObject.optInt(StringCipher.decipher(new byte[0], 26));
    paramAdLogInfo.deeplinkResult = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 30));
    paramAdLogInfo.deeplinkUrl = paramJSONObject.optString(StringCipher.decipher(new byte[0], 42));
    if (JSONObject.NULL.toString().equals(paramAdLogInfo.deeplinkUrl)) {
      paramAdLogInfo.deeplinkUrl = "";
    }
    paramAdLogInfo.landingUrl = paramJSONObject.optString(StringCipher.decipher(new byte[0], 73));
    if (JSONObject.NULL.toString().equals(paramAdLogInfo.landingUrl)) {
      paramAdLogInfo.landingUrl = "";
    }
    paramAdLogInfo.closeType = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 0));
    paramAdLogInfo.skipType = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 153));
    paramAdLogInfo.showTime = paramJSONObject.optLong(StringDecoder.decode(new byte[0], 156));
    paramAdLogInfo.loadTime = paramJSONObject.optLong(StringCipher.decipher(new byte[0], 137));
    paramAdLogInfo.totalDuration = paramJSONObject.optLong(StringDecoder.decode(new byte[0], 61));
    paramAdLogInfo.playStatus = paramJSONObject.optInt(StringCipher.decipher(new byte[0], 251));
    paramAdLogInfo.playProgress = paramJSONObject.optInt(StringCipher.decipher(new byte[0], 247));
    paramAdLogInfo.downloadStatus = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 244));
    paramAdLogInfo.materialCount = paramJSONObject.optInt(StringCipher.decipher(new byte[0], 69));
    // trackDispatcher is rebuilt on every parse, just like adTemplate. After a non-null object has
    // been read, neither nested model is null, even if its key was missing.
    paramAdLogInfo.trackDispatcher = new AdLogInfoHolder.AdTrackDispatcher();
    paramAdLogInfo.trackDispatcher.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[0], 158)));
    paramAdLogInfo.adStyle = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 115));
    paramAdLogInfo.requestTime = paramJSONObject.optLong(StringCipher.decipher(new byte[0], 36));
    paramAdLogInfo.networkType = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 228));
    paramAdLogInfo.screenOrientation = paramJSONObject.optInt(StringCipher.decipher(new byte[0], 227));
    paramAdLogInfo.adSource = paramJSONObject.optInt(StringCipher.decipher(new byte[0], 80));
    // bidPrice is the only floating-point field. Unlike the integer reads, optDouble falls back to
    // NaN, not 0, when the key is missing or its value is not numeric.
    paramAdLogInfo.bidPrice = paramJSONObject.optDouble(StringDecoder.decode(new byte[0], 63));
    paramAdLogInfo.failReason = paramJSONObject.optString(StringCipher.decipher(new byte[0], 84));
    if (JSONObject.NULL.toString().equals(paramAdLogInfo.failReason)) {
      paramAdLogInfo.failReason = "";
    }
    paramAdLogInfo.bidResult = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 83));
    paramAdLogInfo.rankIndex = paramJSONObject.optInt(StringCipher.decipher(new byte[0], 84));
    paramAdLogInfo.adxResult = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 165));
    paramAdLogInfo.adxType = paramJSONObject.optInt(StringCipher.decipher(new byte[0], 32));
    paramAdLogInfo.convertType = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 112));
    paramAdLogInfo.rewardType = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 149));
    paramAdLogInfo.interactionType = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 14));
    paramAdLogInfo.renderType = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 235));
    paramAdLogInfo.customData = paramJSONObject.optString(StringCipher.decipher(new byte[0], 228));
    if (JSONObject.NULL.toString().equals(paramAdLogInfo.customData)) {
      paramAdLogInfo.customData = "";
    }
  }
  
  /**
   * Writes the model into the given object, or into a new one when null is passed, and returns
   * that object. The method only adds entries and removes nothing, so keys already present in a
   * supplied object stay unless a put here targets them.
   */
  private static JSONObject toJson(AdLogInfo paramAdLogInfo, JSONObject paramJSONObject)
  {
    // The local copy lets a null argument be swapped for a new object while every later put goes
    // through a single reference.
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // The two nested models and extraParams are handed to JsonUtils without any zero or null test,
    // so whether a null value produces an entry is decided inside JsonUtils.
    JsonUtils.putModel(localJSONObject, StringDecoder.decode(new byte[0], 187), paramAdLogInfo.adTemplate);
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 231), paramAdLogInfo.extraParams);
    // Each number is written only when it differs from zero, and nothing is lost because a missing
    // key reads back as 0. For example, an actionType of 0 is skipped and parseJson2 rebuilds it
    // as 0, while an actionType of 3 is written and read back as 3.
    if (paramAdLogInfo.actionType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 153), paramAdLogInfo.actionType);
    }
    if (paramAdLogInfo.clickType != 0) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 98), paramAdLogInfo.clickType);
    }
    if (paramAdLogInfo.clickPosition != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 38), paramAdLogInfo.clickPosition);
    }
    if (paramAdLogInfo.sceneType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 83), paramAdLogInfo.sceneType);
    }
    if (paramAdLogInfo.pageType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 6), paramAdLogInfo.pageType);
    }
    if (paramAdLogInfo.elementType != 0) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 189), paramAdLogInfo.elementType);
    }
    // A string is written only when it is non-null and non-empty. Both null and "" read back as
    // "", so a null string field comes back empty after a round trip rather than null.
    if ((paramAdLogInfo.elementId != null) && (!paramAdLogInfo.elementId.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 7), paramAdLogInfo.elementId);
    }
    // Long fields are compared with 0L, so a clickTime of 0 is treated as unset and omitted like
    // any other zero.
    if (paramAdLogInfo.clickTime != 0L) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 223), paramAdLogInfo.clickTime);
    }
    if (paramAdLogInfo.retryCount != 0) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 131), paramAdLogInfo.retryCount);
    }
    if (paramAdLogInfo.playDuration != 0L) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 103), paramAdLogInfo.playDuration);
    }
    if (paramAdLogInfo.adnType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 137), paramAdLogInfo.adnType);
    }
    if ((paramAdLogInfo.adnName != null) && (!paramAdLogInfo.adnName.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 140), paramAdLogInfo.adnName);
    }
    if ((paramAdLogInfo.requestId != null) && (!paramAdLogInfo.requestId.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 157), paramAdLogInfo.requestId);
    }
    if ((paramAdLogInfo.sessionId != null) && (!paramAdLogInfo.sessionId.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 50), paramAdLogInfo.sessionId);
    }
    if ((paramAdLogInfo.traceId != null) && (!paramAdLogInfo.traceId.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 66), paramAdLogInfo.traceId);
    }
    if (paramAdLogInfo.errorCode != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 198), paramAdLogInfo.errorCode);
    }
    if (paramAdLogInfo.loadStatus != 0) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 247), paramAdLogInfo.loadStatus);
    }
    if (paramAdLogInfo.adnMaterialType != 0) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 104), paramAdLogInfo.adnMaterialType);
    }
    if ((paramAdLogInfo.adnMaterialUrl != null) && (!paramAdLogInfo.adnMaterialUrl.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 174), paramAdLogInfo.adnMaterialUrl);
    }
    if (paramAdLogInfo.materialIndex != 0) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 220), paramAdLogInfo.materialIndex);
    }
    if (paramAdLogInfo.viewMode != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 156), paramAdLogInfo.viewMode);
    }
    if ((paramAdLogInfo.extraInfo != null) && (!paramAdLogInfo.extraInfo.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 214), paramAdLogInfo.extraInfo);
    }
    if (paramAdLogInfo.taskType != 0) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 153), paramAdLogInfo.taskType);
    }
    if ((paramAdLogInfo.taskName != null) && (!paramAdLogInfo.taskName.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 155), paramAdLogInfo.taskName);
    }
    if (paramAdLogInfo.triggerType != 0) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 164), paramAdLogInfo.triggerType);
    }
    if (paramAdLogInfo.downloadSource != 0) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 217), paramAdLogInfo.downloadSource);
    }
    if (paramAdLogInfo.installStatus != 0) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 106), paramAdLogInfo.installStatus);
    }
    if ((paramAdLogInfo.packageName != null) && (!paramAdLogInfo.packageName.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 235), paramAdLogInfo.packageName);
    }
    if ((paramAdLogInfo.appName != null) && (!paramAdLogInfo.appName.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 214), paramAdLogInfo.appName);
    }
    if (paramAdLogInfo.jumpType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 115), paramAdLogInfo.jumpType);
    }
    if (paramAdLogInfo.deeplinkResult != 0) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 180), paramAdLogInfo.deeplinkResult);
    }
    if ((paramAdLogInfo.deeplinkUrl != null) && (!paramAdLogInfo.deeplinkUrl.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 187), paramAdLogInfo.deeplinkUrl);
    }
    if ((paramAdLogInfo.landingUrl != null) && (!paramAdLogInfo.landingUrl.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 215), paramAdLogInfo.landingUrl);
    }
    if (paramAdLogInfo.closeType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 71), paramAdLogInfo.closeType);
    }
    if (paramAdLogInfo.skipType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 83), paramAdLogInfo.skipType);
    }
    if (paramAdLogInfo.showTime != 0L) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 90), paramAdLogInfo.showTime);
    }
    if (paramAdLogInfo.loadTime != 0L) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 252), paramAdLogInfo.loadTime);
    }
    if (paramAdLogInfo.totalDuration != 0L) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 28), paramAdLogInfo.totalDuration);
    }
    if (paramAdLogInfo.playStatus != 0) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 79), paramAdLogInfo.playStatus);
    }
    if (paramAdLogInfo.playProgress != 0) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 142), paramAdLogInfo.playProgress);
    }
    if (paramAdLogInfo.downloadStatus != 0) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 133), paramAdLogInfo.downloadStatus);
    }
    if (paramAdLogInfo.materialCount != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 130), paramAdLogInfo.materialCount);
    }
    // Unlike the numbers around it, trackDispatcher has no zero or null test. After parseJson2 has
    // run on a non-null object it is never null, so a read-then-write always passes a real object
    // to putModel.
    JsonUtils.putModel(localJSONObject, StringCipher.decipher(new byte[0], 44), paramAdLogInfo.trackDispatcher);
    if (paramAdLogInfo.adStyle != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 205), paramAdLogInfo.adStyle);
    }
    if (paramAdLogInfo.requestTime != 0L) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 129), paramAdLogInfo.requestTime);
    }
    if (paramAdLogInfo.networkType != 0) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 207), paramAdLogInfo.networkType);
    }
    if (paramAdLogInfo.screenOrientation != 0) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 62), paramAdLogInfo.screenOrientation);
    }
    if (paramAdLogInfo.adSource != 0) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 223), paramAdLogInfo.adSource);
    }
    // The comparison with 0.0 is exact, so any non-zero price, even one as small as 0.01, is
    // written.
    if (paramAdLogInfo.bidPrice != 0.0D) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 87), paramAdLogInfo.bidPrice);
    }
    if ((paramAdLogInfo.failReason != null) && (!paramAdLogInfo.failReason.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 248), paramAdLogInfo.failReason);
    }
    if (paramAdLogInfo.bidResult != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 122), paramAdLogInfo.bidResult);
    }
    if (paramAdLogInfo.rankIndex != 0) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 190), paramAdLogInfo.rankIndex);
    }
    if (paramAdLogInfo.adxResult != 0) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 18), paramAdLogInfo.adxResult);
    }
    if (paramAdLogInfo.adxType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 50), paramAdLogInfo.adxType);
    }
    if (paramAdLogInfo.convertType != 0) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 172), paramAdLogInfo.convertType);
    }
    if (paramAdLogInfo.rewardType != 0) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 160), paramAdLogInfo.rewardType);
    }
    if (paramAdLogInfo.interactionType != 0) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 153), paramAdLogInfo.interactionType);
    }
    if (paramAdLogInfo.renderType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 190), paramAdLogInfo.renderType);
    }
    // customData gets the same non-null, non-empty rule as the other strings. Nothing after it
    // adjusts the object before it is returned.
    if ((paramAdLogInfo.customData != null) && (!paramAdLogInfo.customData.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringCipher.decipher(new byte[0], 125), paramAdLogInfo.customData);
    }
    // The same object that was filled is returned, so an object supplied by the caller is changed
    // in place as well as returned.
    return localJSONObject;
  }
}
