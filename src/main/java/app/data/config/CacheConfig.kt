/*
 * Single shared config, created lazily on the first getInstance call, with a changeable 600,000 ms
 * timeout and a decoded cache key.
 */
package app.data.config

import com.d.wa.StringDecoder

class CacheConfig {

    var timeoutMillis = 600_000L

    companion object {

        @JvmField
        val CACHE_KEY: String = StringDecoder.decode(byteArrayOf(), 210)
        private val lazyInstance = lazy { CacheConfig() }


        @JvmStatic
        fun getInstance(): CacheConfig {
            return lazyInstance.value
        }


    }


}
