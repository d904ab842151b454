/*
 * Converts a DownloadParams model to and from an org.json JSONObject for the JsonParser interface.
 * fromJson and toJson only cast the generic JsonModel and hand it to readParams or writeParams,
 * which walk the same fields in the same order. Reading fills each field through optional lookups,
 * so an absent key yields an empty string, zero or false rather than an exception. Writing leaves
 * out any field still at one of those default values, so a model holding defaults produces fewer
 * keys.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DownloadParamsConverter implements JsonParser
{
    /**
     * The cast throws ClassCastException if the model is not a DownloadParams; the model is filled
     * in place and nothing is returned.
     */
    @Override
    public final void fromJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readParams((DownloadParams) jsonmodel, jsonobject);
    }

    /**
     * Returns whatever writeParams filled, which is the caller's own object when a non-null one is
     * passed in.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeParams((DownloadParams) jsonmodel, jsonobject);
    }

    // A JSON null read back as the text "null" is stored as an empty string
    private static void readParams(DownloadParams downloadparams, JSONObject jsonobject)
    {
        // With no JSON every field keeps its previous value; nothing is reset to a default.
        if (jsonobject == null)
        {
            return;
        }
        // optString returns an empty string for a missing key and turns non-string values such as
        // numbers into their text, so mDownloadid is never null after this line.
        downloadparams.mDownloadid = jsonobject.optString(app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 125));
        // The comparison cannot tell JSON null from a real string value "null", so both end up as
        // an empty string.
        if (JSONObject.NULL.toString().equals(downloadparams.mDownloadid))
        {
            downloadparams.mDownloadid = "";
        }
        downloadparams.mAppName = jsonobject.optString(app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 75));
        if (JSONObject.NULL.toString().equals(downloadparams.mAppName))
        {
            downloadparams.mAppName = "";
        }
        downloadparams.mPkgname = jsonobject.optString(app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 150));
        if (JSONObject.NULL.toString().equals(downloadparams.mPkgname))
        {
            downloadparams.mPkgname = "";
        }
        downloadparams.mVersion = jsonobject.optString(StringDecoder.decode(new byte[]{}, 201));
        if (JSONObject.NULL.toString().equals(downloadparams.mVersion))
        {
            downloadparams.mVersion = "";
        }
        downloadparams.mVersionCode = jsonobject.optString(app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 180));
        if (JSONObject.NULL.toString().equals(downloadparams.mVersionCode))
        {
            downloadparams.mVersionCode = "";
        }
        // optLong gives 0 when the key is absent or its value cannot be read as a number; a
        // numeric string such as "1024" is parsed to 1024.
        downloadparams.mAppSize = jsonobject.optLong(app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 228));
        downloadparams.mFileMd5 = jsonobject.optString(StringDecoder.decode(new byte[]{}, 64));
        if (JSONObject.NULL.toString().equals(downloadparams.mFileMd5))
        {
            downloadparams.mFileMd5 = "";
        }
        downloadparams.mFileUrl = jsonobject.optString(StringDecoder.decode(new byte[]{}, 161));
        if (JSONObject.NULL.toString().equals(downloadparams.mFileUrl))
        {
            downloadparams.mFileUrl = "";
        }
        downloadparams.mAppIcon = jsonobject.optString(StringDecoder.decode(new byte[]{}, 249));
        if (JSONObject.NULL.toString().equals(downloadparams.mAppIcon))
        {
            downloadparams.mAppIcon = "";
        }
        downloadparams.mShortDesc = jsonobject.optString(StringDecoder.decode(new byte[]{}, 209));
        if (JSONObject.NULL.toString().equals(downloadparams.mShortDesc))
        {
            downloadparams.mShortDesc = "";
        }
        // optInt truncates a fractional value, so 3.9 becomes 3, and gives 0 when the key is
        // missing.
        downloadparams.mTaskId = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 93));
        downloadparams.filePath = jsonobject.optString(app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 170));
        if (JSONObject.NULL.toString().equals(downloadparams.filePath))
        {
            downloadparams.filePath = "";
        }
        // optBoolean gives false when the key is absent, and also accepts the strings "true" and
        // "false" in any letter case.
        downloadparams.requestInstallPermission = jsonobject.optBoolean(StringDecoder.decode(new byte[]{}, 62));
        downloadparams.downloadEnablePause = jsonobject.optBoolean(app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 229));
        downloadparams.downloadPlace = jsonobject.optInt(app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 105));
    }

    private static JSONObject writeParams(DownloadParams downloadparams, JSONObject jsonobject)
    {
        // When the caller passes null a fresh object is built; otherwise keys are added to the
        // caller's object, so entries already there stay unless a key here overwrites them.
        JSONObject jsonobject1 = jsonobject;
        if (jsonobject == null)
        {
            jsonobject1 = new JSONObject();
        }
        // Null and empty strings are both skipped, so no key is written for them, and a later
        // optString read of the output gives an empty string again.
        if (downloadparams.mDownloadid != null && !downloadparams.mDownloadid.equals(""))
        {
            JsonUtils.putValue(jsonobject1, app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 87), downloadparams.mDownloadid);
        }
        if (downloadparams.mAppName != null && !downloadparams.mAppName.equals(""))
        {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 109), downloadparams.mAppName);
        }
        if (downloadparams.mPkgname != null && !downloadparams.mPkgname.equals(""))
        {
            JsonUtils.putValue(jsonobject1, app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 154), downloadparams.mPkgname);
        }
        if (downloadparams.mVersion != null && !downloadparams.mVersion.equals(""))
        {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 182), downloadparams.mVersion);
        }
        if (downloadparams.mVersionCode != null && !downloadparams.mVersionCode.equals(""))
        {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 144), downloadparams.mVersionCode);
        }
        // A size of 0 counts as unset and is not written; optLong's default of 0 restores it when
        // read.
        if (downloadparams.mAppSize != 0L)
        {
            JsonUtils.putValue(jsonobject1, app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 193), downloadparams.mAppSize);
        }
        if (downloadparams.mFileMd5 != null && !downloadparams.mFileMd5.equals(""))
        {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 96), downloadparams.mFileMd5);
        }
        if (downloadparams.mFileUrl != null && !downloadparams.mFileUrl.equals(""))
        {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 20), downloadparams.mFileUrl);
        }
        if (downloadparams.mAppIcon != null && !downloadparams.mAppIcon.equals(""))
        {
            JsonUtils.putValue(jsonobject1, app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 147), downloadparams.mAppIcon);
        }
        if (downloadparams.mShortDesc != null && !downloadparams.mShortDesc.equals(""))
        {
            JsonUtils.putValue(jsonobject1, app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 60), downloadparams.mShortDesc);
        }
        // A task id of 0 is left out for the same reason, matching optInt's default.
        if (downloadparams.mTaskId != 0)
        {
            JsonUtils.putValue(jsonobject1, app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 223), downloadparams.mTaskId);
        }
        if (downloadparams.filePath != null && !downloadparams.filePath.equals(""))
        {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 99), downloadparams.filePath);
        }
        // Flags are written only when true, since false is what optBoolean returns for a missing
        // key.
        if (downloadparams.requestInstallPermission)
        {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 99), downloadparams.requestInstallPermission);
        }
        if (downloadparams.downloadEnablePause)
        {
            JsonUtils.putValue(jsonobject1, app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 64), downloadparams.downloadEnablePause);
        }
        // A downloadPlace of 0 is omitted, matching the default that optInt supplies on read.
        if (downloadparams.downloadPlace != 0)
        {
            JsonUtils.putValue(jsonobject1, app.crypt.strings.runtime.core.StringDecoder.decrypt2(new byte[]{}, 113), downloadparams.downloadPlace);
        }
        // This is the same object that every putValue call above wrote into.
        return jsonobject1;
    }

    /**
     * The converter keeps no state, so one instance can serve any number of models.
     */
    public DownloadParamsConverter()
    {
    }
}
