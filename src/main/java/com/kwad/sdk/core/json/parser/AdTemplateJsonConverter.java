/*
 * Converts an AdTemplate to and from a JSONObject, acting as the JsonParser for that model.
 * parseJson and toJson cast the JsonModel to AdTemplate and pass it to one of two private helpers.
 * The reader overwrites every field using the opt* getters and rebuilds the nested models from
 * sub-objects. The writer fills a caller-supplied or new object and skips most fields that hold
 * zero, false or an empty string. Every JSON key comes from a decoder call made where it is used,
 * so keys are produced again on each run.
 */
package com.kwad.sdk.core.json.parser;

import com.app.crypt.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.text.crypt.keyed.KeyedStringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of templates; all state lives in the
 * AdTemplate passed in.
 */
public final class AdTemplateJsonConverter implements JsonParser {
    /**
     * Assigns each field rather than merging, so values already on the template are lost. A key
     * that is absent, or cannot be converted, yields the opt* fallback of 0, false or an empty
     * string unless an explicit default is given.
     */
    private static void fillTemplateFromJson(AdTemplate template, JSONObject object) {
        // A null object leaves the template untouched instead of resetting it, which makes
        // parseJson with null a no-op.
        if (object == null) {
            return;
        }

        // The opt* getters do not throw on a missing key, so a partial object parses without error
        // and simply leaves fallbacks in place.
        template.mOriginJString = object.optString(StringDecoder.decrypt(new byte[]{}, 21));
        // optString can return the text "null" for a JSON null value. Comparing against
        // JSONObject.NULL.toString() maps that text to an empty string, and a real string value
        // "null" is mapped the same way.
        if (JSONObject.NULL.toString().equals(template.mOriginJString)) template.mOriginJString = "";

        template.posId = object.optLong(StringDecoder.decrypt(new byte[]{}, 76));
        template.adStyle = object.optInt(KeyedStringDecoder.decode(new byte[]{}, 187));
        template.type = object.optInt(StringDecoder.decrypt(new byte[]{}, 132));
        template.subType = object.optInt(KeyedStringDecoder.decode(new byte[]{}, 64));
        template.defaultType = object.optInt(StringDecoder.decrypt(new byte[]{}, 69));
        template.contentType = object.optInt(StringDecoder.decrypt(new byte[]{}, 237));

        // A new list is always assigned, so after parsing adInfoList is non-null, and it is empty
        // when the array is missing. For example, an array of three entries yields three AdInfo
        // objects in array order.
        template.adInfoList = new ArrayList<AdInfo>();
        JSONArray adInfoListArray = object.optJSONArray(StringDecoder.decrypt(new byte[]{}, 85));
        if (adInfoListArray != null) {
            for (int i = 0; i < adInfoListArray.length(); i++) {
                AdInfo mAdInfo = new AdInfo();
                // optJSONObject returns null for an entry that is not an object. An AdInfo is
                // still created, handed that null and added, so the list size always equals the
                // array length.
                mAdInfo.parseJson(adInfoListArray.optJSONObject(i));
                template.adInfoList.add(mAdInfo);
            }
        }

        template.impAdExtra = object.optString(KeyedStringDecoder.decode(new byte[]{}, 240));
        if (JSONObject.NULL.toString().equals(template.impAdExtra)) template.impAdExtra = "";

        template.llsid = object.optLong(KeyedStringDecoder.decode(new byte[]{}, 240));
        template.mIsFromContent = object.optBoolean(KeyedStringDecoder.decode(new byte[]{}, 158));
        template.extra = object.optString(KeyedStringDecoder.decode(new byte[]{}, 190));
        if (JSONObject.NULL.toString().equals(template.extra)) template.extra = "";

        template.mUniqueId = object.optString(KeyedStringDecoder.decode(new byte[]{}, 240));
        if (JSONObject.NULL.toString().equals(template.mUniqueId)) template.mUniqueId = "";

        template.mBidEcpm = object.optLong(StringDecoder.decrypt(new byte[]{}, 4));

        // Nested models are replaced with fresh instances before parsing, so none keep state from
        // an earlier parse. Each one receives null when its sub-object is absent.
        template.mAdScene = new SceneImpl();
        template.mAdScene.parseJson(object.optJSONObject(StringDecoder.decrypt(new byte[]{}, 7)));

        template.realShowType = object.optInt(StringDecoder.decrypt(new byte[]{}, 153));
        template.mInitVoiceStatus = object.optInt(StringDecoder.decrypt(new byte[]{}, 195));
        template.mMediaPlayerType = object.optInt(StringDecoder.decrypt(new byte[]{}, 164));

        template.mVideoPlayerStatus = new VideoPlayerStatus();
        template.mVideoPlayerStatus.parseJson(object.optJSONObject(StringDecoder.decrypt(new byte[]{}, 114)));

        // Unlike most reads here, the fallback is a Long built from decoded text. new Long parses
        // that text as a decimal number and throws NumberFormatException if it is not one. That
        // would abort every assignment after this line.
        template.mOutClickTimeParam = object.optLong(StringDecoder.decrypt(new byte[]{}, 120), new Long(StringDecoder.decrypt(new byte[]{}, 105)));
        template.mVisibleTimeParam = object.optLong(KeyedStringDecoder.decode(new byte[]{}, 5), new Long(KeyedStringDecoder.decode(new byte[]{}, 169)));
        template.mIsLeftSlipStatus = object.optInt(StringDecoder.decrypt(new byte[]{}, 111));
        template.mPhotoResponseType = object.optInt(StringDecoder.decrypt(new byte[]{}, 242));

        template.mPageInfo = new PageInfo();
        template.mPageInfo.parseJson(object.optJSONObject(KeyedStringDecoder.decode(new byte[]{}, 44)));

        // new Boolean(String) is true only when the text equals "true" ignoring case, so this
        // fallback is false for any other decoded text; fromCache below uses the same rule.
        template.mIsForceJumpLandingPage = object.optBoolean(KeyedStringDecoder.decode(new byte[]{}, 182), new Boolean(KeyedStringDecoder.decode(new byte[]{}, 218)));
        template.mIsAudioEnable = object.optBoolean(StringDecoder.decrypt(new byte[]{}, 138));
        template.mRewardVerifyCalled = object.optBoolean(KeyedStringDecoder.decode(new byte[]{}, 237));
        template.isWebViewDownload = object.optBoolean(StringDecoder.decrypt(new byte[]{}, 35));
        template.watched = object.optBoolean(KeyedStringDecoder.decode(new byte[]{}, 8));
        template.swipeAngle = object.optInt(StringDecoder.decrypt(new byte[]{}, 4));
        template.converted = object.optBoolean(StringDecoder.decrypt(new byte[]{}, 221));
        template.fromCache = object.optBoolean(KeyedStringDecoder.decode(new byte[]{}, 71), new Boolean(KeyedStringDecoder.decode(new byte[]{}, 39)));
        template.loadDataTime = object.optLong(StringDecoder.decrypt(new byte[]{}, 186));
        template.showStartTime = object.optLong(KeyedStringDecoder.decode(new byte[]{}, 116));
        template.addStartTime = object.optLong(KeyedStringDecoder.decode(new byte[]{}, 60));
        template.notNetworkRequest = object.optBoolean(KeyedStringDecoder.decode(new byte[]{}, 187));
        template.downloadDuration = object.optLong(KeyedStringDecoder.decode(new byte[]{}, 223));
        template.adLoadTotalTime = object.optLong(KeyedStringDecoder.decode(new byte[]{}, 233));
        template.adShowStartTimeStamp = object.optLong(KeyedStringDecoder.decode(new byte[]{}, 192));

        // Follows the scene and player-status pattern: a fresh instance, then a parse of the
        // possibly null sub-object.
        template.mAdStatusInfo = new AdStatusInfo();
        template.mAdStatusInfo.parseJson(object.optJSONObject(StringDecoder.decrypt(new byte[]{}, 233)));

        template.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        template.adVideoPreCacheConfig.parseJson(object.optJSONObject(KeyedStringDecoder.decode(new byte[]{}, 36)));

        template.isNativeRewardPreview = object.optBoolean(StringDecoder.decrypt(new byte[]{}, 31));

        template.mInstallApkFromSDK = object.optBoolean(KeyedStringDecoder.decode(new byte[]{}, 4));
        template.mInstallApkFormUser = object.optBoolean(KeyedStringDecoder.decode(new byte[]{}, 140));
        template.mClickOpenAppStore = object.optBoolean(StringDecoder.decrypt(new byte[]{}, 81));

        template.mDataLoadTraceElement = object.optString(KeyedStringDecoder.decode(new byte[]{}, 87));
        if (JSONObject.NULL.toString().equals(template.mDataLoadTraceElement)) template.mDataLoadTraceElement = "";

        template.mDataCacheTraceElement = object.optString(StringDecoder.decrypt(new byte[]{}, 93));
        if (JSONObject.NULL.toString().equals(template.mDataCacheTraceElement)) template.mDataCacheTraceElement = "";

        // The Integer fallback follows the same parsing rule as the Long defaults above. A
        // non-numeric decoded text throws here, after every other field has already been assigned.
        template.downLoadType = object.optInt(StringDecoder.decrypt(new byte[]{}, 33), new Integer(KeyedStringDecoder.decode(new byte[]{}, 156)));
    }

    /**
     * Writes the template into object and returns it. A supplied object is changed in place, so
     * the caller's object and the return value are the same instance, and any keys it already held
     * that this method does not write are kept.
     */
    private static JSONObject buildTemplateJson(AdTemplate template, JSONObject object) {
        // Null means start from a fresh object, so toJson works without one.
        if (object == null) {
            object = new JSONObject();
        }
        // Strings are written only when non-null and non-empty, and most numbers only when
        // non-zero. For example, a posId of 0 adds no key, and optLong on an absent key gives 0.
        if (template.mOriginJString != null && !template.mOriginJString.equals("")) {
            JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 212), template.mOriginJString);
        }
        if (template.posId != 0) {
            JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 205), template.posId);
        }
        if (template.adStyle != 0) {
            JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 233), template.adStyle);
        }
        if (template.type != 0) {
            JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 160), template.type);
        }
        if (template.subType != 0) {
            JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 34), template.subType);
        }
        if (template.defaultType != 0) {
            JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 230), template.defaultType);
        }
        if (template.contentType != 0) {
            JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 58), template.contentType);
        }
        // The list is written without the null or empty check applied to the scalars around it;
        // how a null or empty list is stored depends on JsonUtils.putValue.
        JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 58), template.adInfoList);
        if (template.impAdExtra != null && !template.impAdExtra.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 177), template.impAdExtra);
        }
        if (template.llsid != 0) {
            JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 152), template.llsid);
        }
        // Booleans in this method are mostly written only when true, so a false flag and a missing
        // key look the same in the output.
        if (template.mIsFromContent) {
            JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 228), template.mIsFromContent);
        }
        if (template.extra != null && !template.extra.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 81), template.extra);
        }
        if (template.mUniqueId != null && !template.mUniqueId.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 7), template.mUniqueId);
        }
        if (template.mBidEcpm != 0) {
            JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 220), template.mBidEcpm);
        }
        // Nested models are always handed to putModel, with no check of their own, and their
        // serialisation is left to JsonUtils.
        JsonUtils.putModel(object, KeyedStringDecoder.decode(new byte[]{}, 190), template.mAdScene);
        if (template.realShowType != 0) {
            JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 230), template.realShowType);
        }
        if (template.mInitVoiceStatus != 0) {
            JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 5), template.mInitVoiceStatus);
        }
        if (template.mMediaPlayerType != 0) {
            JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 128), template.mMediaPlayerType);
        }
        JsonUtils.putModel(object, StringDecoder.decrypt(new byte[]{}, 243), template.mVideoPlayerStatus);
        // These two are written even when zero. In fillTemplateFromJson they are read with a
        // decoded default instead of 0, so they are not filtered by value here.
        JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 219), template.mOutClickTimeParam);
        JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 181), template.mVisibleTimeParam);
        if (template.mIsLeftSlipStatus != 0) {
            JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 79), template.mIsLeftSlipStatus);
        }
        if (template.mPhotoResponseType != 0) {
            JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 27), template.mPhotoResponseType);
        }
        JsonUtils.putModel(object, KeyedStringDecoder.decode(new byte[]{}, 156), template.mPageInfo);
        // Written unconditionally, as are fromCache and downLoadType below. Together with the two
        // time parameters above, these are exactly the fields whose reads pass an explicit
        // default.
        JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 187), template.mIsForceJumpLandingPage);
        if (template.mIsAudioEnable) {
            JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 45), template.mIsAudioEnable);
        }
        if (template.mRewardVerifyCalled) {
            JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 83), template.mRewardVerifyCalled);
        }
        if (template.isWebViewDownload) {
            JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 237), template.isWebViewDownload);
        }
        if (template.watched) {
            JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 120), template.watched);
        }
        if (template.swipeAngle != 0) {
            JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 151), template.swipeAngle);
        }
        if (template.converted) {
            JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 107), template.converted);
        }
        JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 207), template.fromCache);
        // Long fields are compared with 0L; a negative value is still written, because only
        // exactly zero is skipped.
        if (template.loadDataTime != 0L) {
            JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 105), template.loadDataTime);
        }
        if (template.showStartTime != 0L) {
            JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 59), template.showStartTime);
        }
        if (template.addStartTime != 0L) {
            JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 107), template.addStartTime);
        }
        if (template.notNetworkRequest) {
            JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 247), template.notNetworkRequest);
        }
        if (template.downloadDuration != 0L) {
            JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 61), template.downloadDuration);
        }
        if (template.adLoadTotalTime != 0L) {
            JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 15), template.adLoadTotalTime);
        }
        if (template.adShowStartTimeStamp != 0L) {
            JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 75), template.adShowStartTimeStamp);
        }
        JsonUtils.putModel(object, KeyedStringDecoder.decode(new byte[]{}, 121), template.mAdStatusInfo);
        JsonUtils.putModel(object, StringDecoder.decrypt(new byte[]{}, 31), template.adVideoPreCacheConfig);
        if (template.isNativeRewardPreview) {
            JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 28), template.isNativeRewardPreview);
        }
        if (template.mInstallApkFromSDK) {
            JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 210), template.mInstallApkFromSDK);
        }
        if (template.mInstallApkFormUser) {
            JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 38), template.mInstallApkFormUser);
        }
        if (template.mClickOpenAppStore) {
            JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 229), template.mClickOpenAppStore);
        }
        // Trace strings follow the same non-null, non-empty rule as the other strings, so the
        // "null"-to-empty mapping done on read means such a value is not written back.
        if (template.mDataLoadTraceElement != null && !template.mDataLoadTraceElement.equals("")) {
            JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 235), template.mDataLoadTraceElement);
        }
        if (template.mDataCacheTraceElement != null && !template.mDataCacheTraceElement.equals("")) {
            JsonUtils.putValue(object, KeyedStringDecoder.decode(new byte[]{}, 7), template.mDataCacheTraceElement);
        }
        // Written with no check, and the same object is then returned, so the caller can reuse its
        // own instance or use the result directly.
        JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 41), template.downLoadType);
        return object;
    }

    /**
     * Casts to AdTemplate, so any other JsonModel causes a ClassCastException before a field is
     * read. A null json is passed through and ignored by the helper.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillTemplateFromJson((AdTemplate) model, json);
    }

    /**
     * Uses the same cast rule; returns json itself when one is supplied, otherwise a new object,
     * in both cases filled by buildTemplateJson.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildTemplateJson((AdTemplate) model, json);
    }
}
