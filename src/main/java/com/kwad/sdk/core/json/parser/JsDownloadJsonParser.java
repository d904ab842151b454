/*
 * Serialises JsHandlers.DownloadStatus, a set of progress, status, byte-count and rate numbers, to
 * and from JSON. Each numeric field is read with the matching opt getter, so absent keys leave
 * defaults instead of throwing. toJson emits only the fields that differ from zero. The two
 * directions share no state. The model is cast on entry, so passing another JsonModel type fails
 * with ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.components.core.webview.jshandler.JsHandlers;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.keyed.decoder.core.impl.KeyedStringDecoder;

import org.json.JSONObject;

public final class JsDownloadJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    fillDownloadStatus((JsHandlers.DownloadStatus) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return downloadStatusToJson((JsHandlers.DownloadStatus) model, json);
  }

  private static void fillDownloadStatus(JsHandlers.DownloadStatus downloadStatus, JSONObject json) {
    if (json == null) {
      return;
    }
    // For a missing or non-numeric key, optDouble returns NaN, not 0, while optInt and optLong
    // below return 0.
    downloadStatus.progress = json.optDouble(KeyedStringDecoder.decode(new byte[]{}, 129));
    downloadStatus.status = json.optInt(StringDecoder.decode(new byte[]{}, 166));
    // Byte counts are read as long, so sizes above 2147483647 bytes are not truncated.
    downloadStatus.totalBytes = json.optLong(StringDecoder.decode(new byte[]{}, 141));
    downloadStatus.soFarBytes = json.optLong(KeyedStringDecoder.decode(new byte[]{}, 64));
    downloadStatus.rate = json.optDouble(KeyedStringDecoder.decode(new byte[]{}, 234));
  }

  private static JSONObject downloadStatusToJson(JsHandlers.DownloadStatus downloadStatus, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Zero fields are skipped. For the int and long fields a missing key reads back as 0, so
    // omitting them loses nothing.
    if (downloadStatus.progress != 0.0) {
      JsonUtils.putValue(json, KeyedStringDecoder.decode(new byte[]{}, 19), downloadStatus.progress);
    }
    if (downloadStatus.status != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 46), downloadStatus.status);
    }
    if (downloadStatus.totalBytes != 0) {
      JsonUtils.putValue(json, KeyedStringDecoder.decode(new byte[]{}, 239), downloadStatus.totalBytes);
    }
    if (downloadStatus.soFarBytes != 0) {
      JsonUtils.putValue(json, KeyedStringDecoder.decode(new byte[]{}, 180), downloadStatus.soFarBytes);
    }
    if (downloadStatus.rate != 0.0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 210), downloadStatus.rate);
    }
    return json;
  }
}
