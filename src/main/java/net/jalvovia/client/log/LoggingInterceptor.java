/*
 * An OkHttp interceptor driven by its own Builder. It first merges the configured headers into
 * every request. When enabled with a level other than NONE, it then logs the request and response
 * through AdConfig helpers, picking body-printing variants by content subtype. For matching
 * responses it reads the body, formats it and returns a copy holding the formatted text.
 */
package net.jalvovia.client.log;

import android.text.TextUtils;

import com.d.wa.StringDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {
    /**
     * Keeps the Builder itself, so later changes to its headers, level or tags show up on later
     * requests.
     */
    private Builder config;
    /**
     * Copied once at construction, so setEnabled after build2 does not affect this instance.
     */
    private boolean enabled;

    private LoggingInterceptor(LoggingInterceptor.Builder builder) {
        config = builder;
        enabled = Builder.isEnabled(builder);
    }

    public static class Builder {
        private int level = 4;
        private boolean enabled;
        private LogLevel logLevel = LogLevel.NONE;

        private Headers.Builder headers = new Headers.Builder();
        private String requestTag;
        private String responseTag;
        /**
         * Static, so setDefaultTag changes the fallback tag for every Builder and interceptor in
         * the process.
         */
        private static String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, 120);
        private LogSink logSink;

        public Builder() {
        }

        /**
         * Please refer to {@link LogLevel}
         */
        public Builder setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setRequestTag(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder setResponseTag(String tag) {
            this.responseTag = tag;
            return this;
        }

        public Builder addHeader(String key, String val) {
            // set replaces any earlier value stored under the same name.
            this.headers.set(key, val);
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setDefaultTag(String tag) {
            DEFAULT_TAG = tag;
            return this;
        }

        public Builder setLogSink(LogSink logSink) {
            this.logSink = logSink;
            return this;
        }

        public LoggingInterceptor build2() {
            return new LoggingInterceptor(this);
        }

        /**
         * A null or empty tag falls back to the shared DEFAULT_TAG.
         */
        public String getTag(boolean isRequest) {
            if (isRequest) {
                return TextUtils.isEmpty(requestTag) ? DEFAULT_TAG : requestTag;
            } else {
                return TextUtils.isEmpty(responseTag) ? DEFAULT_TAG : responseTag;
            }
        }

        public Headers getHeaders() {
            return headers.build();
        }

        public LogLevel getLogLevel() {
            return logLevel;
        }

        public int getType() {
            return level;
        }

        public LogSink getLogSink() {
            return logSink;
        }

        public static boolean isEnabled(LoggingInterceptor.Builder builder) {
            return builder.enabled;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // The request's headers are replaced with the configured ones, then each original name is
        // added back with only its last value. A name present in both ends up carrying both
        // values, configured value first.
        if (config.getHeaders().size() > 0) {
            Headers headers = request.headers();
            Iterator<String> iterator = headers.names().iterator();
            Request.Builder builder = request.newBuilder();

            builder.headers(config.getHeaders());

            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = headers.get(key);
                builder.addHeader(key, value);
            }

            request = builder.build();
        }

        // Headers were already merged above, so disabled logging still changes the outgoing
        // request.
        if (!enabled || config.getLogLevel() == LogLevel.NONE) {
            return chain.proceed(request);
        }

        RequestBody requestBody = request.body();
        // subtype stays null when there is no body or no content type, and that selects the plain
        // printRequest path.
        MediaType contentType = requestBody != null ? request.body().contentType() : null;
        String subtype = contentType != null ? contentType.subtype() : null;

        if (subtype != null && (subtype.contains(StringDecoder.decode(new byte[]{}, 103))
                || subtype.contains(app.crypt.strings.codec.impl.StringCipher.decrypt(new byte[]{}, 189))
                || subtype.contains(app.crypt.strings.codec.impl.StringCipher.decrypt(new byte[]{}, 214))
                || subtype.contains(app.crypt.strings.codec.impl.StringCipher.decrypt(new byte[]{}, 22)))) {
            AdConfig.printBodyRequest(config, request);
        } else {
            AdConfig.printRequest(config, request);
        }

        long start = System.nanoTime();

        // Timing starts just before this call, so timeTaken covers the rest of the chain and the
        // network.
        Response response = chain.proceed(request);
        List<String> segments = new ArrayList<>();

        // Path segments are taken from a Request stored as this request's tag; with no tag the
        // empty list is passed.
        Request r = (Request) request.tag();
        if (r != null) {
            segments = r.url().encodedPathSegments();
        }

        long timeTaken = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        String headers = response.headers().toString();
        int statusCode = response.code();
        boolean isSuccess = response.isSuccessful();
        ResponseBody responseBody = response.body();
        MediaType contentType2 = responseBody.contentType();
        String subtype2 = null;

        if (contentType2 != null) {
            subtype2 = contentType2.subtype();
        }

        ResponseBody body = null;

        if (subtype2 != null && (subtype2.contains(StringDecoder.decode(new byte[]{}, 35))
                || subtype2.contains(StringDecoder.decode(new byte[]{}, 86))
                || subtype2.contains(app.crypt.strings.codec.impl.StringCipher.decrypt(new byte[]{}, 157))
                || subtype2.contains(StringDecoder.decode(new byte[]{}, 196)))) {
            // string() reads the whole body and closes it, so the response must be rebuilt with a
            // new body. If anything here throws, the trace is printed and body keeps whatever it
            // held.
            try {
                String resp = responseBody.string();
                resp = AdConfig.formatBody(resp);
                AdConfig.printBodyResponse(config, timeTaken, isSuccess, statusCode, headers, resp, segments);
                // The new body reuses the original content type, with the formatted text in place
                // of the raw payload.
                body = ResponseBody.create(contentType2, resp);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return response.newBuilder().body(body).build();
        } else {
            // For other subtypes the body is never read, and the response goes back unchanged.
            AdConfig.printResponse(config, timeTaken, isSuccess, statusCode, headers, segments);
        }

        return response;
    }
}
