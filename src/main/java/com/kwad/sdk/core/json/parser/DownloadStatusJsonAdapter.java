/*
 * Converts an AppDownloadHandler.DownloadStatus (status, progress, bytes so far, total bytes and
 * error code) between its fields and a JSONObject. Reading uses optInt or optLong, so a missing or
 * non-numeric key becomes 0, and writing stores a key only when its value is non-zero. The two
 * halves agree with each other: a status with progress 0 and totalBytes 5000 is written without
 * the progress key and is read back with progress 0.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.TextDecoder;
import com.kwad.components.core.webview.jshandler.AppDownloadHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class DownloadStatusJsonAdapter implements JsonParser {
    private static void parseDownloadStatus(AppDownloadHandler.DownloadStatus downloadStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        downloadStatus.status = json.optInt(TextDecoder.decode(new byte[]{}, 222));
        downloadStatus.progress = json.optInt(StringDecoder.decrypt2(new byte[]{}, 93));
        // Byte counts are read as long, so sizes past 2,147,483,647 bytes still fit.
        downloadStatus.soFarBytes = json.optLong(TextDecoder.decode(new byte[]{}, 80));
        downloadStatus.totalBytes = json.optLong(StringDecoder.decrypt2(new byte[]{}, 175));
        downloadStatus.errorCode = json.optInt(TextDecoder.decode(new byte[]{}, 109));
    }

    /**
     * Writes into the passed object or a new one and returns it. A key skipped for being zero is
     * not removed, so if a reused object already holds a progress value, that old value stays when
     * progress is now 0.
     */
    private static JSONObject toDownloadStatusJson(AppDownloadHandler.DownloadStatus downloadStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = downloadStatus.status;
        // Zero here means "unset", the same value optInt gives when the key is missing.
        if (status != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[]{}, 159), status);
        }
        int progress = downloadStatus.progress;
        if (progress != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 52), progress);
        }
        long soFarBytes = downloadStatus.soFarBytes;
        if (soFarBytes != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[]{}, 251), soFarBytes);
        }
        long totalBytes = downloadStatus.totalBytes;
        if (totalBytes != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 245), totalBytes);
        }
        int errorCode = downloadStatus.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 75), errorCode);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseDownloadStatus((AppDownloadHandler.DownloadStatus) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toDownloadStatusJson((AppDownloadHandler.DownloadStatus) jsonModel, json);
    }
}
