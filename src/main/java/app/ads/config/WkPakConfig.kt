/*
 * Reads a check interval and a package list from JSON, and lazily parses the interval text into
 * seconds that it then caches.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName

class WkPakConfig {
    @SerializedName("wkInterval")
    var wkInterval: String = ""

    @SerializedName("wkPakList")
    var wkPakList: List<String>? = null

    // 缓存解析后的间隔，-1 表示尚未解析
    @Transient
    private var cachedInterval: Long = -1L

    /**
     * A negative value makes the next getIntervalSeconds call parse wkInterval again.
     */
    fun setCachedInterval(value: Long) {
        cachedInterval = value
    }

    /**
     * Text that is unparseable, zero or negative becomes 300: "abc" parses to 0 and then becomes
     * 300, while "45" stays 45.
     */
    fun getIntervalSeconds(): Long {
        if (cachedInterval < 0) {
            cachedInterval = wkInterval.toLongOrNull() ?: 0L
        }
        if (cachedInterval <= 0) {
            cachedInterval = 300L
        }
        return cachedInterval
    }
}
