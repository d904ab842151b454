/*
 * Performs blocking HTTP calls through one shared OkHttpClient, built during static initialisation
 * with CustomDns and fixed timeouts. doGet, executeRequest and the three doPost overloads build a
 * Request, add the common headers and then the caller's headers, execute it, and fill an
 * HttpResponse with code, httpCode and body. Any exception is turned into an error response by
 * handleException instead of being thrown. downloadUrlToStream instead lets exceptions propagate,
 * demands status 200 and streams the body through copyResponseToStream.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.framework.config.AppConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ConnectionHelper;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.export.proxy.AdHttpBodyBuilder;
import com.kwad.sdk.export.proxy.AdHttpFormDataBuilder;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ThreadUtils;
import com.text.decoder.StringDecoder2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import protect.text.runtime.decoder.core.StringDecoder;

public final class HttpRequester {
    /**
     * Flag value 2 is Pattern.CASE_INSENSITIVE; group 1 must capture digits for handleException to
     * use the match.
     */
    private static final Pattern ERROR_CODE_PATTERN = Pattern.compile(StringDecoder.decrypt2(new byte[0], 238), 2);
    /**
     * Public and mutable: every later readResponseBody call decodes text with whatever charset
     * name is stored here.
     */
    public static String charset = StringDecoder2.decode(new byte[0], 207);
    /**
     * Initialised after charset and before cachedClient; createClient sees client still null at
     * this point, so it always builds a new client.
     */
    public static OkHttpClient client = createClient();
    private static OkHttpClient cachedClient = null;

    /**
     * In debug builds a derived client from newBuilder() is created once and reused; it keeps the
     * same settings as client. Otherwise the shared client is returned directly.
     */
    public static OkHttpClient getClient() {
        if (AppConfig.isDebug) {
            if (cachedClient == null) {
                cachedClient = client.newBuilder().build();
            }
            return cachedClient;
        }
        return client;
    }

    private static void addCommonHeaders(Request.Builder builder) {
        builder.addHeader(StringDecoder.decrypt2(new byte[0], 171), ConnectionHelper.getUserAgent());
        builder.addHeader(StringDecoder2.decode(new byte[0], 86), ConnectionHelper.getClientHeaderValue());
        builder.addHeader(StringDecoder.decrypt2(new byte[0], 19), ConnectionHelper.getExtraHeaderValue());
    }

    /**
     * Each caller header first removes any header of the same name, so it replaces a common header
     * rather than sending a second value. A null key or value, or characters OkHttp rejects, throw
     * inside the loop and only that entry is skipped. If removeHeader succeeds but addHeader then
     * throws, the common header is gone.
     */
    private static void addHeaders(Request.Builder builder, @Nullable Map<String, String> map) {
        if (builder == null || map == null || map.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry != null) {
                try {
                    builder.removeHeader(entry.getKey());
                    builder.addHeader(entry.getKey(), entry.getValue());
                } catch (Exception e) {
                }
            }
        }
    }

    private static boolean copyResponseToStream(Response response, OutputStream outputStream, long limit, AdHttpResponseListener adHttpResponseListener) throws IOException {
        InputStream byteStream = null;
        InputStream gzipInputStream = null;
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            AdHttpResponseHelper.notifyResponseStart(adHttpResponseListener);
            byteStream = response.body().byteStream();
            List<String> headers = response.headers(StringDecoder2.decode(new byte[0], 219));
            // -1 when the length header is absent or not a number; it is passed on to the listener
            // unchanged.
            long contentLength = parseContentLength(response);
            boolean gzipped = false;
            if (headers != null) {
                Iterator<String> it = headers.iterator();
                while (it.hasNext()) {
                    if (StringDecoder2.decode(new byte[0], 169).equalsIgnoreCase(it.next())) {
                        gzipped = true;
                        break;
                    }
                }
            }
            InputStream source = byteStream;
            if (gzipped) {
                gzipInputStream = new GZIPInputStream(byteStream);
                source = gzipInputStream;
            }
            bufferedInputStream = new BufferedInputStream(source);
            byte[] buffer = new byte[1024];
            long total = 0L;
            // A limit of 0 takes neither branch, so nothing is read and only the start
            // notification is sent.
            if (limit < 0) {
                // Negative limit: copy the whole body; the listener can stop the copy early
                if (outputStream != null) {
                    // Wrapping the caller's stream means the close in finally also closes
                    // outputStream itself. The body is only read and discarded when outputStream
                    // is null.
                    bufferedOutputStream = new BufferedOutputStream(outputStream);
                }
                while (true) {
                    int read = bufferedInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    if (bufferedOutputStream != null) {
                        bufferedOutputStream.write(buffer, 0, read);
                    }
                    total += read;
                    if (AdHttpResponseHelper.notifyResponseProgress(adHttpResponseListener, total, contentLength)) {
                        break;
                    }
                }
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.flush();
                }
            } else if (limit > 0) {
                // Positive limit: only read and count bytes until the limit is passed
                while (true) {
                    int read = bufferedInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    total += read;
                    AdHttpResponseHelper.notifyResponseProgress(adHttpResponseListener, total, contentLength);
                    // The check runs after counting, so reading stops past the limit, not at it.
                    // With limit 1500 and full 1024-byte reads, total goes 1024, then 2048, and
                    // the loop stops with 2048 bytes read. Bytes are never written in this mode.
                    if (total > limit) {
                        break;
                    }
                }
            }
            return true;
        } finally {
            // Closing the outer buffered streams already closes the wrapped ones. The extra quiet
            // closes cover a failure before the wrappers were created.
            IoUtils.closeQuietly(bufferedInputStream);
            IoUtils.closeQuietly(bufferedOutputStream);
            IoUtils.closeQuietly(gzipInputStream);
            IoUtils.closeQuietly(byteStream);
        }
    }

    public static HttpResponse doGet(String url, @Nullable Map<String, String> headers) {
        return executeRequest(url, headers, true);
    }

    /**
     * A null jSONObject throws inside setJsonBody within the try, so it comes back as a
     * network-error response rather than an exception.
     */
    public static HttpResponse doPost(String url, Map<String, String> headers, JSONObject jSONObject) {
        Exception exc;
        HttpResponse httpResponse = new HttpResponse();
        try {
            Request.Builder builder = new Request.Builder().url(url);
            addCommonHeaders(builder);
            addHeaders(builder, headers);
            setJsonBody(builder, jSONObject);
            Response response = getClient().newCall(builder.build()).execute();
            httpResponse.code = response.code();
            httpResponse.httpCode = httpResponse.code;
            // If reading the body throws after the status is stored, handleException overwrites
            // code with an error code. httpCode keeps the real HTTP status, so its message parsing
            // is skipped.
            httpResponse.body = readResponseBody(response);
        } catch (Exception e) {
            exc = e;
            handleException(httpResponse, exc);
            return httpResponse;
        }
        return httpResponse;
    }

    /**
     * useAlternateHeader picks which one of two header pairs joins the two fixed ones. Since
     * addHeaders runs after addCommonHeaders, these replace common headers of the same names.
     */
    public static boolean downloadUrlToStream(String url, OutputStream outputStream, long limit, boolean useAlternateHeader, @Nullable AdHttpResponseListener adHttpResponseListener) throws IOException {
        HttpResponse httpResponse = new HttpResponse();
        Request.Builder builder = new Request.Builder().url(url);
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder2.decode(new byte[0], 229), StringDecoder.decrypt2(new byte[0], 145));
        if (useAlternateHeader) {
            hashMap.put(StringDecoder.decrypt2(new byte[0], 160), StringDecoder2.decode(new byte[0], 32));
        } else {
            hashMap.put(StringDecoder2.decode(new byte[0], 17), StringDecoder.decrypt2(new byte[0], 171));
        }
        hashMap.put(StringDecoder2.decode(new byte[0], 81), StringDecoder2.decode(new byte[0], 169));
        addCommonHeaders(builder);
        addHeaders(builder, hashMap);
        Response response = getClient().newCall(builder.build()).execute();
        httpResponse.code = response.code();
        httpResponse.httpCode = httpResponse.code;
        // Any status other than exactly 200, including 206, is treated as a failure and thrown
        // with the URL as the message.
        if (response.code() != 200) {
            throw new FileNotFoundException(url);
        }
        copyResponseToStream(response, outputStream, limit, adHttpResponseListener);
        return true;
    }

    private static void handleException(@NonNull HttpResponse httpResponse, Exception exc) {
        httpResponse.exception = exc;
        // A status is recovered from the exception text only while httpCode is still -1. Example:
        // a message whose first pattern match captures "404" sets httpCode to 404, while code
        // still becomes an error code below. A capture too long for an int is ignored.
        if (httpResponse.httpCode == -1 && (exc instanceof IOException)) {
            String message = exc.getMessage();
            if (message != null) {
                Matcher matcher = ERROR_CODE_PATTERN.matcher(message);
                if (matcher.find()) {
                    try {
                        httpResponse.httpCode = Integer.parseInt(matcher.group(1));
                    } catch (Exception e) {
                    }
                }
            }
        }
        // Only SocketTimeoutException maps to TIMEOUT. Every other exception, including other
        // IOExceptions and runtime errors, maps to NETWORK_ERROR, whose body also carries the full
        // stack trace text.
        if (exc instanceof SocketTimeoutException) {
            httpResponse.code = NetworkError.TIMEOUT.errorCode;
            httpResponse.body = NetworkError.TIMEOUT.msg;
        } else {
            httpResponse.code = NetworkError.NETWORK_ERROR.errorCode;
            httpResponse.body = NetworkError.NETWORK_ERROR.msg + StringDecoder.decrypt2(new byte[0], 237) + ThreadUtils.throwableToString(exc);
        }
        if (AppConfig.isDebug) {
            Logger2.printStackTraceOnly(exc);
        }
    }

    private static long parseContentLength(Response response) {
        String header = response.header(StringDecoder2.decode(new byte[0], 231));
        try {
            // A missing header gives parseLong(null), which throws NumberFormatException and
            // yields -1, as does a non-numeric value.
            return Long.parseLong(header);
        } catch (Throwable th) {
            return -1L;
        }
    }

    /**
     * Reads the whole body as text; the gzip check matches copyResponseToStream but uses its own
     * header and value strings.
     */
    private static String readResponseBody(Response response) throws IOException {
        StringBuilder sb = new StringBuilder();
        InputStream byteStream = null;
        InputStream gzipInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            byteStream = response.body().byteStream();
            List<String> headers = response.headers(StringDecoder2.decode(new byte[0], 153));
            boolean gzipped = false;
            if (headers != null) {
                Iterator<String> it = headers.iterator();
                while (it.hasNext()) {
                    if (StringDecoder.decrypt2(new byte[0], 128).equalsIgnoreCase(it.next())) {
                        gzipped = true;
                        break;
                    }
                }
            }
            InputStream source = byteStream;
            if (gzipped) {
                gzipInputStream = new GZIPInputStream(byteStream);
                source = gzipInputStream;
            }
            inputStreamReader = new InputStreamReader(source, charset);
            // A buffer of only 8 chars still reads everything, just in small chunks.
            bufferedReader = new BufferedReader(inputStreamReader, 8);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Line terminators are dropped, so lines are joined with nothing between them:
                // "a\nb" becomes "ab".
                sb.append(readLine);
            }
            return sb.toString();
        } finally {
            IoUtils.closeQuietly(bufferedReader);
            IoUtils.closeQuietly(inputStreamReader);
            IoUtils.closeQuietly(gzipInputStream);
            IoUtils.closeQuietly(byteStream);
        }
    }

    /**
     * A null or empty map sets no body, so the request stays a GET. Only values are URL-encoded;
     * keys go to addEncoded as given, so a key must already be encoded. Entries that throw are
     * skipped.
     */
    private static void setFormBody(Request.Builder builder, Map<String, String> map) {
        FormBody formBody;
        if (map == null || map.isEmpty()) {
            formBody = null;
        } else {
            FormBody.Builder builder2 = new FormBody.Builder();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry != null) {
                    try {
                        builder2.addEncoded(entry.getKey(), encode(entry.getValue()));
                    } catch (Exception e) {
                    }
                }
            }
            formBody = builder2.build();
        }
        if (builder == null || formBody == null) {
            return;
        }
        builder.post(formBody);
    }

    private static void setJsonBody(Request.Builder builder, JSONObject jSONObject) {
        builder.post(RequestBody.create(MediaType.parse(StringDecoder2.decode(new byte[0], 151)), jSONObject.toString()));
    }

    /**
     * Null and empty values both become an empty string, as does a failed encoding.
     */
    private static String encode(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            return URLEncoder.encode(str, StringDecoder.decrypt2(new byte[0], 27));
        } catch (UnsupportedEncodingException e) {
            Logger2.printStackTrace(e);
            return "";
        }
    }

    /**
     * With readBody false the body field is set to "" and the response stream is not read.
     */
    public static HttpResponse executeRequest(String url, @Nullable Map<String, String> headers, boolean readBody) {
        HttpResponse httpResponse = new HttpResponse();
        try {
            Request.Builder builder = new Request.Builder().url(url);
            addCommonHeaders(builder);
            addHeaders(builder, headers);
            Request build = builder.build();
            Response response = getClient().newCall(build).execute();
            httpResponse.code = response.code();
            httpResponse.httpCode = httpResponse.code;
            httpResponse.body = readBody ? readResponseBody(response) : "";
        } catch (Exception e) {
            handleException(httpResponse, e);
        }
        return httpResponse;
    }

    /**
     * The null check only matters if called again after initialisation, when it returns the
     * existing client. If installing CustomDns throws, the error is logged and the client is still
     * built with OkHttp's default resolver.
     */
    private static OkHttpClient createClient() {
        if (client == null) {
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // Connect timeout is 3000 ms and read timeout 6000 ms. The connection specs allow both
            // TLS and plain-text connections.
            OkHttpClient.Builder connectionSpecs = okHttpClientBuilder.connectTimeout(3000L, timeUnit).readTimeout(6000L, timeUnit).connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
            try {
                connectionSpecs.dns(new CustomDns());
            } catch (Throwable th) {
                Logger2.printStackTrace(th);
            }
            client = connectionSpecs.build();
            return client;
        }
        return client;
    }

    public static HttpResponse doPost(String url, Map<String, String> headers, Map<String, String> form) {
        Exception exc;
        HttpResponse httpResponse = new HttpResponse();
        try {
            Request.Builder builder = new Request.Builder().url(url);
            addCommonHeaders(builder);
            addHeaders(builder, headers);
            setFormBody(builder, form);
            Response response = getClient().newCall(builder.build()).execute();
            httpResponse.code = response.code();
            httpResponse.httpCode = httpResponse.code;
            httpResponse.body = readResponseBody(response);
        } catch (Exception e) {
            exc = e;
            handleException(httpResponse, exc);
            return httpResponse;
        }
        return httpResponse;
    }

    /**
     * Unlike the other requests, this one adds no common headers, only the caller's. The
     * AdHttpBodyBuilder writes parts through the callback into the multipart builder. With a null
     * builder or no parts added, OkHttp's MultipartBody.Builder.build throws
     * IllegalStateException, which is returned as a network-error response.
     */
    public static HttpResponse doPost(String url, Map<String, String> headers, final AdHttpBodyBuilder adHttpBodyBuilder) {
        HttpResponse httpResponse = new HttpResponse();
        try {
            MultipartBody.Builder type = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (adHttpBodyBuilder != null) {
                adHttpBodyBuilder.buildFormData(new AdHttpFormDataBuilder() {
                    @Override // com.kwad.sdk.export.proxy.AdHttpFormDataBuilder
                    public final void addFormDataPart(String str2, String str3) {
                        type.addFormDataPart(str2, str3);
                    }

                    @Override // com.kwad.sdk.export.proxy.AdHttpFormDataBuilder
                    public final void addFormDataPart(String str2, String str3, String str4, byte[] bArr) {
                        // Each file part gets the given filename and a body of the raw bytes,
                        // typed by the media type parsed from str4.
                        type.addFormDataPart(str2, str3, RequestBody.create(MediaType.parse(str4), bArr));
                    }
                });
            }
            MultipartBody build = type.build();
            Request.Builder post = new Request.Builder().url(url).post(build);
            addHeaders(post, headers);
            Response response = getClient().newCall(post.build()).execute();
            httpResponse.code = response.code();
            httpResponse.httpCode = httpResponse.code;
            httpResponse.body = readResponseBody(response);
        } catch (Exception e) {
            handleException(httpResponse, e);
        }
        return httpResponse;
    }
}
