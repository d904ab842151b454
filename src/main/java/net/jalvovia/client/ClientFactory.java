/*
 * Builds Retrofit service proxies on top of a few lazily created, shared OkHttp clients.
 * createService sets up a Retrofit builder with a JSON converter and an RxJava3 call adapter bound
 * to the io scheduler. Both factories pass through the optional Transformer first, then the
 * builder gets a client from getClient and is shown to the optional ClientCustomizer. getClient
 * keeps one client per redirect/caching pair, and all of them share one disk Cache and one
 * HeaderInterceptor. init must run before the first getClient, because the cache directory comes
 * from getContext().
 */
package net.jalvovia.client;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.d.wa.StringDecoder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import app.core.sdk.base.net.logging.Logger2;

import net.jalvovia.client.log.AndroidLogSink;
import net.jalvovia.client.log.LogLevel;
import net.jalvovia.client.log.LoggingInterceptor;

import app.packages.NetworkUtils;

import json.provider.internal.JsonProvider;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ClientFactory {
    public static final int VERSION = 12;
    private static ClientCustomizer clientConfigurer;
    /**
     * Four slots, indexed by clientIndex and filled lazily by getClient; nothing shown here clears
     * them.
     */
    private static OkHttpClient[] clients = new OkHttpClient[4];
    /**
     * A single disk cache that every client built here uses, whatever its cached flag; the first
     * getClient call creates it.
     */
    private static Cache cache;
    private static Context appContext;
    /**
     * Read only while a client is being built, so changing it later has no effect on clients
     * already stored in the slots.
     */
    public static boolean enableLogging;
    /**
     * When null, createService falls back to IDENTITY_TRANSFORMER.
     */
    private static Transformer transformer;
    private static final Transformer IDENTITY_TRANSFORMER = new Transformer() {
        @Override
        public Converter.Factory adaptObservable(Converter.Factory observable) {
            return observable;
        }

        @Override
        public CallAdapter.Factory adaptCall(CallAdapter.Factory call) {
            return call;
        }
    };
    /**
     * Changes only the response, after the network call. While connected it returns the response
     * as is. Offline, it sets a header whose value is a decoded prefix followed by the number of
     * seconds in 28 days.
     */
    private static final Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            if (NetworkUtils.isNetworkConnected(getContext())) {
                return response;
            }
            // 28 days × 86,400 s = 2,419,200 seconds, appended as decimal text.
            long cacheControlSecs = TimeUnit.DAYS.toSeconds(28L);
            return response.newBuilder()
                    .header(StringDecoder.decode(new byte[]{}, 252), app.crypt.strings.codec.impl.StringCipher.decrypt(new byte[]{}, 21) + cacheControlSecs)
                    .build();
        }
    };
    /**
     * One shared instance for every client, so setUserAgent reaches all clients, including ones
     * already built. Its base value joins a decoded prefix, the device SDK level and a decoded
     * suffix.
     */
    private static final HeaderInterceptor headerInterceptor = new HeaderInterceptor(app.crypt.strings.codec.impl.StringCipher.decrypt(new byte[]{}, 168) + Build.VERSION.SDK_INT + StringDecoder.decode(new byte[]{}, 117));
    public static final String DEFAULT_TAG = app.crypt.strings.codec.impl.StringCipher.decrypt(new byte[]{}, 184);

    private ClientFactory() {
    }

    /**
     * A null or empty value resets the header to its base value, and other values replace any
     * earlier suffix.
     */
    public static void setUserAgent(String value) {
        headerInterceptor.setSuffix(value);
    }

    public static void setTransformer(Transformer transformer) {
        ClientFactory.transformer = transformer;
    }

    /**
     * Only the first call counts, and it keeps the application context rather than the caller's;
     * until then getContext returns null.
     */
    public static void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * A null baseUrl becomes an empty string. A non-empty one whose last character is not '/' gets
     * a decoded suffix appended, and an empty one is left as is.
     */
    public static <S> S createService(Class<S> clazz, String baseUrl, boolean redirect, boolean caching) {
        if (baseUrl == null) {
            baseUrl = "";
        } else if (baseUrl.length() > 0 && baseUrl.charAt(baseUrl.length() - 1) != '/') {
            baseUrl = baseUrl + StringDecoder.decode(new byte[]{}, 146);
        }

        // The field is read once into a local, so the whole build uses one transformer even if
        // setTransformer runs meanwhile.
        Transformer callAdapterFactory = transformer;

        if (callAdapterFactory == null) {
            callAdapterFactory = IDENTITY_TRANSFORMER;
        }

        final Retrofit.Builder builder = new Retrofit.Builder();

        builder.baseUrl(baseUrl);
        builder.addConverterFactory(callAdapterFactory.adaptObservable(GsonConverterFactory.create(
                JsonProvider.get()
        )));
        builder.addCallAdapterFactory(callAdapterFactory.adaptCall(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())));
        // Services created with the same redirect/caching flags share one client and so one
        // connection pool.
        builder.client(ClientFactory.getClient(redirect, caching));

        // The customizer runs after the defaults are set, so it can replace the base URL,
        // converter, adapter or client before build.
        ClientCustomizer customizer = clientConfigurer;
        if (customizer != null) {
            customizer.onServiceCreated(clazz, builder);
        }

        return builder.build().create(clazz);
    }

    public static Context getContext() {
        return appContext;
    }

    public static void setClientConfigurer(ClientCustomizer clientConfigurer) {
        ClientFactory.clientConfigurer = clientConfigurer;
    }

    // One cached client slot per (redirect, caching) combination.
    private static int clientIndex(boolean redirect, boolean cached) {
        if (redirect) {
            return cached ? 1 : 0;
        } else {
            return cached ? 3 : 2;
        }
    }

    /**
     * Returns the stored client for the flags if one exists; otherwise it builds, stores and
     * returns a new one. For example, getClient(false, true) fills slot 3 and later returns that
     * same instance.
     */
    public static OkHttpClient getClient(boolean redirect, boolean cached) {
        int idx = clientIndex(redirect, cached);
        OkHttpClient cli = clients[idx];
        if (cli != null) return cli;
        // Always connect directly, ignoring any system proxy.
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder().proxySelector(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException failure) {
            }
        });

        // Added first, so the header is already on the request when later interceptors, logging
        // among them, see it.
        httpClient.addInterceptor(headerInterceptor);

        // With cached false the offline header rewrite is skipped, though the disk cache below is
        // still attached.
        if (cached) {
            httpClient.addInterceptor(cacheInterceptor);
        }

        // Caches

        File cacheDirectory = new File(getContext().getCacheDir(), app.crypt.strings.codec.impl.StringCipher.decrypt(new byte[]{}, 228));
        // 10 × 1024 × 1024 = 10,485,760 bytes.
        int cacheSize = 10 * 1024 * 1024;
        if (cache == null) cache = new Cache(cacheDirectory, cacheSize);

        httpClient.cache(cache);

        // Runs before logging, redirect and timeout setup, so those later settings override any
        // the customizer made for the same options.
        ClientCustomizer customizer = clientConfigurer;

        if (customizer != null) {
            customizer.configureClient(httpClient);
        }

        if (enableLogging) {
            Logger2.log(app.crypt.strings.codec.impl.StringCipher.decrypt(new byte[]{}, 96));
            final LoggingInterceptor.Builder config = new LoggingInterceptor.Builder()
                .setEnabled(true)
                .setLogLevel(LogLevel.BODY)
                .setLevel(4)
                .setLogSink(new AndroidLogSink())
                .setRequestTag(app.crypt.strings.codec.impl.StringCipher.decrypt(new byte[]{}, 41))
                .setResponseTag(StringDecoder.decode(new byte[]{}, 184))
                .addHeader(app.crypt.strings.codec.impl.StringCipher.decrypt(new byte[]{}, 140), app.crypt.strings.codec.impl.StringCipher.decrypt(new byte[]{}, 96));

            // Added after the customizer's interceptors, so it logs requests as they stand after
            // the earlier interceptors have changed them.
            httpClient.addInterceptor(config.build2());
        } else {
            Logger2.log(app.crypt.strings.codec.impl.StringCipher.decrypt(new byte[]{}, 13));
        }

        // OkHttp follows redirects by default, so only the no-redirect clients need both plain and
        // TLS redirects turned off.
        if (!redirect) {
            httpClient.followRedirects(false);
            httpClient.followSslRedirects(false);
        }

        // Fixed timeouts of 10 s to connect and 30 s per read or write; these override values the
        // customizer set.
        httpClient.connectTimeout(10, TimeUnit.SECONDS);
        httpClient.writeTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);

        cli = httpClient.build();
        clients[idx] = cli;

        return cli;
    }

    /**
     * Hooks that may wrap or replace the converter and call adapter factories before Retrofit gets
     * them.
     */
    public interface Transformer {
        Converter.Factory adaptObservable(Converter.Factory observable);

        CallAdapter.Factory adaptCall(CallAdapter.Factory call);
    }

    /**
     * Receives each new client builder, and each Retrofit builder before its service is created.
     */
    public interface ClientCustomizer {
        void configureClient(OkHttpClient.Builder builder);

        void onServiceCreated(Class<?> clazz, Retrofit.Builder builder);
    }

    /**
     * Sets one request header to the current value on every call, and leaves the request untouched
     * when that value is empty.
     */
    public static class HeaderInterceptor implements Interceptor {
        /**
         * setSuffix writes it under the instance lock, and intercept reads it once per request
         * into a local.
         */
        private String headerValue;
        private String baseHeader;

        private HeaderInterceptor(String value) {
            baseHeader = value;
            headerValue = value;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String head = headerValue;
            if (TextUtils.isEmpty(head)) {
                return chain.proceed(request);
            }
            Request.Builder builder = request.newBuilder();
            builder.header(StringDecoder.decode(new byte[]{}, 105), head);
            builder.method(request.method(), request.body());
            return chain.proceed(builder.build());
        }

        /**
         * Always builds from baseHeader, so suffixes never pile up: base "B" with suffix "x" gives
         * "Bx", and a later "y" gives "By".
         */
        public synchronized void setSuffix(String suffix) {
            if (!TextUtils.isEmpty(suffix)) {
                headerValue = baseHeader + suffix;
            } else {
                headerValue = baseHeader;
            }
        }
    }
}
