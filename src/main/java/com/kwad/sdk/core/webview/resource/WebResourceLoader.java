/*
 * Serves WebView resource requests from files of an offline package on disk. loadResource gets an
 * HttpResponseInfo from loadResourceInfo, which first checks two static caches and otherwise
 * parses the package's JSON manifest, filling resourceInfoMap with one entry per manifest key and
 * recording the package's host in packageHostMap. loadResource then rejects entries with no file
 * path, a mime type that SafeNameList does not allow, or a file that cannot be opened. Otherwise
 * it wraps the opened file in a WebResourceResponse. Each rejection writes a reason into the
 * caller's ErrorInfo and returns null. Both maps are static, shared by every caller, and never
 * cleared in this class.
 */
package com.kwad.sdk.core.webview.resource;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.cache.OfflineFileUtils;
import com.kwad.sdk.core.webview.cache.SafeNameList;
import com.kwad.sdk.core.webview.cache.ErrorInfo;
import com.kwad.sdk.core.webview.resource.model.HttpResponseInfo;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamReader;
import com.kwad.sdk.download.model.ApkPackageInfo;
import com.kwad.sdk.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import shield.errors.runtime.support.text.format.ThrowableText;
import shield.strings.runtime.decode.impl.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebResourceLoader {
   /**
    * Keyed by String.valueOf(hashCode()) of a manifest key rather than the key itself, so two keys
    * with equal hash codes overwrite each other.
    */
   private static final Map<String, HttpResponseInfo> resourceInfoMap = new ConcurrentHashMap<>();
   /**
    * Maps a package name to the host taken from its manifest; a hit lets later lookups skip
    * reading the manifest.
    */
   private static final Map<String, String> packageHostMap = new ConcurrentHashMap<>();

   /**
    * Returns null on any failure, leaving errorInfo.msg non-empty; the silent flag only suppresses
    * debug logging, not the errorInfo update.
    */
   @Nullable
   public static WebResourceResponse loadResource(Context context, String url, ApkPackageInfo packageInfo, ErrorInfo errorInfo, boolean silent) {
      HttpResponseInfo info;
      try {
         info = loadResourceInfo(context, packageInfo, url, errorInfo);
      } catch (Exception e) {
         Logger2.printStackTraceOnly(e);
         // Any parse or IO exception from loadResourceInfo becomes a null info here, so it takes
         // the same failure path as a missing manifest.
         StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[0], 156));
         builder.append(ThrowableText.describe(e));
         errorInfo.msg = builder.toString();
         info = null;
      }

      if (info == null) {
         logDebug(silent, errorInfo.msg);
         // loadResourceInfo can return null after a cache miss without setting a message, so a
         // default is filled in.
         if (TextUtils.isEmpty(errorInfo.msg)) {
            errorInfo.msg = StringCipher.decode(new byte[0], 0);
         }

         return null;
      } else if (TextUtils.isEmpty(info.filePath)) {
         logDebug(silent, new StringBuilder(StringCipher.decode(new byte[0], 17)).append(url).append(StringDecoder.decode(new byte[0], 124)).toString());
         errorInfo.msg = StringDecoder.decode(new byte[0], 7);
         return null;
      } else if (!SafeNameList.isAllowed(info.mimeType)) {
         logDebug(silent, new StringBuilder(StringDecoder.decode(new byte[0], 73)).append(info.mimeType).append(StringDecoder.decode(new byte[0], 119)).toString());
         errorInfo.msg = new StringBuilder(StringDecoder.decode(new byte[0], 101)).append(info.mimeType).append(StringDecoder.decode(new byte[0], 105)).toString();
         return null;
      } else {
         // The stream is handed to the WebView through the response, so it is not closed here.
         BufferedInputStream stream = FileUtils.openBufferedStream(info.filePath);
         if (stream == null) {
            logDebug(silent, new StringBuilder(StringCipher.decode(new byte[0], 98)).append(url).append(StringDecoder.decode(new byte[0], 114)).toString());
            errorInfo.msg = new StringBuilder(StringCipher.decode(new byte[0], 146)).append(info.filePath).toString();
            return null;
         } else {
            return buildResponse(stream, info);
         }
      }
   }

   private static String buildCacheKey(String host, String url) {
      return host + Uri.parse(url).getPath();
   }

   /**
    * Looks up by the hash code of the built string, matching how putResourceInfo stores entries.
    */
   private static HttpResponseInfo getResourceInfo(String key) {
      return resourceInfoMap.get(String.valueOf(key.hashCode()));
   }

   private static String getPackageHost(String packageId) {
      return packageHostMap.get(packageId);
   }

   private static void logDebug(boolean silent, String message) {
      if (!silent) {
         Logger2.d(StringDecoder.decode(new byte[0], 176), message);
      }
   }

   /**
    * The status and header constructor of WebResourceResponse exists only from API 21, so older
    * devices get just the mime type, an encoding and the stream.
    */
   private static WebResourceResponse buildResponse(InputStream stream, HttpResponseInfo info) {
      String mimeType = info.mimeType;
      WebResourceResponse response;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         HashMap<String, String> headers = new HashMap<>();
         // Three header values come from the parsed manifest entry; the rest, including the mime
         // type, are filled in here.
         headers.put(StringCipher.decode(new byte[0], 108), info.headers.primaryHeader);
         headers.put(StringDecoder.decode(new byte[0], 104), StringDecoder.decode(new byte[0], 133));
         headers.put(StringDecoder.decode(new byte[0], 40), info.headers.secondaryHeader);
         headers.put(StringDecoder.decode(new byte[0], 94), mimeType);
         headers.put(StringCipher.decode(new byte[0], 199), info.headers.tertiaryHeader);
         headers.put(StringCipher.decode(new byte[0], 223), StringCipher.decode(new byte[0], 243));
         response = new WebResourceResponse(info.mimeType, "", info.status, StringCipher.decode(new byte[0], 221), headers, stream);
      } else {
         response = new WebResourceResponse(mimeType, StringDecoder.decode(new byte[0], 44), stream);
      }

      return response;
   }

   /**
    * Reads the manifest only when the package's host is unknown or the cached lookup misses; a
    * cache hit returns without touching the disk.
    */
   private static HttpResponseInfo loadResourceInfo(Context context, ApkPackageInfo packageInfo, String url, ErrorInfo errorInfo) throws IOException, JSONException {
      FileInputStream stream = null;
      InputStreamReader reader = null;

      try {
         String host = getPackageHost(packageInfo.packageName);
         HttpResponseInfo info;
         if (!TextUtils.isEmpty(host)) {
            info = getResourceInfo(buildCacheKey(host, url));
         } else {
            info = null;
         }

         if (info != null) {
            return info;
         }

         // A null path means no manifest location exists for this package.
         String manifestPath = OfflineFileUtils.getNestedFilePath(context, packageInfo.packageName);
         if (manifestPath == null) {
            errorInfo.msg = StringDecoder.decode(new byte[0], 2);
            return null;
         }

         File manifestFile = new File(manifestPath);
         if (!manifestFile.exists()) {
            errorInfo.msg = new StringBuilder(StringDecoder.decode(new byte[0], 136)).append(manifestPath).toString();
            return null;
         }

         stream = new FileInputStream(manifestFile);
         reader = new InputStreamReader(stream);
         // An empty manifest is treated as a failure rather than as a package with no resources.
         String content = StreamReader.readString(reader);
         if (TextUtils.isEmpty(content)) {
            errorInfo.msg = StringDecoder.decode(new byte[0], 223);
            return null;
         }

         // register every manifest entry under its key, remembering the host it belongs to
         JSONObject manifest = new JSONObject(content);
         Iterator<String> keys = manifest.keys();
         while (keys.hasNext()) {
            String key = keys.next();
            JSONObject entry = manifest.getJSONObject(key);
            HttpResponseInfo resource = new HttpResponseInfo();
            resource.parseJson(entry);
            // The host is reassigned on each entry, so after the loop it holds the host of the
            // last key iterated, or its earlier value if the manifest has no keys.
            host = resource.host = Uri.parse(new StringBuilder(StringDecoder.decode(new byte[0], 197)).append(key).toString()).getHost();
            // The file path is the package's sub-directory plus the manifest key, so each key also
            // names a file on disk.
            resource.filePath = OfflineFileUtils.getSubDirPath(context, packageInfo.packageName) + StringCipher.decode(new byte[0], 219) + key;
            // When the manifest gives no mime type it is guessed from the file name's extension,
            // and may still be null if the extension is unknown.
            if (TextUtils.isEmpty(resource.mimeType)) {
               resource.mimeType = URLConnection.getFileNameMap().getContentTypeFor(resource.filePath);
            }
            putResourceInfo(key, resource);
         }

         // Only the host seen last is stored, so the package is assumed to serve from one host.
         putPackageHost(packageInfo.packageName, host);
         // Returns null, with no message, if the requested URL's host plus path is not among the
         // loaded keys.
         return getResourceInfo(buildCacheKey(host, url));
      } finally {
         // Runs on every exit, including the early returns and any exception from reading or JSON
         // parsing.
         IoUtils.closeQuietly(stream);
         IoUtils.closeQuietly(reader);
      }
   }

   private static void putPackageHost(String packageId, String host) {
      // Skips empty values so a later call still retries reading the manifest instead of caching
      // an empty host.
      if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(packageId)) {
         packageHostMap.put(packageId, host);
      }

   }

   private static void putResourceInfo(String key, HttpResponseInfo info) {
      resourceInfoMap.put(String.valueOf(key.hashCode()), info);
   }
}
