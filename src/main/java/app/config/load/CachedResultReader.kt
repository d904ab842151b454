package app.config.load

import app.cache.store.CacheStore
import app.common.util.JsonUtils
import app.config.AppConfig
import app.net.model.ApiResponse
import com.d.wa.StringDecoder

/**
 * Reads the cached config result, or returns null when nothing is cached.
 */
fun cachedResultReader(): ApiResponse<AppConfig>? {
    val jsonString = CacheStore.getString(StringDecoder.decode(byteArrayOf(), 44))
    if (jsonString.isEmpty()) return null

    val type = CachedResultTypeToken().type
    return JsonUtils.fromJsonWithType<ApiResponse<AppConfig>>(jsonString, type)
}
