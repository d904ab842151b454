/*
 * Builds and emits LoggingInterceptor's log lines. printRequest writes the method and URL, and
 * printResponse writes the code, the outcome, the time and the segments; both add headers at
 * HEADERS or BODY. The body variants first call these and then write the body, but only at BODY.
 * Every line goes through write, which picks the builder's sink or LogSink.DEFAULT_LOGGER and the
 * request or response tag.
 */
package net.jalvovia.client.log;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONObject;

/** Prints requests and responses for LoggingInterceptor, as far as the builder's LogLevel asks. */
final class AdConfig {
    private AdConfig() {
    }

    static void printRequest(LoggingInterceptor.Builder config, Request request) {
        StringBuilder sb = new StringBuilder(request.method()).append(' ').append(request.url());
        if (config.getLogLevel() == LogLevel.HEADERS || config.getLogLevel() == LogLevel.BODY) {
            sb.append('\n').append(request.headers());
        }
        write(config, true, sb.toString());
    }

    static void printBodyRequest(LoggingInterceptor.Builder config, Request request) {
        printRequest(config, request);
        if (config.getLogLevel() == LogLevel.BODY && request.body() != null) {
            try {
                Buffer buffer = new Buffer();
                // The body is serialized into an in-memory buffer so it can be read as UTF-8 text.
                // An IOException is logged as its message instead of being rethrown.
                request.body().writeTo(buffer);
                write(config, true, formatBody(buffer.readUtf8()));
            } catch (IOException e) {
                write(config, true, e.toString());
            }
        }
    }

    static void printResponse(LoggingInterceptor.Builder config, long tookMs, boolean isSuccessful, int code,
                              String headers, List<String> segments) {
        StringBuilder sb = new StringBuilder().append(code).append(isSuccessful ? " OK " : " FAILED ")
                .append(tookMs).append("ms ").append(segments);
        if (config.getLogLevel() == LogLevel.HEADERS || config.getLogLevel() == LogLevel.BODY) {
            sb.append('\n').append(headers);
        }
        write(config, false, sb.toString());
    }

    static void printBodyResponse(LoggingInterceptor.Builder config, long tookMs, boolean isSuccessful, int code,
                                  String headers, String body, List<String> segments) {
        printResponse(config, tookMs, isSuccessful, code, headers, segments);
        if (config.getLogLevel() == LogLevel.BODY) {
            write(config, false, body);
        }
    }

    /**
     * Pretty-prints with a three-space indent when the trimmed text starts with a brace or a
     * bracket. Other text, or JSON that fails to parse, is returned unchanged and untrimmed. A
     * null body throws inside the try and comes back as null.
     */
    static String formatBody(String body) {
        try {
            String trimmed = body.trim();
            if (trimmed.startsWith("{")) {
                return new JSONObject(trimmed).toString(3);
            }
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(3);
            }
        } catch (Exception ignored) {
        }
        return body;
    }

    private static void write(LoggingInterceptor.Builder config, boolean isRequest, String message) {
        LogSink sink = config.getLogSink() != null ? config.getLogSink() : LogSink.DEFAULT_LOGGER;
        sink.log(config.getType(), config.getTag(isRequest), message);
    }
}
