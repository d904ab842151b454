/*
 * Makes blocking HttpURLConnection requests: GET with an optional body read, form-encoded or JSON
 * POST, and a streamed download that reports progress to a listener. executeGet and executePost
 * catch every Exception and fold it into the returned HttpResponse through fillErrorResult.
 * downloadUrlToStream instead lets IOExceptions reach its caller. Each path wraps the connection
 * with ConnectionWrapper, sets headers, calls ConnectionHelper.prepare, and disconnects and closes
 * its streams in finally.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.decoder.StringDecoder;
import com.kwad.framework.app.AppConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ConnectionHelper;
import com.kwad.sdk.core.network.ConnectionWrapper;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamReader;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ThreadUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class HttpUtils {

    public static HttpResponse executeGet(String urlString, Map<String, String> headers, boolean reading) {
        HttpResponse response = new HttpResponse();
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            URL url = new URL(urlString);
            conn = (HttpURLConnection) url.openConnection();
            ConnectionWrapper.wrapHttpURLConnection(conn);
            // Caller headers go on before the fixed property below, so setRequestProperty there
            // replaces any caller header of the same name.
            applyHeaders(conn, headers);
            conn.setRequestMethod(app.crypt.StringDecoder.decode(new byte[]{}, 159));
            conn.setRequestProperty(app.crypt.StringDecoder.decode(new byte[]{}, 238), app.crypt.StringDecoder.decode(new byte[]{}, 56));
            ConnectionHelper.prepare(conn);
            // getResponseCode sends the request. If it throws, code is still 0, and
            // fillErrorResult then sets httpCode to -1.
            response.httpCode = conn.getResponseCode();
            response.code = response.httpCode;
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            if (reading) {
                in = conn.getInputStream();
                int len;
                byte[] buffer = new byte[1024];
                while ((len = in.read(buffer)) != -1) {
                    result.write(buffer, 0, len);
                }
            }
            // When reading is false the buffer stays empty, so body becomes an empty string rather
            // than null.
            response.body = result.toString();
        } catch (Exception e) {
            fillErrorResult(response, e);
        } finally {
            IoUtils.disconnectQuietly(conn);
            IoUtils.closeQuietly(in);
        }

        return response;
    }

    /**
     * Lowercases each header name and compares it with key. The null-named status-line entry is
     * skipped. Returns the first value that parses as a long. An unparsable value makes the scan
     * continue, and if nothing parses the result is -1, which is passed to progress listeners as
     * the total length.
     */
    private static long parseContentLength(HttpURLConnection connection) {
        String key = app.crypt.StringDecoder.decode(new byte[]{}, 156);
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            String name = entry.getKey();
            if (name != null && key.equals(name.toLowerCase())) {
                try {
                    return Long.parseLong(entry.getValue().get(0));
                } catch (Throwable ignore) {
                    //ignored
                }
            }
        }
        return -1;
    }

    public static HttpResponse doGet(String urlString, Map<String, String> headers) {
        return executeGet(urlString, headers, true);
    }

    public static HttpResponse doPost(String urlString, Map<String, String> headers, Map<String, String> params) {
        String paramsDesc = null;
        if (params != null) {
            StringBuilder paramsBuilder = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                String value = param.getValue();
                // Only values are URL-encoded; keys are appended as given.
                value = encode(value);
                paramsBuilder.append(param.getKey()).append(StringDecoder.decode(new byte[]{}, 92)).append(value).append(StringDecoder.decode(new byte[]{}, 195));
            }
            // drop the trailing separator
            int lastGapIndex = paramsBuilder.length() - 1;
            // Removes one trailing character. Empty params leave the builder empty, so
            // lastGapIndex is -1 and the result is an empty string, which executePost treats as no
            // body.
            paramsDesc = lastGapIndex >= 0 ? paramsBuilder.substring(0, lastGapIndex) : "";
        }
        return executePost(urlString, headers, paramsDesc, false);
    }

    /**
     * A positive downloadSize only reads until that many bytes have arrived, zero reads nothing,
     * a negative one copies the whole body into the output stream.
     */
    public static boolean downloadUrlToStream(String sourceUrl, OutputStream outputStream, long downloadSize, boolean isApkType, AdHttpResponseListener listener) throws IOException {
        BufferedInputStream inputStream = null;
        BufferedOutputStream OutputStream = null;
        HttpURLConnection conn = null;
        // There is no catch here: IOExceptions from connecting or reading reach the caller, and
        // notifyResponseEnd is then skipped.
        try {
            long contentLength;
            URL url = new URL(sourceUrl);
            conn = (HttpURLConnection) url.openConnection();

            ConnectionWrapper.wrapHttpURLConnection(conn);
            AdHttpResponseHelper.notifyResponseStart(listener);
            conn.setRequestProperty(app.crypt.StringDecoder.decode(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 150));
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(120000);
            conn.setUseCaches(false);
            conn.setDoInput(true);
            if (isApkType) {
                conn.setRequestProperty(StringDecoder.decode(new byte[]{}, 34), app.crypt.StringDecoder.decode(new byte[]{}, 34));
            } else {
                conn.setRequestProperty(StringDecoder.decode(new byte[]{}, 92), app.crypt.StringDecoder.decode(new byte[]{}, 221));
            }
            conn.setRequestProperty(StringDecoder.decode(new byte[]{}, 201), StringDecoder.decode(new byte[]{}, 193));
            ConnectionHelper.prepare(conn);
            contentLength = parseContentLength(conn);
            // HttpURLConnection throws an IOException here for HTTP error statuses, so those also
            // propagate.
            inputStream = new BufferedInputStream(conn.getInputStream());
            int readLen;
            long responseSize = 0;
            byte[] buffer = new byte[1024];
            // With a positive size, bytes are only counted and never written to outputStream. The
            // progress return value is ignored. The loop stops after the first read that pushes
            // the total past downloadSize: with 1500 and full 1024-byte reads it stops after the
            // second read, at 2048.
            if (downloadSize > 0) {
                while ((readLen = inputStream.read(buffer)) != -1) {
                    responseSize += readLen;
                    AdHttpResponseHelper.notifyResponseProgress(listener, responseSize, contentLength);
                    if (responseSize > downloadSize) {
                        break;
                    }
                }
            } else if (downloadSize < 0) {
                // A null outputStream still drains the body and reports progress.
                if (outputStream != null) {
                    OutputStream = new BufferedOutputStream(outputStream);
                }
                while ((readLen = inputStream.read(buffer)) != -1) {
                    if (OutputStream != null) {
                        OutputStream.write(buffer, 0, readLen);
                    }
                    responseSize += readLen;
                    // A true return from the progress notification stops the copy early.
                    // notifyResponseEnd still runs and the method still returns true.
                    if (AdHttpResponseHelper.notifyResponseProgress(listener, responseSize, contentLength)) {
                        break;
                    }
                }
                if (OutputStream != null) {
                    OutputStream.flush();
                }
            }
            AdHttpResponseHelper.notifyResponseEnd(listener);
            return true;
        } finally {
            // Closing the buffered wrapper also closes the caller's outputStream, but only for
            // negative sizes, since only then is the wrapper created.
            IoUtils.closeQuietly(OutputStream);
            IoUtils.closeQuietly(inputStream);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Null, empty and unencodable values all become an empty string.
     */
    private static String encode(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            return URLEncoder.encode(value, StringDecoder.decode(new byte[]{}, 58));
        } catch (UnsupportedEncodingException e) {
            Logger2.printStackTrace(e);
        }
        return "";
    }

    public static HttpResponse doPost(String urlString, Map<String, String> headers, JSONObject params) {
        String paramsDesc = null;
        // With null params no body is sent.
        if (params != null) {
            paramsDesc = params.toString();
        }
        return executePost(urlString, headers, paramsDesc, true);
    }

    /**
     * Null headers or a null connection make this a no-op.
     */
    private static void applyHeaders(HttpURLConnection conn, Map<String, String> headers) {
        if (headers != null && conn != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    private static HttpResponse executePost(String urlString, Map<String, String> headers, String paramsDesc, boolean isJsonPost) {
        HttpResponse response = new HttpResponse();
        HttpURLConnection conn = null;
        OutputStream out = null;
        try {
            URL url = new URL(urlString);
            conn = (HttpURLConnection) url.openConnection();
            ConnectionWrapper.wrapHttpURLConnection(conn);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod(app.crypt.StringDecoder.decode(new byte[]{}, 3));
            if (isJsonPost) {
                conn.setRequestProperty(StringDecoder.decode(new byte[]{}, 139), StringDecoder.decode(new byte[]{}, 163));
            } else {
                conn.setRequestProperty(app.crypt.StringDecoder.decode(new byte[]{}, 198), app.crypt.StringDecoder.decode(new byte[]{}, 10));
            }
            ConnectionHelper.prepare(conn);
            // Applied after the content type above, so a caller header of the same name replaces
            // it.
            applyHeaders(conn, headers);
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setUseCaches(false);
            conn.connect();

            if (!TextUtils.isEmpty(paramsDesc)) {
                out = conn.getOutputStream();
                // getBytes uses the platform default charset.
                out.write(paramsDesc.getBytes());
                out.flush();
            }
            response.httpCode = conn.getResponseCode();
            response.code = response.httpCode;
            // Any other status leaves body null without recording an error.
            if (response.code == 200) {
                InputStream in = conn.getInputStream();
                response.body = readStream(in);
            }
        } catch (Exception e) {
            fillErrorResult(response, e);
        } finally {
            IoUtils.disconnectQuietly(conn);
            // The input stream needs no close here because readStream closes it.
            IoUtils.closeQuietly(out);
        }
        return response;
    }

    private static void fillErrorResult(@NonNull HttpResponse response, Exception e) {
        // Keeps a status already received. Otherwise httpCode becomes -1 because code is still 0:
        // a timeout while connecting gives httpCode -1 and code TIMEOUT.errorCode. code and body
        // are then overwritten with NetworkError values, so the real status is only in httpCode.
        response.httpCode = response.code == 0 ? -1 : response.code;
        response.exception = e;
        if (e instanceof SocketTimeoutException) {
            response.code = NetworkError.TIMEOUT.errorCode;
            response.body = NetworkError.TIMEOUT.msg;
        } else {
            response.code = NetworkError.REQUEST_FAILED.errorCode;
            response.body = NetworkError.REQUEST_FAILED.msg + app.crypt.StringDecoder.decode(new byte[]{}, 147) + ThreadUtils.throwableToString(e);
        }
        if (AppConfig.isDebug) {
            Logger2.printStackTraceOnly(e);
        }
    }

    /**
     * Returns null on an IOException and closes the stream in both cases.
     */
    private static String readStream(InputStream in) {
        try {
            return StreamReader.readString(in);
        } catch (IOException e) {
            Logger2.printStackTraceOnly(e);
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }
}
