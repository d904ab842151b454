package app.coroutines

import android.os.Build
import androidx.collection.ArrayMap
import app.core.AppStateManager
import app.common.util.AdConfigManager
import app.common.util.AesCipher
import app.common.util.AppHolder
import app.binding.main.NetworkHelper
import app.core2.ValueConsumer
import app.coroutines.adapter.ResponseCallAdapterFactory
import app.crypt.StringDecoder
import app.log.LogPrinter
import com.d.wa.StringCipher
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory as AdCallback
import okhttp3.logging.HttpLoggingInterceptor as RequestLogInterceptor
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Retrofit as ItemBinding
import retrofit2.converter.gson.GsonConverterFactory as PlainConverterFactory

/**
 * Builds and caches OkHttp clients and the Retrofit services created on top of them.
 */
object HttpClientProvider {

    // ── Constants ──────────────────────────────────────────────────────────

    private val cryptoKey = StringDecoder.decrypt2(byteArrayOf(), 111)

    // ── Lazy dispatcher ───────────────────────────────────────────────────

    private val dispatcherLazy = lazy { Dispatcher() }
    private val dispatcher: Dispatcher get() = dispatcherLazy.value

    // ── Client cache ───────────────────────────────────────────────────────
    //
    // Each distinct (followRedirects, useCache) combination maps to one shared
    // OkHttpClient instance.

    private val clientCache = ArrayMap<String, OkHttpClient>()

    private fun cacheKey(allowRedirects: Boolean, useCache: Boolean) =
        "$allowRedirects:$useCache"

    // ── Public API ─────────────────────────────────────────────────────────

    /**
     * Returns a shared [OkHttpClient] configured with the given options.
     *
     * @param allowRedirects When false, disables HTTP & HTTPS redirects.
     * @param useCache When true, adds [CacheInterceptor] for offline disk caching.
     */
    @Synchronized
    fun getClient(allowRedirects: Boolean = false, useCache: Boolean = false): OkHttpClient {
        val key = cacheKey(allowRedirects, useCache)
        clientCache[key]?.let { return it }

        val client = buildClient { builder ->
            if (!allowRedirects) {
                builder.followRedirects(false)
                builder.followSslRedirects(false)
            }
            if (useCache) {
                builder.addInterceptor(CacheInterceptor())
            }
        }
        clientCache[key] = client
        return client
    }

    /**
     * Builds an [OkHttpClient] with the shared base configuration plus optional
     * per-caller customization via [configure].
     *
     * Base config includes:
     * - Shared dispatcher
     * - Direct proxy bypass (ignores system proxy) unless the app state says otherwise
     * - 10 MiB disk cache
     * - Header interceptor
     * - Logging interceptor
     * - Timeouts (connect 10s, write/read 300s)
     */
    fun buildClient(configure: ValueConsumer<OkHttpClient.Builder>? = null): OkHttpClient {
        val builder = OkHttpClient.Builder()

        // Share dispatcher to reuse its thread pool
        builder.dispatcher(dispatcher)

        // Bypass device system proxy when the app state is not enabled
        if (!AppStateManager.getInstance().isEnabled) {
            builder.proxySelector(DirectProxySelector())
        }

        // Disk cache in the app cache directory
        val cacheDir = File(AppHolder.getContext().cacheDir, StringCipher.decode(byteArrayOf(), 70))
        val cacheSize = 10 * 1024 * 1024L
        builder.cache(Cache(cacheDir, cacheSize))

        // Common header interceptor
        val headerValue = StringDecoder.decrypt2(byteArrayOf(), 7) + Build.VERSION.SDK_INT + ";"
        builder.addInterceptor(HeaderInterceptor(headerValue))

        // Timeouts
        builder.connectTimeout(10L, TimeUnit.SECONDS)
        builder.writeTimeout(300L, TimeUnit.SECONDS)
        builder.readTimeout(300L, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)

        // Request/response logging
        val loggingInterceptor = RequestLogInterceptor(LoggingListener())
        loggingInterceptor.setLevel(RequestLogInterceptor.Level.BODY)
        builder.addInterceptor(loggingInterceptor)

        // Apply per-caller customizations
        configure?.accept(builder)

        return builder.build()
    }

    /**
     * Creates a Retrofit service instance with adapter and converters built in.
     *
     * @param baseUrl The base URL for this service.
     * @param serviceClass The Retrofit service interface class.
     * @param configure Optional customization of the OkHttpClient.
     * @return The Retrofit service interface.
     */
    fun <T> createService(
        baseUrl: String,
        serviceClass: Class<T>,
        configure: ValueConsumer<OkHttpClient.Builder>? = null
    ): T {
        val client = buildClient(configure)
        return buildRetrofit(baseUrl, client).create(serviceClass)
    }

    /**
     * Creates a Retrofit service using a pre-built shared [OkHttpClient]
     * instance (from [getClient]).
     *
     * @param baseUrl The base URL for this service.
     * @param serviceClass The Retrofit service interface class.
     * @param allowRedirects When false, disables HTTP & HTTPS redirects.
     * @param useCache When true, adds [CacheInterceptor] for offline disk caching.
     * @return The Retrofit service interface.
     */
    fun <T> createServiceWithOptions(
        baseUrl: String,
        serviceClass: Class<T>,
        allowRedirects: Boolean = false,
        useCache: Boolean = false
    ): T {
        val client = getClient(allowRedirects, useCache)
        return buildRetrofit(baseUrl, client).create(serviceClass)
    }

    // ── Retrofit builder ───────────────────────────────────────────────────

    fun buildRetrofit(baseUrl: String, client: OkHttpClient): ItemBinding =
        ItemBinding.Builder().apply {
            client(client)
            baseUrl(baseUrl)
            addCallAdapterFactory(AdCallback.createWithScheduler(Schedulers.io()))
            addConverterFactory(PlainConverterFactory.create())
            addCallAdapterFactory(ResponseCallAdapterFactory.create())
        }.build()

    // ── Encrypted JSON payloads ────────────────────────────────────────────

    /**
     * Decrypts an encrypted field of a JSON payload and stores the result back
     * into the payload as a JSON array or object.
     */
    fun decryptJsonPayload(json: String): String {
        if (json.isEmpty()) return json
        val root = JSONObject(json)
        if (root.has(StringCipher.decode(byteArrayOf(), 17))) {
            val data = root.getString(StringDecoder.decrypt2(byteArrayOf(), 170))
            if (data.isEmpty()) return json
            val decrypted = AesCipher.decrypt(data, cryptoKey, cryptoKey)
            if (decrypted.startsWith(StringDecoder.decrypt2(byteArrayOf(), 29))) {
                val array = JSONArray(decrypted)
                root.put(StringDecoder.decrypt2(byteArrayOf(), 244), array)
            } else {
                val obj = JSONObject(decrypted)
                root.put(StringCipher.decode(byteArrayOf(), 215), obj)
            }
            return root.toString()
        }
        return json
    }

    // ── Interceptors & helpers ────────────────────────────────────────────

    /**
     * Adds a fixed header to every request when the value is not empty.
     */
    class HeaderInterceptor(val headerValue: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            if (headerValue.isEmpty()) {
                return chain.proceed(request)
            }
            val newRequest = request.newBuilder()
                .header(StringCipher.decode(byteArrayOf(), 219), headerValue)
                .method(request.method, request.body)
                .build()
            return chain.proceed(newRequest)
        }
    }

    /**
     * Bypasses the device's system proxy — always connects directly.
     */
    class DirectProxySelector : ProxySelector() {
        override fun select(uri: URI?): MutableList<Proxy> {
            return arrayListOf(Proxy.NO_PROXY)
        }

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
        }
    }

    /**
     * Rewrites the response cache headers when the network is unavailable.
     */
    class CacheInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var response: Response = chain.proceed(chain.request())
            if (!NetworkHelper.isNetworkConnected(AppHolder.getContext())) {
                val maxStale = TimeUnit.DAYS.toSeconds(28)
                response = response.newBuilder()
                    .removeHeader(StringDecoder.decrypt2(byteArrayOf(), 130))
                    .header(
                        StringDecoder.decrypt2(byteArrayOf(), 244),
                        StringCipher.decode(byteArrayOf(), 123) + maxStale
                    )
                    .build()
            }
            return response
        }
    }

    /**
     * Forwards logging output to LogPrinter.
     */
    class LoggingListener : RequestLogInterceptor.Logger {
        override fun log(message: String) {
            LogPrinter.log(
                AdConfigManager,
                StringDecoder.decrypt2(byteArrayOf(), 11),
                message
            )
        }
    }
}
