/*
 * Keeps tokens in shared preferences under a prefixed key and can fetch one by GET, using the key
 * itself as the URL. refreshToken doesn't store what it fetches, so callers pass it to saveToken.
 */
package app.cpu.ads.request

import app.coroutines.HttpClientProvider
import app.prefs.api.SharedPrefsFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/** Resolved content tokens: kept in the prefs, fetched from the token's address when absent. */
class Store private constructor() {

    /**
     * An empty stored value reads as null, the same as a missing key.
     */
    fun lookupToken(key: String): String? = SharedPrefsFacade.getString2(PREFIX + key, "").ifEmpty { null }

    fun saveToken(key: String, value: String) = SharedPrefsFacade.putString(PREFIX + key, value)

    suspend fun refreshToken(key: String): String? = withContext(Dispatchers.IO) {
        try {
            HttpClientProvider.getClient().newCall(Request.Builder().url(key).build()).execute().use {
                if (it.isSuccessful) it.body?.string() else null
            }
        } catch (e: Exception) {
            // A malformed URL or an I/O error gives null, as a non-2xx reply does.
            null
        }
    }

    companion object {
        private const val PREFIX = "content_token_"

        @JvmStatic
        val instance: Store by lazy { Store() }
    }
}
