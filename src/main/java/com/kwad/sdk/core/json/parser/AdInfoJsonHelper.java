/*
 * Converts an AdInfo model to and from an org.json JSONObject. The two interface methods cast the
 * generic JsonModel to AdInfo and hand off to two private static helpers, one per direction.
 * Parsing gives each nested sub-model a fresh instance, which then reads its own sub-object, and
 * reads the scalar fields with opt* defaults. Serialization writes the nested models through
 * JsonUtils.putModel and leaves out scalar fields that are 0 or empty. Every JSON key comes from a
 * StringDecoder.decode or StringCipher.decrypt call made at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.strings.cipher.impl.StringCipher;
import com.codec.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of AdInfo objects; all work happens in the
 * static helpers.
 */
public final class AdInfoJsonHelper implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseAdInfo((AdInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJsonObject((AdInfo) model, jsonObject);
    }

    /**
     * A null source returns at once and leaves adInfo untouched. Otherwise every field listed
     * below is overwritten. Each sub-model gets a new instance before it parses, so earlier
     * contents are dropped even when its key is missing.
     */
    private static void parseAdInfo(AdInfo adInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 251)));
        adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
        adInfo.advertiserInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 150)));
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 188)));
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 242)));
        // The list is replaced with an empty one even when the array is missing, so callers get an
        // empty list rather than a leftover or null list.
        adInfo.adTrackInfoList = new ArrayList();
        JSONArray trackInfoArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 217));
        if (trackInfoArray != null) {
            for (int i = 0; i < trackInfoArray.length(); i++) {
                AdInfo.AdTrackInfo adTrackInfo = new AdInfo.AdTrackInfo();
                // optJSONObject returns null for an entry that is not an object, yet an
                // AdTrackInfo is still added. An array of three entries whose second is a string
                // therefore still yields three list items.
                adTrackInfo.parseJson(trackInfoArray.optJSONObject(i));
                adInfo.adTrackInfoList.add(adTrackInfo);
            }
        }
        adInfo.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
        adInfo.downloadSafeInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt(new byte[]{}, 159)));
        adInfo.unDownloadConf = new AdInfo.UnDownloadConf();
        adInfo.unDownloadConf.parseJson(jsonObject.optJSONObject(StringCipher.decrypt(new byte[]{}, 140)));
        // optInt and optLong return 0 when the key is missing or the value is not a number. Zero
        // is also the value toJsonObject treats as unset.
        adInfo.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 88));
        adInfo.progress = jsonObject.optInt(StringCipher.decrypt(new byte[]{}, 52));
        adInfo.soFarBytes = jsonObject.optLong(StringCipher.decrypt(new byte[]{}, 189));
        adInfo.totalBytes = jsonObject.optLong(StringCipher.decrypt(new byte[]{}, 64));
        // optString returns "" for a missing key but the text "null" for a JSON null. The check
        // below turns that text into "", so an explicit null and an absent key end up the same. A
        // real string "null" is also cleared.
        adInfo.downloadFilePath = jsonObject.optString(StringCipher.decrypt(new byte[]{}, 110));
        if (JSONObject.NULL.toString().equals(adInfo.downloadFilePath)) {
            adInfo.downloadFilePath = "";
        }
        adInfo.downloadId = jsonObject.optString(StringCipher.decrypt(new byte[]{}, 22));
        if (JSONObject.NULL.toString().equals(adInfo.downloadId)) {
            adInfo.downloadId = "";
        }
        adInfo.mStartDownloadTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 160));
        adInfo.adPreloadInfo = new AdInfo.AdPreloadInfo();
        adInfo.adPreloadInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 199)));
        adInfo.adSplashInfo = new AdInfo.AdSplashInfo();
        adInfo.adSplashInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 68)));
        adInfo.adBannerInfo = new AdInfo.AdBannerInfo();
        adInfo.adBannerInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 40)));
        adInfo.adDrawInfo = new AdInfo.AdDrawInfo();
        adInfo.adDrawInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt(new byte[]{}, 73)));
        adInfo.adStyleInfo = new AdStyleInfo();
        adInfo.adStyleInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 214)));
        adInfo.adStyleInfo2 = new AdStyleInfo();
        adInfo.adStyleInfo2.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 96)));
        adInfo.adAggregateInfo = new AdInfo.AdAggregateInfo();
        adInfo.adAggregateInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt(new byte[]{}, 251)));
        adInfo.adRewardInfo = new AdInfo.AdRewardInfo();
        adInfo.adRewardInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt(new byte[]{}, 179)));
        // Same null-text handling as downloadFilePath, so serverExt is never left as the word
        // "null".
        adInfo.serverExt = jsonObject.optString(StringCipher.decrypt(new byte[]{}, 170));
        if (JSONObject.NULL.toString().equals(adInfo.serverExt)) {
            adInfo.serverExt = "";
        }
        adInfo.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        adInfo.adStyleConfInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt(new byte[]{}, 248)));
        adInfo.fullScreenVideoInfo = new AdInfo.FullScreenVideoInfo();
        adInfo.fullScreenVideoInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt(new byte[]{}, 219)));
        adInfo.adFeedInfo = new AdInfo.AdFeedInfo();
        adInfo.adFeedInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt(new byte[]{}, 110)));
        adInfo.adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
        adInfo.adInsertScreenInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 195)));
        adInfo.adProductInfo = new AdProductInfo();
        adInfo.adProductInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt(new byte[]{}, 224)));
        // A missing or non-numeric value leaves ocpcActionType at 0, which toJsonObject then
        // omits.
        adInfo.ocpcActionType = jsonObject.optInt(StringCipher.decrypt(new byte[]{}, 21));
        adInfo.adMatrixInfo = new AdMatrixInfo();
        adInfo.adMatrixInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 221)));
        // Same null-text handling, which keeps trace "" rather than "null".
        adInfo.trace = jsonObject.optString(StringCipher.decrypt(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(adInfo.trace)) {
            adInfo.trace = "";
        }
    }

    /**
     * Writes into the caller's object when one is given. Keys already present with the same name
     * are replaced, and any other existing keys stay.
     */
    private static JSONObject toJsonObject(AdInfo adInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 105), adInfo.adBaseInfo);
        JsonUtils.putModel(jsonObject, StringCipher.decrypt(new byte[]{}, 95), adInfo.advertiserInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 219), adInfo.adConversionInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 135), adInfo.adMaterialInfo);
        // The track list goes through putValue, not putModel, so how each element is encoded
        // depends on JsonUtils.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 11), adInfo.adTrackInfoList);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 154), adInfo.downloadSafeInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 18), adInfo.unDownloadConf);
        // Zero counts as unset and is not written. Reading the output back gives 0 again through
        // optInt, so the field keeps its value. For example, status 0 produces no key and parses
        // back as 0.
        if (adInfo.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 120), adInfo.status);
        }
        if (adInfo.progress != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 202), adInfo.progress);
        }
        // The byte counters follow the same rule: a value of 0L adds no key, and optLong restores
        // 0 on parse.
        if (adInfo.soFarBytes != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 39), adInfo.soFarBytes);
        }
        if (adInfo.totalBytes != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 32), adInfo.totalBytes);
        }
        // The local copy lets the null and empty checks run on one read. Null and "" are both left
        // out, and the parser turns a missing key back into "".
        String downloadFilePath = adInfo.downloadFilePath;
        if (downloadFilePath != null && !downloadFilePath.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 38), adInfo.downloadFilePath);
        }
        String downloadId = adInfo.downloadId;
        if (downloadId != null && !downloadId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 119), adInfo.downloadId);
        }
        // A start time of 0 is left out like the other numeric fields and reads back as 0.
        if (adInfo.mStartDownloadTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 47), adInfo.mStartDownloadTime);
        }
        // The nested models are written unconditionally here, and any null handling is left to
        // JsonUtils.putModel.
        JsonUtils.putModel(jsonObject, StringCipher.decrypt(new byte[]{}, 84), adInfo.adPreloadInfo);
        JsonUtils.putModel(jsonObject, StringCipher.decrypt(new byte[]{}, 25), adInfo.adSplashInfo);
        JsonUtils.putModel(jsonObject, StringCipher.decrypt(new byte[]{}, 212), adInfo.adBannerInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 37), adInfo.adDrawInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 220), adInfo.adStyleInfo);
        JsonUtils.putModel(jsonObject, StringCipher.decrypt(new byte[]{}, 3), adInfo.adStyleInfo2);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 40), adInfo.adAggregateInfo);
        JsonUtils.putModel(jsonObject, StringCipher.decrypt(new byte[]{}, 196), adInfo.adRewardInfo);
        String serverExt = adInfo.serverExt;
        // An empty or null serverExt is not written, which matches how the parser produces "" for
        // a missing key.
        if (serverExt != null && !serverExt.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 38), adInfo.serverExt);
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 245), adInfo.adStyleConfInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 67), adInfo.fullScreenVideoInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 165), adInfo.adFeedInfo);
        JsonUtils.putModel(jsonObject, StringCipher.decrypt(new byte[]{}, 94), adInfo.adInsertScreenInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 122), adInfo.adProductInfo);
        // ocpcActionType follows the zero-means-unset rule, so a zero value is never written.
        if (adInfo.ocpcActionType != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 66), adInfo.ocpcActionType);
        }
        JsonUtils.putModel(jsonObject, StringCipher.decrypt(new byte[]{}, 166), adInfo.adMatrixInfo);
        String trace = adInfo.trace;
        // trace is written only when it is non-null and not empty.
        if (trace != null && !trace.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 251), adInfo.trace);
        }
        // This is the same instance the caller supplied when it was not null, so callers can chain
        // further puts on it.
        return jsonObject;
    }
}
