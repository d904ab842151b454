/*
 * Translates InterstitialReportInfo, a flat record of status, timing, render, download, video,
 * click and visibility values, between its fields and a JSONObject. fillReportInfo reads each
 * field it handles with an opt getter, so missing keys give defaults. It also turns the text
 * "null" in its two string fields into empty strings. reportInfoToJson walks the same fields in
 * the same order and writes each one only when it is non-zero or non-empty. It writes into the
 * caller's object, or into a new one when none is passed.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.keyed.decoder.core.impl.KeyedStringDecoder;

import org.json.JSONObject;

public final class ReportInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    // The cast ties this parser to InterstitialReportInfo, and any other model type throws
    // ClassCastException here.
    fillReportInfo((InterstitialReportInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return reportInfoToJson((InterstitialReportInfo) model, json);
  }

  private static void fillReportInfo(
    InterstitialReportInfo interstitialReportInfo, JSONObject json) {
    if (json == null) {
      // A null source leaves every field as it was rather than resetting the fields to defaults.
      return;
    }
    // optInt and optLong give 0 for missing or non-numeric keys. They also coerce numeric strings
    // and truncate doubles, so a stored 3.9 becomes 3.
    interstitialReportInfo.status = json.optInt(StringDecoder.decode(new byte[]{}, 232));
    interstitialReportInfo.type = json.optInt(KeyedStringDecoder.decode(new byte[]{}, 145));
    // Durations, sizes and the creative id are read as long, so values past 2147483647 are kept
    // whole instead of wrapping.
    interstitialReportInfo.loadDataTime = json.optLong(StringDecoder.decode(new byte[]{}, 122));
    interstitialReportInfo.renderDuration = json.optLong(KeyedStringDecoder.decode(new byte[]{}, 30));
    interstitialReportInfo.renderType = json.optInt(KeyedStringDecoder.decode(new byte[]{}, 110));
    interstitialReportInfo.expectedRenderType = json.optInt(KeyedStringDecoder.decode(new byte[]{}, 173));
    interstitialReportInfo.materialType = json.optInt(KeyedStringDecoder.decode(new byte[]{}, 197));
    interstitialReportInfo.downloadDuration = json.optLong(StringDecoder.decode(new byte[]{}, 132));
    interstitialReportInfo.downloadType = json.optInt(KeyedStringDecoder.decode(new byte[]{}, 18));
    interstitialReportInfo.downloadSize = json.optLong(StringDecoder.decode(new byte[]{}, 66));
    interstitialReportInfo.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 67));
    interstitialReportInfo.videoUrl = json.optString(KeyedStringDecoder.decode(new byte[]{}, 80));
    // Only a JSON null, or the literal text "null", is replaced here. Any other string, including
    // whitespace, is kept as it is.
    if (JSONObject.NULL.toString().equals(interstitialReportInfo.videoUrl)) {
      interstitialReportInfo.videoUrl = "";
    }
    interstitialReportInfo.videoDuration = json.optLong(KeyedStringDecoder.decode(new byte[]{}, 5));
    interstitialReportInfo.playStartedDuration = json.optLong(StringDecoder.decode(new byte[]{}, 77));
    interstitialReportInfo.abParams = json.optString(KeyedStringDecoder.decode(new byte[]{}, 144));
    if (JSONObject.NULL.toString().equals(interstitialReportInfo.abParams)) {
      interstitialReportInfo.abParams = "";
    }
    // These four fields are longs, unlike the int fields above, so optLong keeps large values that
    // optInt would cut down.
    interstitialReportInfo.actionType = json.optLong(StringDecoder.decode(new byte[]{}, 164));
    interstitialReportInfo.callbackType = json.optLong(KeyedStringDecoder.decode(new byte[]{}, 67));
    interstitialReportInfo.clickSceneType = json.optLong(KeyedStringDecoder.decode(new byte[]{}, 167));
    interstitialReportInfo.itemClickType = json.optLong(KeyedStringDecoder.decode(new byte[]{}, 55));
    // visiblePercent is the only double field here, and optDouble yields NaN rather than 0 when
    // its key is absent.
    interstitialReportInfo.visiblePercent = json.optDouble(KeyedStringDecoder.decode(new byte[]{}, 125));
  }

  private static JSONObject reportInfoToJson(InterstitialReportInfo interstitialReportInfo, JSONObject json) {
    if (json == null) {
      // Creating the object here means the method never returns null, even when it is called
      // without a target.
      json = new JSONObject();
    }
    // Each int and long field is omitted when it is 0. Because the reader maps a missing key back
    // to 0, a write followed by a read keeps those values.
    if (interstitialReportInfo.status != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 230), interstitialReportInfo.status);
    }
    if (interstitialReportInfo.type != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 189), interstitialReportInfo.type);
    }
    if (interstitialReportInfo.loadDataTime != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 147), interstitialReportInfo.loadDataTime);
    }
    if (interstitialReportInfo.renderDuration != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 200), interstitialReportInfo.renderDuration);
    }
    if (interstitialReportInfo.renderType != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 137), interstitialReportInfo.renderType);
    }
    if (interstitialReportInfo.expectedRenderType != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 136), interstitialReportInfo.expectedRenderType);
    }
    if (interstitialReportInfo.materialType != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 46), interstitialReportInfo.materialType);
    }
    if (interstitialReportInfo.downloadDuration != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 61), interstitialReportInfo.downloadDuration);
    }
    if (interstitialReportInfo.downloadType != 0) {
      JsonUtils.putValue(json, KeyedStringDecoder.decode(new byte[]{}, 234), interstitialReportInfo.downloadType);
    }
    if (interstitialReportInfo.downloadSize != 0) {
      JsonUtils.putValue(json, KeyedStringDecoder.decode(new byte[]{}, 49), interstitialReportInfo.downloadSize);
    }
    if (interstitialReportInfo.creativeId != 0) {
      JsonUtils.putValue(json, KeyedStringDecoder.decode(new byte[]{}, 141), interstitialReportInfo.creativeId);
    }
    // Strings are written only when non-null and non-empty, so null and empty cannot be told apart
    // after a round trip.
    if (interstitialReportInfo.videoUrl != null && !interstitialReportInfo.videoUrl.equals("")) {
      JsonUtils.putValue(json, KeyedStringDecoder.decode(new byte[]{}, 232), interstitialReportInfo.videoUrl);
    }
    if (interstitialReportInfo.videoDuration != 0) {
      JsonUtils.putValue(json, KeyedStringDecoder.decode(new byte[]{}, 93), interstitialReportInfo.videoDuration);
    }
    if (interstitialReportInfo.playStartedDuration != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 27), interstitialReportInfo.playStartedDuration);
    }
    if (interstitialReportInfo.abParams != null && !interstitialReportInfo.abParams.equals("")) {
      JsonUtils.putValue(json, KeyedStringDecoder.decode(new byte[]{}, 140), interstitialReportInfo.abParams);
    }
    if (interstitialReportInfo.actionType != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 150), interstitialReportInfo.actionType);
    }
    if (interstitialReportInfo.callbackType != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 12), interstitialReportInfo.callbackType);
    }
    if (interstitialReportInfo.clickSceneType != 0) {
      JsonUtils.putValue(json, KeyedStringDecoder.decode(new byte[]{}, 76), interstitialReportInfo.clickSceneType);
    }
    if (interstitialReportInfo.itemClickType != 0) {
      JsonUtils.putValue(json, KeyedStringDecoder.decode(new byte[]{}, 2), interstitialReportInfo.itemClickType);
    }
    // The double is compared with 0.0 exactly, so even a tiny percent such as 0.001 is still
    // written.
    if (interstitialReportInfo.visiblePercent != 0.0) {
      JsonUtils.putValue(json, KeyedStringDecoder.decode(new byte[]{}, 245), interstitialReportInfo.visiblePercent);
    }
    // A non-null argument is filled in place and returned, so callers can add these fields to an
    // existing JSON object.
    return json;
  }
}
