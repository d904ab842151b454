/*
 * Maps a RewardMonitorInfo to and from an org.json JSONObject through the JsonParser interface.
 * The two public overrides cast the generic JsonModel and forward to private static helpers that
 * do the field work. Reading uses the lenient opt accessors, so absent or mismatched keys yield
 * type defaults, and it turns the text "null" into an empty string for string fields. Writing puts
 * a field only when it differs from its default (zero, false, null or empty), so the output
 * carries just the values that were set. Every key name comes from a StringDecoder or StringCipher
 * decode call at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import decoder.strings.runtime.cipher.StringCipher;

import org.json.JSONObject;

/**
 * Declares no fields, so calls share nothing; all state lives in the model and JSONObject passed
 * in.
 */
public final class RewardMonitorInfoJsonParser implements JsonParser {
    @Override
    public final void readFromJson(JsonModel json, JSONObject jsonObject) {
        readFromJson((RewardMonitorInfo) json, jsonObject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel json, JSONObject jsonObject) {
        // Same cast rule as reading; the result is whatever object the private helper fills and
        // returns.
        return writeToJson((RewardMonitorInfo) json, jsonObject);
    }

    /**
     * Assigns every field it handles, so a reused model loses its old values wherever the JSON
     * lacks a key.
     */
    private static void readFromJson(RewardMonitorInfo jsonBean, JSONObject jsonObject) {
        // A null source leaves the model untouched instead of resetting it; a null model with a
        // non-null source throws NullPointerException at the first assignment.
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 when the key is missing or its value cannot be read as a number, so 0
        // means both absent and zero; a value "abc" ends as 0, while the numeric text "7" is
        // coerced to 7.
        jsonBean.loadType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 161));
        jsonBean.loadStatus = jsonObject.optInt(StringCipher.decode(new byte[]{}, 53));
        jsonBean.adCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 129));
        // Durations and sizes go through optLong, so a value such as 3000000000 that exceeds the
        // int range keeps its full size.
        jsonBean.loadDataDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 31));
        jsonBean.downloadDuration = jsonObject.optLong(StringCipher.decode(new byte[]{}, 238));
        jsonBean.totalDuration = jsonObject.optLong(StringCipher.decode(new byte[]{}, 145));
        jsonBean.downloadType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 169));
        jsonBean.downloadSize = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 84));
        jsonBean.creativeId = jsonObject.optLong(StringCipher.decode(new byte[]{}, 223));
        // optString returns "" for a missing key but the text "null" for an explicit JSON null,
        // hence the check below; a real string value "null" is cleared the same way.
        jsonBean.videoUrl = jsonObject.optString(StringCipher.decode(new byte[]{}, 5));
        if (JSONObject.NULL.toString().equals(jsonBean.videoUrl)) {
            jsonBean.videoUrl = "";
        }
        // Same lenient long read as the other durations; a missing key gives 0.
        jsonBean.videoDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 200));
        jsonBean.dataLoadInterval = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 128));
        jsonBean.dataDownloadInterval = jsonObject.optLong(StringCipher.decode(new byte[]{}, 86));
        jsonBean.adSceneType = jsonObject.optInt(StringCipher.decode(new byte[]{}, 58));
        jsonBean.renderDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 213));
        jsonBean.currentDuration = jsonObject.optLong(StringCipher.decode(new byte[]{}, 29));
        jsonBean.pageStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 5));
        // Same null normalisation as videoUrl, so this string field is never null after a read.
        jsonBean.subStage = jsonObject.optString(StringCipher.decode(new byte[]{}, 144));
        if (JSONObject.NULL.toString().equals(jsonBean.subStage)) {
            jsonBean.subStage = "";
        }
        jsonBean.launchFrom = jsonObject.optString(StringDecoder.decode(new byte[]{}, 158));
        if (JSONObject.NULL.toString().equals(jsonBean.launchFrom)) {
            jsonBean.launchFrom = "";
        }
        jsonBean.rewardType = jsonObject.optInt(StringCipher.decode(new byte[]{}, 93));
        jsonBean.taskType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 82));
        jsonBean.taskStep = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 222));
        jsonBean.posId = jsonObject.optLong(StringCipher.decode(new byte[]{}, 91));
        jsonBean.materialType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 121));
        // Same normalisation again; note this field is text while materialType just above is read
        // as an int.
        jsonBean.materialRenderType = jsonObject.optString(StringCipher.decode(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(jsonBean.materialRenderType)) {
            jsonBean.materialRenderType = "";
        }
        jsonBean.operationType = jsonObject.optInt(StringCipher.decode(new byte[]{}, 64));
        jsonBean.tkRenderType = jsonObject.optInt(StringCipher.decode(new byte[]{}, 99));
        // Same normalisation for callbackType.
        jsonBean.callbackType = jsonObject.optString(StringDecoder.decode(new byte[]{}, 254));
        if (JSONObject.NULL.toString().equals(jsonBean.callbackType)) {
            jsonBean.callbackType = "";
        }
        // optBoolean gives false for a missing key and also accepts the text "true" in any letter
        // case as true.
        jsonBean.enableRewardLayoutOptimise = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 145));
        jsonBean.enableFullscreenLayoutOptimise = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 186));
        jsonBean.rewardTaskType = jsonObject.optInt(StringCipher.decode(new byte[]{}, 16));
        jsonBean.fraudVerifyType = jsonObject.optInt(StringCipher.decode(new byte[]{}, 128));
        jsonBean.fraudVerifyCode = jsonObject.optInt(StringCipher.decode(new byte[]{}, 64));
        // No validation follows the last read, so out-of-range codes pass through unchanged.
        jsonBean.interceptReason = jsonObject.optString(StringCipher.decode(new byte[]{}, 151));
        if (JSONObject.NULL.toString().equals(jsonBean.interceptReason)) {
            jsonBean.interceptReason = "";
        }
    }

    /**
     * The model must be non-null, since its fields are read without a check.
     */
    private static JSONObject writeToJson(RewardMonitorInfo rewardMonitorInfo, JSONObject jsonObject) {
        // Passing null gets a fresh object; passing an existing one merges these keys into it, and
        // keys not written here stay as they were.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero counts as not set: loadType 0 leaves no key at all, while loadType 3 writes 3, so a
        // stored 0 and a missing value look alike in the output.
        if (rewardMonitorInfo.loadType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 6), rewardMonitorInfo.loadType);
        }
        if (rewardMonitorInfo.loadStatus != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 166), rewardMonitorInfo.loadStatus);
        }
        if (rewardMonitorInfo.adCount != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 194), rewardMonitorInfo.adCount);
        }
        // The literal 0 is promoted to long for the comparison, so only an exact zero is dropped;
        // negative durations are still written.
        if (rewardMonitorInfo.loadDataDuration != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 255), rewardMonitorInfo.loadDataDuration);
        }
        if (rewardMonitorInfo.downloadDuration != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 57), rewardMonitorInfo.downloadDuration);
        }
        if (rewardMonitorInfo.totalDuration != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 103), rewardMonitorInfo.totalDuration);
        }
        if (rewardMonitorInfo.downloadType != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 129), rewardMonitorInfo.downloadType);
        }
        if (rewardMonitorInfo.downloadSize != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 117), rewardMonitorInfo.downloadSize);
        }
        if (rewardMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 215), rewardMonitorInfo.creativeId);
        }
        // The string is copied to a local only for the null-and-empty test; the put reads the
        // field again.
        String videoUrl = rewardMonitorInfo.videoUrl;
        // Both null and "" are skipped, so an empty videoUrl yields no key; the text "null" is
        // non-empty and is written as is.
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 161), rewardMonitorInfo.videoUrl);
        }
        if (rewardMonitorInfo.videoDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 129), rewardMonitorInfo.videoDuration);
        }
        // Intervals follow the numeric rule: any nonzero value, including a negative one, is
        // written.
        if (rewardMonitorInfo.dataLoadInterval != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 213), rewardMonitorInfo.dataLoadInterval);
        }
        if (rewardMonitorInfo.dataDownloadInterval != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 18), rewardMonitorInfo.dataDownloadInterval);
        }
        if (rewardMonitorInfo.adSceneType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 158), rewardMonitorInfo.adSceneType);
        }
        if (rewardMonitorInfo.renderDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 194), rewardMonitorInfo.renderDuration);
        }
        if (rewardMonitorInfo.currentDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 242), rewardMonitorInfo.currentDuration);
        }
        if (rewardMonitorInfo.pageStatus != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 226), rewardMonitorInfo.pageStatus);
        }
        // Same skip rule as videoUrl.
        String subStage = rewardMonitorInfo.subStage;
        if (subStage != null && !subStage.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 154), rewardMonitorInfo.subStage);
        }
        String launchFrom = rewardMonitorInfo.launchFrom;
        if (launchFrom != null && !launchFrom.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 244), rewardMonitorInfo.launchFrom);
        }
        // The remaining numeric fields keep the same rule, zero meaning omitted.
        if (rewardMonitorInfo.rewardType != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 41), rewardMonitorInfo.rewardType);
        }
        if (rewardMonitorInfo.taskType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 84), rewardMonitorInfo.taskType);
        }
        if (rewardMonitorInfo.taskStep != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 213), rewardMonitorInfo.taskStep);
        }
        if (rewardMonitorInfo.posId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 38), rewardMonitorInfo.posId);
        }
        if (rewardMonitorInfo.materialType != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 41), rewardMonitorInfo.materialType);
        }
        String materialRenderType = rewardMonitorInfo.materialRenderType;
        if (materialRenderType != null && !materialRenderType.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 139), rewardMonitorInfo.materialRenderType);
        }
        if (rewardMonitorInfo.operationType != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 136), rewardMonitorInfo.operationType);
        }
        if (rewardMonitorInfo.tkRenderType != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 170), rewardMonitorInfo.tkRenderType);
        }
        // Same skip rule; an empty callbackType produces no key.
        String callbackType = rewardMonitorInfo.callbackType;
        if (callbackType != null && !callbackType.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 26), rewardMonitorInfo.callbackType);
        }
        // Flags are written only when true, so a false flag produces no key rather than an
        // explicit false.
        if (rewardMonitorInfo.enableRewardLayoutOptimise) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 42), rewardMonitorInfo.enableRewardLayoutOptimise);
        }
        if (rewardMonitorInfo.enableFullscreenLayoutOptimise) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 197), rewardMonitorInfo.enableFullscreenLayoutOptimise);
        }
        // Back to the numeric rule for the reward and fraud fields.
        if (rewardMonitorInfo.rewardTaskType != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 230), rewardMonitorInfo.rewardTaskType);
        }
        if (rewardMonitorInfo.fraudVerifyType != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 50), rewardMonitorInfo.fraudVerifyType);
        }
        if (rewardMonitorInfo.fraudVerifyCode != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 120), rewardMonitorInfo.fraudVerifyCode);
        }
        // Last optional string, with the same null-or-empty skip.
        String interceptReason = rewardMonitorInfo.interceptReason;
        if (interceptReason != null && !interceptReason.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 21), rewardMonitorInfo.interceptReason);
        }
        // Returns the instance passed in, or the new one created when null was passed, so callers
        // may chain on it or ignore it.
        return jsonObject;
    }
}
