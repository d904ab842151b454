/*
 * Converts a ReportData record to and from an org.json JSONObject, acting as the JsonParser for
 * that model. fromJson and toJson only cast the model and pass it to readFields or writeFields,
 * which each go through the record's fields in one fixed order. Every JSON key is produced at run
 * time by a StringDecryptor or StringDecoder decode call, not held as a literal. Reading assigns
 * every field, taking org.json's opt defaults for missing keys and turning the text "null" into an
 * empty string. Writing leaves out most zero, false, null and empty values, but a fixed group of
 * fields is written unconditionally.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.strings.decode.StringDecryptor;
import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportData;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Holds no fields and keeps no state between calls, so one instance can convert any number of
 * records; all the work is in the two static helpers.
 */
public final class ReportJsonConverter
  implements JsonParser
{
  /**
   * Casts the generic model to ReportData before delegating, so any other JsonModel type throws
   * ClassCastException before a field is touched. Results are written straight into the passed
   * record; nothing is returned.
   */
  @Override
  public final void fromJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFields((ReportData) paramJsonModel, paramJSONObject);
  }
  
  /**
   * Returns whatever writeFields returns: the caller's JSONObject with entries added, or a new one
   * when null was passed. The same ReportData cast rule as fromJson applies here.
   */
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((ReportData) paramJsonModel, paramJSONObject);
  }
  
  /**
   * Assigns the record's fields one at a time, in the order below. The opt getters do not throw
   * for a missing or mistyped key, so a sparse object still yields a fully assigned record: absent
   * numbers become 0 unless a fallback is given, absent strings "", the absent boolean false, and
   * absent objects or arrays null.
   */
  private static void readFields(ReportData paramReportData, JSONObject paramJSONObject)
  {
    // A null source returns at once and leaves every field with its earlier value; the record is
    // not reset to defaults in that case.
    if (paramJSONObject == null) {
      return;
    }
    // optLong gives 0 when the key is absent or its value cannot be read as a number. The writer
    // skips 0 for this field, so 0 serves as "not set" on both sides.
    paramReportData.timestamp = paramJSONObject.optLong(StringDecryptor.decode(new byte[] {}, 125));
    paramReportData.sessionId = paramJSONObject.optString(StringDecoder.decode(new byte[] {}, 1));
    // optString turns a JSON null value into the text "null"; this check maps it back to an empty
    // string, which writeFields then omits. A real string value "null" is cleared the same way.
    // The same check follows every optString call below.
    if (JSONObject.NULL.toString().equals(paramReportData.sessionId)) {
      paramReportData.sessionId = "";
    }
    // The two sequence counters are read independently; nothing here checks that one is set when
    // the other is.
    paramReportData.sequence = paramJSONObject.optLong(StringDecryptor.decode(new byte[] {}, 38));
    paramReportData.subSequence = paramJSONObject.optLong(StringDecoder.decode(new byte[] {}, 204));
    paramReportData.actionType = paramJSONObject.optLong(StringDecryptor.decode(new byte[] {}, 192));
    paramReportData.actionName = paramJSONObject.optString(StringDecoder.decode(new byte[] {}, 232));
    if (JSONObject.NULL.toString().equals(paramReportData.actionName)) {
      paramReportData.actionName = "";
    }
    paramReportData.llsid = paramJSONObject.optLong(StringDecryptor.decode(new byte[] {}, 187));
    // optJSONObject yields null both for a missing key and for a value that is not an object, so
    // actionParams and extraParams may be null after reading.
    paramReportData.actionParams = paramJSONObject.optJSONObject(StringDecoder.decode(new byte[] {}, 170));
    paramReportData.extraParams = paramJSONObject.optJSONObject(StringDecoder.decode(new byte[] {}, 68));
    paramReportData.posId = paramJSONObject.optLong(StringDecoder.decode(new byte[] {}, 128));
    // int fields use optInt, which also defaults to 0 and truncates a fractional number rather
    // than failing.
    paramReportData.contentType = paramJSONObject.optInt(StringDecoder.decode(new byte[] {}, 174));
    paramReportData.realShowType = paramJSONObject.optInt(StringDecryptor.decode(new byte[] {}, 167));
    paramReportData.photoId = paramJSONObject.optLong(StringDecoder.decode(new byte[] {}, 153));
    paramReportData.position = paramJSONObject.optLong(StringDecryptor.decode(new byte[] {}, 23));
    paramReportData.playDuration = paramJSONObject.optLong(StringDecryptor.decode(new byte[] {}, 217));
    paramReportData.playTime = paramJSONObject.optLong(StringDecoder.decode(new byte[] {}, 104));
    paramReportData.totalDuration = paramJSONObject.optLong(StringDecoder.decode(new byte[] {}, 12));
    paramReportData.effectiveDuration = paramJSONObject.optLong(StringDecryptor.decode(new byte[] {}, 13));
    paramReportData.blockDuration = paramJSONObject.optLong(StringDecoder.decode(new byte[] {}, 127));
    paramReportData.blockCount = paramJSONObject.optLong(StringDecoder.decode(new byte[] {}, 83));
    paramReportData.intervalDuration = paramJSONObject.optLong(StringDecryptor.decode(new byte[] {}, 156));
    paramReportData.totalIntervalDuration = paramJSONObject.optLong(StringDecryptor.decode(new byte[] {}, 254));
    paramReportData.loadDuration = paramJSONObject.optLong(StringDecryptor.decode(new byte[] {}, 243));
    // Unlike most ints, this one passes a fallback. It is built by parsing a decoded string with
    // the Integer constructor on every call, whether or not the key is present, and is used only
    // when the key is missing or not numeric. The constructor throws NumberFormatException if the
    // decoded text is not an integer. The same form recurs for targetType, retryCount, errorCode,
    // pageType and viewStatus.
    paramReportData.contentSourceType = paramJSONObject.optInt(StringDecoder.decode(new byte[] {}, 141), new Integer(StringDecryptor.decode(new byte[] {}, 31)).intValue());
    paramReportData.sceneType = paramJSONObject.optInt(StringDecoder.decode(new byte[] {}, 126));
    paramReportData.entryPageSource = paramJSONObject.optString(StringDecoder.decode(new byte[] {}, 121));
    if (JSONObject.NULL.toString().equals(paramReportData.entryPageSource)) {
      paramReportData.entryPageSource = "";
    }
    // A new URLPackage replaces whatever object the record held. parseJson is then given the
    // nested object, or null when that key is missing or not an object.
    paramReportData.urlPackage = new URLPackage();
    paramReportData.urlPackage.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[] {}, 216)));
    // referUrlPackage follows the same replace-then-parse order, so it never shares an instance
    // with urlPackage.
    paramReportData.referUrlPackage = new URLPackage();
    paramReportData.referUrlPackage.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[] {}, 141)));
    paramReportData.styleId = paramJSONObject.optLong(StringDecoder.decode(new byte[] {}, 190));
    paramReportData.sourceName = paramJSONObject.optString(StringDecoder.decode(new byte[] {}, 19));
    if (JSONObject.NULL.toString().equals(paramReportData.sourceName)) {
      paramReportData.sourceName = "";
    }
    // Arrays are kept as the JSONArray returned by optJSONArray, with no per-element parsing; the
    // field is null when the key is absent or not an array.
    paramReportData.itemList = paramJSONObject.optJSONArray(StringDecryptor.decode(new byte[] {}, 29));
    paramReportData.tagList = paramJSONObject.optJSONArray(StringDecryptor.decode(new byte[] {}, 129));
    // reportExtra is also replaced with a new ReportExtra before its nested object is parsed, so
    // data from an earlier read does not carry over into it.
    paramReportData.reportExtra = new ReportData.ReportExtra();
    paramReportData.reportExtra.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[] {}, 147)));
    paramReportData.itemType = paramJSONObject.optInt(StringDecryptor.decode(new byte[] {}, 39));
    paramReportData.itemCount = paramJSONObject.optInt(StringDecoder.decode(new byte[] {}, 130));
    paramReportData.targetType = paramJSONObject.optInt(StringDecryptor.decode(new byte[] {}, 45), new Integer(StringDecryptor.decode(new byte[] {}, 88)).intValue());
    paramReportData.aggregateType = paramJSONObject.optInt(StringDecoder.decode(new byte[] {}, 104));
    paramReportData.retryCount = paramJSONObject.optInt(StringDecoder.decode(new byte[] {}, 199), new Integer(StringDecoder.decode(new byte[] {}, 112)).intValue());
    paramReportData.failUrl = paramJSONObject.optString(StringDecryptor.decode(new byte[] {}, 161));
    if (JSONObject.NULL.toString().equals(paramReportData.failUrl)) {
      paramReportData.failUrl = "";
    }
    paramReportData.errorMsg = paramJSONObject.optString(StringDecryptor.decode(new byte[] {}, 56));
    if (JSONObject.NULL.toString().equals(paramReportData.errorMsg)) {
      paramReportData.errorMsg = "";
    }
    paramReportData.errorCode = paramJSONObject.optInt(StringDecryptor.decode(new byte[] {}, 69), new Integer(StringDecoder.decode(new byte[] {}, 137)).intValue());
    paramReportData.creativeId = paramJSONObject.optLong(StringDecoder.decode(new byte[] {}, 195));
    paramReportData.appPackage = paramJSONObject.optString(StringDecoder.decode(new byte[] {}, 81));
    if (JSONObject.NULL.toString().equals(paramReportData.appPackage)) {
      paramReportData.appPackage = "";
    }
    // clientExtra and errorList follow the same object and array rules: null when missing,
    // otherwise the value as returned.
    paramReportData.clientExtra = paramJSONObject.optJSONObject(StringDecoder.decode(new byte[] {}, 224));
    paramReportData.errorList = paramJSONObject.optJSONArray(StringDecryptor.decode(new byte[] {}, 94));
    paramReportData.downloadDuration = paramJSONObject.optLong(StringDecoder.decode(new byte[] {}, 51));
    paramReportData.pageType = paramJSONObject.optInt(StringDecoder.decode(new byte[] {}, 71), new Integer(StringDecryptor.decode(new byte[] {}, 138)).intValue());
    paramReportData.downloadStatus = paramJSONObject.optInt(StringDecoder.decode(new byte[] {}, 234));
    paramReportData.installStatus = paramJSONObject.optInt(StringDecryptor.decode(new byte[] {}, 98));
    paramReportData.playStatus = paramJSONObject.optInt(StringDecoder.decode(new byte[] {}, 199));
    paramReportData.stepList = paramJSONObject.optJSONArray(StringDecryptor.decode(new byte[] {}, 19));
    // optBoolean defaults to false, and writeFields emits this key only when the flag is true, so
    // false and absent read back the same.
    paramReportData.autoAction = paramJSONObject.optBoolean(StringDecoder.decode(new byte[] {}, 128));
    paramReportData.taskName = paramJSONObject.optString(StringDecoder.decode(new byte[] {}, 238));
    if (JSONObject.NULL.toString().equals(paramReportData.taskName)) {
      paramReportData.taskName = "";
    }
    paramReportData.viewStatus = paramJSONObject.optInt(StringDecoder.decode(new byte[] {}, 220), new Integer(StringDecoder.decode(new byte[] {}, 75)).intValue());
    // Click time, duration and type are separate fields with no check between them; each defaults
    // to 0 on its own.
    paramReportData.clickTime = paramJSONObject.optLong(StringDecoder.decode(new byte[] {}, 184));
    paramReportData.clickDuration = paramJSONObject.optLong(StringDecryptor.decode(new byte[] {}, 39));
    paramReportData.clickType = paramJSONObject.optInt(StringDecoder.decode(new byte[] {}, 59));
    paramReportData.clickSource = paramJSONObject.optString(StringDecryptor.decode(new byte[] {}, 245));
    if (JSONObject.NULL.toString().equals(paramReportData.clickSource)) {
      paramReportData.clickSource = "";
    }
    // Timing values are stored as raw longs. No unit conversion takes place, and nothing checks
    // that start precedes end or that cost matches their difference.
    paramReportData.startTime = paramJSONObject.optLong(StringDecoder.decode(new byte[] {}, 72));
    paramReportData.endTime = paramJSONObject.optLong(StringDecoder.decode(new byte[] {}, 14));
    paramReportData.costTime = paramJSONObject.optLong(StringDecryptor.decode(new byte[] {}, 76));
    paramReportData.waitTime = paramJSONObject.optLong(StringDecryptor.decode(new byte[] {}, 23));
    paramReportData.pageName = paramJSONObject.optString(StringDecoder.decode(new byte[] {}, 140));
    if (JSONObject.NULL.toString().equals(paramReportData.pageName)) {
      paramReportData.pageName = "";
    }
    paramReportData.pageUrl = paramJSONObject.optString(StringDecoder.decode(new byte[] {}, 7));
    if (JSONObject.NULL.toString().equals(paramReportData.pageUrl)) {
      paramReportData.pageUrl = "";
    }
    paramReportData.pageLoadTime = paramJSONObject.optLong(StringDecryptor.decode(new byte[] {}, 201));
    paramReportData.pageShowTime = paramJSONObject.optLong(StringDecoder.decode(new byte[] {}, 69));
    paramReportData.loadType = paramJSONObject.optInt(StringDecoder.decode(new byte[] {}, 13));
    // frameList and eventList are arrays and follow the same null-when-absent rule as itemList.
    paramReportData.frameList = paramJSONObject.optJSONArray(StringDecryptor.decode(new byte[] {}, 184));
    paramReportData.pageDuration = paramJSONObject.optLong(StringDecryptor.decode(new byte[] {}, 164));
    paramReportData.eventList = paramJSONObject.optJSONArray(StringDecoder.decode(new byte[] {}, 43));
    paramReportData.extraInfo = paramJSONObject.optString(StringDecoder.decode(new byte[] {}, 59));
    if (JSONObject.NULL.toString().equals(paramReportData.extraInfo)) {
      paramReportData.extraInfo = "";
    }
    paramReportData.sceneInfo = paramJSONObject.optString(StringDecoder.decode(new byte[] {}, 107));
    if (JSONObject.NULL.toString().equals(paramReportData.sceneInfo)) {
      paramReportData.sceneInfo = "";
    }
    paramReportData.deviceInfo = paramJSONObject.optString(StringDecryptor.decode(new byte[] {}, 177));
    if (JSONObject.NULL.toString().equals(paramReportData.deviceInfo)) {
      paramReportData.deviceInfo = "";
    }
    paramReportData.networkInfo = paramJSONObject.optString(StringDecoder.decode(new byte[] {}, 166));
    if (JSONObject.NULL.toString().equals(paramReportData.networkInfo)) {
      paramReportData.networkInfo = "";
    }
    paramReportData.pluginInfo = paramJSONObject.optString(StringDecryptor.decode(new byte[] {}, 28));
    if (JSONObject.NULL.toString().equals(paramReportData.pluginInfo)) {
      paramReportData.pluginInfo = "";
    }
    // resultType, pageStatus, reportType and sdkType are plain optInt reads with no fallback, so a
    // missing key gives 0.
    paramReportData.resultType = paramJSONObject.optInt(StringDecoder.decode(new byte[] {}, 48));
    paramReportData.templateId = paramJSONObject.optString(StringDecryptor.decode(new byte[] {}, 27));
    if (JSONObject.NULL.toString().equals(paramReportData.templateId)) {
      paramReportData.templateId = "";
    }
    paramReportData.templateVersion = paramJSONObject.optString(StringDecoder.decode(new byte[] {}, 135));
    if (JSONObject.NULL.toString().equals(paramReportData.templateVersion)) {
      paramReportData.templateVersion = "";
    }
    paramReportData.trace = paramJSONObject.optString(StringDecoder.decode(new byte[] {}, 142));
    if (JSONObject.NULL.toString().equals(paramReportData.trace)) {
      paramReportData.trace = "";
    }
    paramReportData.pageStatus = paramJSONObject.optInt(StringDecryptor.decode(new byte[] {}, 213));
    paramReportData.reportType = paramJSONObject.optInt(StringDecoder.decode(new byte[] {}, 185));
    // The version strings are kept as text and are not parsed or compared here; each one only gets
    // the "null" cleanup.
    paramReportData.sdkVersion = paramJSONObject.optString(StringDecoder.decode(new byte[] {}, 127));
    if (JSONObject.NULL.toString().equals(paramReportData.sdkVersion)) {
      paramReportData.sdkVersion = "";
    }
    paramReportData.sdkApiVersion = paramJSONObject.optString(StringDecoder.decode(new byte[] {}, 101));
    if (JSONObject.NULL.toString().equals(paramReportData.sdkApiVersion)) {
      paramReportData.sdkApiVersion = "";
    }
    paramReportData.appVersion = paramJSONObject.optString(StringDecoder.decode(new byte[] {}, 211));
    if (JSONObject.NULL.toString().equals(paramReportData.appVersion)) {
      paramReportData.appVersion = "";
    }
    paramReportData.sdkType = paramJSONObject.optInt(StringDecryptor.decode(new byte[] {}, 166));
    paramReportData.firstFrameTime = paramJSONObject.optLong(StringDecoder.decode(new byte[] {}, 95));
    paramReportData.renderTime = paramJSONObject.optLong(StringDecryptor.decode(new byte[] {}, 88));
    paramReportData.deltaTime = paramJSONObject.optLong(StringDecoder.decode(new byte[] {}, 29));
    paramReportData.moduleName = paramJSONObject.optString(StringDecoder.decode(new byte[] {}, 75));
    if (JSONObject.NULL.toString().equals(paramReportData.moduleName)) {
      paramReportData.moduleName = "";
    }
    // This is the last field read; after it the record is left as assigned, with no check across
    // fields.
    paramReportData.moduleVersion = paramJSONObject.optString(StringDecryptor.decode(new byte[] {}, 251));
    if (JSONObject.NULL.toString().equals(paramReportData.moduleVersion)) {
      paramReportData.moduleVersion = "";
    }
  }
  
  /**
   * Builds the output through JsonUtils.putValue and putModel, in the same field order as
   * readFields. Numbers are skipped at 0, strings when null or empty, and the boolean when false.
   * A record whose only set values are timestamp 5 and sessionId "a" yields those two entries plus
   * whatever the unconditional calls add.
   */
  private static JSONObject writeFields(ReportData paramReportData, JSONObject paramJSONObject)
  {
    // When the caller supplies an object, entries are added to it and that same object is
    // returned, so existing entries not named here stay as they were. Passing null gets a new
    // JSONObject.
    Object localObject = paramJSONObject;
    if (paramJSONObject == null) {
      localObject = new JSONObject();
    }
    // A timestamp of 0 counts as unset and is left out; optLong on the missing key gives 0 again
    // when read.
    if (paramReportData.timestamp != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 47), paramReportData.timestamp);
    }
    // String fields need both tests: the null test guards the equals call, and the empty test
    // keeps cleared values out of the output, including text that readFields mapped from "null" to
    // "".
    if ((paramReportData.sessionId != null) && (!paramReportData.sessionId.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 197), paramReportData.sessionId);
    }
    if (paramReportData.sequence != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 58), paramReportData.sequence);
    }
    if (paramReportData.subSequence != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 240), paramReportData.subSequence);
    }
    if (paramReportData.actionType != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 185), paramReportData.actionType);
    }
    if ((paramReportData.actionName != null) && (!paramReportData.actionName.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 39), paramReportData.actionName);
    }
    if (paramReportData.llsid != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 115), paramReportData.llsid);
    }
    // The two JSON objects are passed with no null test. Whether a null value is skipped or stored
    // is decided inside JsonUtils.putValue, not here.
    JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 200), paramReportData.actionParams);
    JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 178), paramReportData.extraParams);
    if (paramReportData.posId != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 139), paramReportData.posId);
    }
    // int fields follow the same rule as the longs: 0 counts as unset and is not written.
    if (paramReportData.contentType != 0) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 205), paramReportData.contentType);
    }
    if (paramReportData.realShowType != 0) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 197), paramReportData.realShowType);
    }
    if (paramReportData.photoId != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 0), paramReportData.photoId);
    }
    if (paramReportData.position != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 62), paramReportData.position);
    }
    if (paramReportData.playDuration != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 166), paramReportData.playDuration);
    }
    if (paramReportData.playTime != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 167), paramReportData.playTime);
    }
    if (paramReportData.totalDuration != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 123), paramReportData.totalDuration);
    }
    if (paramReportData.effectiveDuration != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 72), paramReportData.effectiveDuration);
    }
    if (paramReportData.blockDuration != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 26), paramReportData.blockDuration);
    }
    if (paramReportData.blockCount != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 242), paramReportData.blockCount);
    }
    if (paramReportData.intervalDuration != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 39), paramReportData.intervalDuration);
    }
    if (paramReportData.totalIntervalDuration != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 103), paramReportData.totalIntervalDuration);
    }
    if (paramReportData.loadDuration != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 59), paramReportData.loadDuration);
    }
    // contentSourceType is written even when 0. On read this field has a fallback, so if that
    // fallback differs from 0, leaving out a 0 would let a reader put the fallback in its place.
    // Writing it keeps the 0. The same holds for targetType, retryCount, errorCode, pageType and
    // viewStatus.
    JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 81), paramReportData.contentSourceType);
    if (paramReportData.sceneType != 0) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 66), paramReportData.sceneType);
    }
    if ((paramReportData.entryPageSource != null) && (!paramReportData.entryPageSource.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 148), paramReportData.entryPageSource);
    }
    // The nested models go through putModel, not putValue, with no null test in this method; their
    // serialization is left to JsonUtils and the model classes.
    JsonUtils.putModel((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 100), paramReportData.urlPackage);
    JsonUtils.putModel((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 9), paramReportData.referUrlPackage);
    if (paramReportData.styleId != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 214), paramReportData.styleId);
    }
    if ((paramReportData.sourceName != null) && (!paramReportData.sourceName.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 127), paramReportData.sourceName);
    }
    // Arrays are passed to putValue with no null or length test, like the JSON objects above.
    JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 25), paramReportData.itemList);
    JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 46), paramReportData.tagList);
    // reportExtra is written through putModel, like the URL packages.
    JsonUtils.putModel((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 25), paramReportData.reportExtra);
    if (paramReportData.itemType != 0) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 240), paramReportData.itemType);
    }
    if (paramReportData.itemCount != 0) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 143), paramReportData.itemCount);
    }
    // targetType is written unconditionally; it is one of the fields read with a fallback.
    JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 30), paramReportData.targetType);
    if (paramReportData.aggregateType != 0) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 214), paramReportData.aggregateType);
    }
    // retryCount is always written, so a count of 0 appears in the output instead of being
    // dropped.
    JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 99), paramReportData.retryCount);
    if ((paramReportData.failUrl != null) && (!paramReportData.failUrl.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 203), paramReportData.failUrl);
    }
    if ((paramReportData.errorMsg != null) && (!paramReportData.errorMsg.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 163), paramReportData.errorMsg);
    }
    // errorCode is always written, so a 0 code stays in the output as an explicit value.
    JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 19), paramReportData.errorCode);
    if (paramReportData.creativeId != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 152), paramReportData.creativeId);
    }
    if ((paramReportData.appPackage != null) && (!paramReportData.appPackage.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 216), paramReportData.appPackage);
    }
    // clientExtra and errorList are passed as they are; a null value is handled by putValue's own
    // rules.
    JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 135), paramReportData.clientExtra);
    JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 7), paramReportData.errorList);
    if (paramReportData.downloadDuration != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 65), paramReportData.downloadDuration);
    }
    // pageType is written unconditionally, matching its fallback-based read.
    JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 72), paramReportData.pageType);
    if (paramReportData.downloadStatus != 0) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 120), paramReportData.downloadStatus);
    }
    if (paramReportData.installStatus != 0) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 176), paramReportData.installStatus);
    }
    if (paramReportData.playStatus != 0) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 187), paramReportData.playStatus);
    }
    JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 158), paramReportData.stepList);
    // Only true is written; false, which is also optBoolean's default on read, is left out.
    if (paramReportData.autoAction) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 64), paramReportData.autoAction);
    }
    if ((paramReportData.taskName != null) && (!paramReportData.taskName.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 232), paramReportData.taskName);
    }
    // viewStatus is always written, so 0 stays distinct from the read-side fallback.
    JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 231), paramReportData.viewStatus);
    if (paramReportData.clickTime != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 250), paramReportData.clickTime);
    }
    if (paramReportData.clickDuration != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 104), paramReportData.clickDuration);
    }
    if (paramReportData.clickType != 0) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 98), paramReportData.clickType);
    }
    if ((paramReportData.clickSource != null) && (!paramReportData.clickSource.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 98), paramReportData.clickSource);
    }
    // Each time field is skipped on its own test, so start may appear without end when only one of
    // them was set.
    if (paramReportData.startTime != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 4), paramReportData.startTime);
    }
    if (paramReportData.endTime != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 7), paramReportData.endTime);
    }
    if (paramReportData.costTime != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 15), paramReportData.costTime);
    }
    if (paramReportData.waitTime != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 168), paramReportData.waitTime);
    }
    if ((paramReportData.pageName != null) && (!paramReportData.pageName.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 111), paramReportData.pageName);
    }
    if ((paramReportData.pageUrl != null) && (!paramReportData.pageUrl.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 157), paramReportData.pageUrl);
    }
    if (paramReportData.pageLoadTime != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 190), paramReportData.pageLoadTime);
    }
    if (paramReportData.pageShowTime != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 253), paramReportData.pageShowTime);
    }
    if (paramReportData.loadType != 0) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 246), paramReportData.loadType);
    }
    // frameList goes through putValue with no test, like the other arrays.
    JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 83), paramReportData.frameList);
    if (paramReportData.pageDuration != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 34), paramReportData.pageDuration);
    }
    // eventList is written with no test, under the same rule as the other arrays.
    JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 112), paramReportData.eventList);
    if ((paramReportData.extraInfo != null) && (!paramReportData.extraInfo.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 119), paramReportData.extraInfo);
    }
    if ((paramReportData.sceneInfo != null) && (!paramReportData.sceneInfo.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 135), paramReportData.sceneInfo);
    }
    if ((paramReportData.deviceInfo != null) && (!paramReportData.deviceInfo.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 104), paramReportData.deviceInfo);
    }
    if ((paramReportData.networkInfo != null) && (!paramReportData.networkInfo.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 57), paramReportData.networkInfo);
    }
    if ((paramReportData.pluginInfo != null) && (!paramReportData.pluginInfo.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 8), paramReportData.pluginInfo);
    }
    // resultType, pageStatus, reportType and sdkType use the 0-means-unset rule, unlike the six
    // fields written unconditionally.
    if (paramReportData.resultType != 0) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 127), paramReportData.resultType);
    }
    if ((paramReportData.templateId != null) && (!paramReportData.templateId.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 96), paramReportData.templateId);
    }
    if ((paramReportData.templateVersion != null) && (!paramReportData.templateVersion.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 132), paramReportData.templateVersion);
    }
    if ((paramReportData.trace != null) && (!paramReportData.trace.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 91), paramReportData.trace);
    }
    if (paramReportData.pageStatus != 0) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 20), paramReportData.pageStatus);
    }
    if (paramReportData.reportType != 0) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 119), paramReportData.reportType);
    }
    // Version strings are written only when non-empty, so a record that never had them set
    // produces no version keys.
    if ((paramReportData.sdkVersion != null) && (!paramReportData.sdkVersion.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 234), paramReportData.sdkVersion);
    }
    if ((paramReportData.sdkApiVersion != null) && (!paramReportData.sdkApiVersion.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 104), paramReportData.sdkApiVersion);
    }
    if ((paramReportData.appVersion != null) && (!paramReportData.appVersion.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 4), paramReportData.appVersion);
    }
    if (paramReportData.sdkType != 0) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 195), paramReportData.sdkType);
    }
    // firstFrameTime, renderTime and deltaTime are each dropped at 0, so a real measured value of
    // 0 cannot be told apart from "not measured".
    if (paramReportData.firstFrameTime != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 76), paramReportData.firstFrameTime);
    }
    if (paramReportData.renderTime != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 35), paramReportData.renderTime);
    }
    if (paramReportData.deltaTime != 0L) {
      JsonUtils.putValue((JSONObject)localObject, StringDecryptor.decode(new byte[] {}, 188), paramReportData.deltaTime);
    }
    if ((paramReportData.moduleName != null) && (!paramReportData.moduleName.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 91), paramReportData.moduleName);
    }
    if ((paramReportData.moduleVersion != null) && (!paramReportData.moduleVersion.equals(""))) {
      JsonUtils.putValue((JSONObject)localObject, StringDecoder.decode(new byte[] {}, 17), paramReportData.moduleVersion);
    }
    // Returns the same reference the entries were added to, so a caller that passed its own object
    // may ignore the result.
    return (JSONObject)localObject;
  }
}
