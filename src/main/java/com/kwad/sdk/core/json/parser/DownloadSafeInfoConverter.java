/*
 * Converts an AdInfo.DownloadSafeInfo model to and from a JSONObject for the JsonParser interface,
 * with fromJson and toJson casting the generic model and delegating to readSafeInfo and
 * writeSafeInfo. Reading takes each string with optString and clears the text "null", reads the
 * size and flags with zero or false defaults, and builds a fresh nested ComplianceInfo that parses
 * its own sub-object. Writing leaves out empty strings, a zero size and most false flags. Two
 * flags whose read default is not fixed at false are always written, and the compliance sub-model
 * is always passed on.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DownloadSafeInfoConverter implements JsonParser
{
    /**
     * The cast throws ClassCastException if the model is not a DownloadSafeInfo; fields are set
     * directly on it.
     */
    @Override
    public final void fromJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readSafeInfo((AdInfo.DownloadSafeInfo) jsonmodel, jsonobject);
    }


    /**
     * The returned object is the caller's own when one is supplied, so its existing keys survive.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeSafeInfo((AdInfo.DownloadSafeInfo) jsonmodel, jsonobject);
    }

    // A JSON null read back as the text "null" is stored as an empty string
    private static void readSafeInfo(AdInfo.DownloadSafeInfo downloadsafeinfo, JSONObject jsonobject)
    {
        // A null object leaves every field untouched, including any existing complianceInfo.
        if (jsonobject == null)
        {
            return;
        }
        // optString yields an empty string for a missing key, so permissionInfo is never null
        // after this.
        downloadsafeinfo.permissionInfo = jsonobject.optString(StringDecoder.decode(new byte[]{}, 139));
        if (JSONObject.NULL.toString().equals(downloadsafeinfo.permissionInfo))
        {
            downloadsafeinfo.permissionInfo = "";
        }
        downloadsafeinfo.appName = jsonobject.optString(app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 92));
        if (JSONObject.NULL.toString().equals(downloadsafeinfo.appName))
        {
            downloadsafeinfo.appName = "";
        }
        downloadsafeinfo.corporationName = jsonobject.optString(StringDecoder.decode(new byte[]{}, 54));
        if (JSONObject.NULL.toString().equals(downloadsafeinfo.corporationName))
        {
            downloadsafeinfo.corporationName = "";
        }
        // optLong gives 0 when the key is absent or not numeric; a numeric string is parsed.
        downloadsafeinfo.packageSize = jsonobject.optLong(StringDecoder.decode(new byte[]{}, 92));
        downloadsafeinfo.appVersion = jsonobject.optString(app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 62));
        if (JSONObject.NULL.toString().equals(downloadsafeinfo.appVersion))
        {
            downloadsafeinfo.appVersion = "";
        }
        downloadsafeinfo.appPrivacyUrl = jsonobject.optString(app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 80));
        if (JSONObject.NULL.toString().equals(downloadsafeinfo.appPrivacyUrl))
        {
            downloadsafeinfo.appPrivacyUrl = "";
        }
        downloadsafeinfo.appPermissionInfoUrl = jsonobject.optString(StringDecoder.decode(new byte[]{}, 237));
        if (JSONObject.NULL.toString().equals(downloadsafeinfo.appPermissionInfoUrl))
        {
            downloadsafeinfo.appPermissionInfoUrl = "";
        }
        downloadsafeinfo.introductionInfo = jsonobject.optString(app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 23));
        if (JSONObject.NULL.toString().equals(downloadsafeinfo.introductionInfo))
        {
            downloadsafeinfo.introductionInfo = "";
        }
        downloadsafeinfo.introductionInfoUrl = jsonobject.optString(StringDecoder.decode(new byte[]{}, 145));
        if (JSONObject.NULL.toString().equals(downloadsafeinfo.introductionInfoUrl))
        {
            downloadsafeinfo.introductionInfoUrl = "";
        }
        // Both pop-up switches default to false when their keys are missing or unreadable as
        // booleans.
        downloadsafeinfo.secWindowPopNoWifiSwitch = jsonobject.optBoolean(app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 17));
        downloadsafeinfo.secWindowPopSwitch = jsonobject.optBoolean(app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 206));
        // The fallback comes from new Boolean(text), which is true only when the decoded text
        // equals "true" ignoring case; it is used only when the key is absent or its value is not
        // a boolean.
        downloadsafeinfo.downloadPauseEnable = jsonobject.optBoolean(StringDecoder.decode(new byte[]{}, 158), (new Boolean(app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 137))).booleanValue());
        downloadsafeinfo.windowPopUrl = jsonobject.optString(StringDecoder.decode(new byte[]{}, 186));
        if (JSONObject.NULL.toString().equals(downloadsafeinfo.windowPopUrl))
        {
            downloadsafeinfo.windowPopUrl = "";
        }
        // Same defaulting scheme as downloadPauseEnable, with its own default text, so a missing
        // key may read back as true.
        downloadsafeinfo.webPageTipbarSwitch = jsonobject.optBoolean(app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 146), (new Boolean(app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 111))).booleanValue());
        downloadsafeinfo.webPageTipbarText = jsonobject.optString(app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 56));
        if (JSONObject.NULL.toString().equals(downloadsafeinfo.webPageTipbarText))
        {
            downloadsafeinfo.webPageTipbarText = "";
        }
        downloadsafeinfo.autoDownloadUrl = jsonobject.optString(app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 139));
        if (JSONObject.NULL.toString().equals(downloadsafeinfo.autoDownloadUrl))
        {
            downloadsafeinfo.autoDownloadUrl = "";
        }

        // A new ComplianceInfo replaces any earlier one before parsing, so values from a previous
        // read cannot carry over; optJSONObject passes null when the key is missing or holds
        // something other than an object.
        downloadsafeinfo.complianceInfo = new AdInfo.ComplianceInfo();
        downloadsafeinfo.complianceInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte[]{}, 118)));
        // recordNumber follows the same empty-string rule as the other text fields.
        downloadsafeinfo.recordNumber = jsonobject.optString(StringDecoder.decode(new byte[]{}, 100));
        if (JSONObject.NULL.toString().equals(downloadsafeinfo.recordNumber))
        {
            downloadsafeinfo.recordNumber = "";
        }
    }

    private static JSONObject writeSafeInfo(AdInfo.DownloadSafeInfo downloadsafeinfo, JSONObject jsonobject)
    {
        // Without a target a new JSONObject is created; otherwise the given one is filled and
        // returned.
        JSONObject jsonobject1 = jsonobject;
        if (jsonobject == null)
        {
            jsonobject1 = new JSONObject();
        }
        // Null or empty text is skipped, and optString turns the missing key back into an empty
        // string when read.
        if (downloadsafeinfo.permissionInfo != null && !downloadsafeinfo.permissionInfo.equals(""))
        {
            JsonUtils.putValue(jsonobject1, app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 206), downloadsafeinfo.permissionInfo);
        }
        if (downloadsafeinfo.appName != null && !downloadsafeinfo.appName.equals(""))
        {
            JsonUtils.putValue(jsonobject1, app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 108), downloadsafeinfo.appName);
        }
        if (downloadsafeinfo.corporationName != null && !downloadsafeinfo.corporationName.equals(""))
        {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 70), downloadsafeinfo.corporationName);
        }
        // A size of 0 is treated as unset and left out, matching optLong's default on read.
        if (downloadsafeinfo.packageSize != 0L)
        {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 154), downloadsafeinfo.packageSize);
        }
        if (downloadsafeinfo.appVersion != null && !downloadsafeinfo.appVersion.equals(""))
        {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 197), downloadsafeinfo.appVersion);
        }
        if (downloadsafeinfo.appPrivacyUrl != null && !downloadsafeinfo.appPrivacyUrl.equals(""))
        {
            JsonUtils.putValue(jsonobject1, app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 160), downloadsafeinfo.appPrivacyUrl);
        }
        if (downloadsafeinfo.appPermissionInfoUrl != null && !downloadsafeinfo.appPermissionInfoUrl.equals(""))
        {
            JsonUtils.putValue(jsonobject1, app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 246), downloadsafeinfo.appPermissionInfoUrl);
        }
        if (downloadsafeinfo.introductionInfo != null && !downloadsafeinfo.introductionInfo.equals(""))
        {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 38), downloadsafeinfo.introductionInfo);
        }
        if (downloadsafeinfo.introductionInfoUrl != null && !downloadsafeinfo.introductionInfoUrl.equals(""))
        {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 116), downloadsafeinfo.introductionInfoUrl);
        }
        // These two flags are written only when true because their read default is plain false, so
        // omitting false loses nothing.
        if (downloadsafeinfo.secWindowPopNoWifiSwitch)
        {
            JsonUtils.putValue(jsonobject1, app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 41), downloadsafeinfo.secWindowPopNoWifiSwitch);
        }
        if (downloadsafeinfo.secWindowPopSwitch)
        {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 109), downloadsafeinfo.secWindowPopSwitch);
        }
        // Written even when false: if false were omitted, a later read would fall back to the
        // default built from text in readSafeInfo, which may be true, and the flag would flip.
        JsonUtils.putValue(jsonobject1, app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 78), downloadsafeinfo.downloadPauseEnable);
        if (downloadsafeinfo.windowPopUrl != null && !downloadsafeinfo.windowPopUrl.equals(""))
        {
            JsonUtils.putValue(jsonobject1, app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 191), downloadsafeinfo.windowPopUrl);
        }
        // Always written for the same reason as downloadPauseEnable, since its read default also
        // comes from text and may be true.
        JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 27), downloadsafeinfo.webPageTipbarSwitch);
        if (downloadsafeinfo.webPageTipbarText != null && !downloadsafeinfo.webPageTipbarText.equals(""))
        {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 84), downloadsafeinfo.webPageTipbarText);
        }
        if (downloadsafeinfo.autoDownloadUrl != null && !downloadsafeinfo.autoDownloadUrl.equals(""))
        {
            JsonUtils.putValue(jsonobject1, app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 67), downloadsafeinfo.autoDownloadUrl);
        }
        // Unlike the string fields, the compliance model gets no emptiness check here and is
        // handed to JsonUtils.putModel on every call.
        JsonUtils.putModel(jsonobject1, app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 116), downloadsafeinfo.complianceInfo);
        if (downloadsafeinfo.recordNumber != null && !downloadsafeinfo.recordNumber.equals(""))
        {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 178), downloadsafeinfo.recordNumber);
        }
        // This is the same object that all writes above went into.
        return jsonobject1;
    }

    /**
     * The converter keeps no state, so one instance can be shared across models.
     */
    public DownloadSafeInfoConverter()
    {
    }
}
