/*
 * Returns a key's cached token from Store, and refreshes and caches it when the cached one is null
 * or empty.
 */
package app.store.loader

import app.cpu.ads.request.Store
import com.d.wa.StringDecoder

class KeyResolver {

    private val store by lazy { Store.instance }

    suspend fun resolveToken(key: String): String? {
        val cached = store.lookupToken(key)
        if (!cached.isNullOrEmpty()) return cached
        val fetched = store.refreshToken(key)
        // Null or empty refresh results are returned but never saved.
        if (!fetched.isNullOrEmpty()) store.saveToken(key, fetched)
        return fetched
    }

    companion object {
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 226)
    }
}
