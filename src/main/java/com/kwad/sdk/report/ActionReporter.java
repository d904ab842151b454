/*
 * Serializes a batch of ActionRecords with device data, optionally wraps and signs it, and posts
 * it over HttpURLConnection, calling the caller's listener only when the server confirms success.
 * upload gathers headers and system info from the DeviceInfoProvider, prepareBody picks the plain
 * or wrapped body, and post sends it and reads the reply through readResponse, readStream and
 * readAll. A static failureCount shared by all calls counts consecutive failures and blocks
 * uploads once it passes 10.
 */
package com.kwad.sdk.report;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.obfuscation.strings.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import obfuscation.runtime.strings.codec.cipher.StringCipher;

import org.json.JSONObject;

public class ActionReporter {

    private static int failureCount;

    public interface SuccessListener {
        void onSuccess();
    }

    @WorkerThread
    public static void upload(final List<ActionRecord> actions, final SuccessListener successListener) {
        // stop reporting after too many consecutive failures
        if (failureCount > 10) {
            // The check is > 10, so the eleventh failure in a row blocks further uploads; only a
            // reply with result code 1 sets the count back to zero.
            StrategyUtils.writeLog(StringCipher.decrypt2(new byte[]{}, 166), StringDecoder.decode(new byte[]{}, 253));
            return;
        }
        DeviceInfoProvider infoProvider = StrategyManager.getInstance().getInfoProvider();
        Map<String, String> headers = infoProvider.getRequestHeader();
        JSONObject sysInfo = infoProvider.getSystemInfo();
        // The action list and a current timestamp are added into the system info object, which
        // becomes the request body.
        JsonHelper.putValue(sysInfo, StringCipher.decrypt2(new byte[]{}, 6), actions);
        JsonHelper.putValue(sysInfo, StringDecoder.decode(new byte[]{}, 31), System.currentTimeMillis());
        String url = infoProvider.getReportUrl();
        // prepareBody runs before post because buildPayload passes the headers map to
        // RequestSender.signRequest; whatever that call leaves in the map is then applied by
        // applyHeaders.
        String preparedBody = prepareBody(headers, sysInfo);
        post(url, headers, preparedBody, successListener);
    }

    private static String buildPayload(Map<String, String> headers, String rawBody) {
        DeviceInfoProvider infoProvider = StrategyManager.getInstance().getInfoProvider();
        JSONObject reportPayload = new JSONObject();
        JsonHelper.putValue(reportPayload, StringDecoder.decode(new byte[]{}, 25), infoProvider.getSdkVersion());
        JsonHelper.putValue(reportPayload, StringDecoder.decode(new byte[]{}, 118), infoProvider.getAppId());
        // The wrapped payload carries the SDK version, the app id and the body after
        // RequestSender.encodeBody under three keys; the signature is computed over the same JSON
        // string that is returned and sent.
        JsonHelper.putValue(reportPayload, StringDecoder.decode(new byte[]{}, 0), RequestSender.encodeBody(rawBody));
        RequestSender.signRequest(infoProvider.getReportUrl(), headers, reportPayload.toString());
        return reportPayload.toString();
    }

    private static String readStream(InputStream in) throws IOException {
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStreamReader = new InputStreamReader(in);
            bufferedReader = new BufferedReader(inputStreamReader, 1024);
            return readAll(bufferedReader);
        } finally {
            StrategyUtils.closeQuietly(bufferedReader);
            StrategyUtils.closeQuietly(inputStreamReader);
        }
    }

    private static String prepareBody(Map<String, String> params, JSONObject body) {
        // When the provider disables encryption, the raw JSON is sent and no signing step runs, so
        // headers go out as provided.
        boolean notEncrypt = StrategyManager.getInstance().getInfoProvider().isEncryptDisabled();
        if (notEncrypt) {
            return body.toString();
        }
        return buildPayload(params, body.toString());
    }

    private static void post(String urlString, Map<String, String> headers, String payload, SuccessListener successListener) {
        HttpURLConnection connection = null;
        OutputStream writer = null;
        try {
            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod(StringCipher.decrypt2(new byte[]{}, 42));
            connection.setRequestProperty(StringDecoder.decode(new byte[]{}, 80), StringCipher.decrypt2(new byte[]{}, 32));
            // Connect timeout 10 s, read timeout 30 s; caching is off so each batch reaches the
            // server.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setUseCaches(false);
            applyHeaders(connection, headers);
            connection.connect();
            // An empty payload skips writing a body, though the connection is still made and the
            // response read.
            if (!TextUtils.isEmpty(payload)) {
                writer = connection.getOutputStream();
                writer.write(payload.getBytes());
                writer.flush();
            }
            int statusCode = connection.getResponseCode();
            // Success needs, in order, HTTP 200, a non-empty reply and a JSON result field equal
            // to 1. Every other path, including a JSON parse error caught below, counts a failure
            // and skips onSuccess, so ActionQueue keeps the records.
            if (statusCode == 200) {
                InputStream inputStream = connection.getInputStream();
                String responseBody = readResponse(inputStream);
                new StringBuilder(StringCipher.decrypt2(new byte[]{}, 6)).append(responseBody);
                StrategyUtils.logInfo();
                if (!TextUtils.isEmpty(responseBody)) {
                    JSONObject jsonResp = new JSONObject(responseBody);
                    int resultCode = jsonResp.optInt(StringDecoder.decode(new byte[]{}, 202));
                    if (resultCode == 1) {
                        failureCount = 0;
                        successListener.onSuccess();
                    } else {
                        failureCount++;
                        new StringBuilder(StringDecoder.decode(new byte[]{}, 37)).append(resultCode);
                        StrategyUtils.logInfo();
                    }
                } else {
                    failureCount++;
                    StrategyUtils.logInfo();
                }
            } else {
                failureCount++;
                new StringBuilder(StringCipher.decrypt2(new byte[]{}, 0)).append(statusCode);
                StrategyUtils.logInfo();
            }
        } catch (Exception e) {
            failureCount++;
            StrategyUtils.logException();
        } finally {
            // Disconnect and close run on every path; the writer is null when no body was written.
            StrategyUtils.disconnectQuietly(connection);
            StrategyUtils.closeQuietly(writer);
        }
    }

    private static void applyHeaders(HttpURLConnection connection, Map<String, String> headers) {
        if (headers != null && connection != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Copies the reader into a string in 1024-char chunks until read returns -1, closing the
     * reader whatever happens.
     */
    private static String readAll(Reader reader) throws IOException {
        StringWriter writer = new StringWriter();
        try {
            writer = new StringWriter();
            char[] buffer = new char[1024];
            while (true) {
                int count = reader.read(buffer);
                if (count == -1) {
                    return writer.toString();
                }
                writer.write(buffer, 0, count);
            }
        } finally {
            StrategyUtils.closeQuietly(reader);
            StrategyUtils.closeQuietly(writer);
        }
    }

    /**
     * Returns null instead of throwing when reading fails; post treats null like an empty reply,
     * as a failure.
     */
    private static String readResponse(InputStream inputStream) {
        try {
            return readStream(inputStream);
        } catch (IOException e) {
            StrategyUtils.logException();
            return null;
        } finally {
            StrategyUtils.closeQuietly(inputStream);
        }
    }
}
