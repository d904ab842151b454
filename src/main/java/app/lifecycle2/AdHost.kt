/*
 * Keeps one Long timestamp in the default MMKV store behind a lazily built singleton; loadLong
 * yields 0 until a value has been saved.
 */
package app.lifecycle2

import app.crypt.StringDecoder
import com.d.wa.TextDecoder
import com.tencent.mmkv.MMKV

/**
 * 基于MMKV的时间戳存储
 * @property store MMKV
 */
class AdHost private constructor() {

    /**
     * The !! throws a NullPointerException on first access to instance if defaultMMKV() returns
     * null.
     */
    private val store: MMKV = MMKV.defaultMMKV()!!


    /**
     * 保存时间戳
     * @param time Long
     */
    fun saveLong(time: Long) {
        store.encode(StringDecoder.decrypt2(byteArrayOf(), 112), time)
    }

    /**
     * 读取时间戳，未保存时返回0
     * @return Long
     */
    fun loadLong(): Long {
        return store.decodeLong(
            TextDecoder.decode(byteArrayOf(), 89),
            0L
        )
    }


    companion object {

        private val instanceLazy: Lazy<AdHost> = lazy { AdHost() }

        val instance: AdHost by instanceLazy


    }
}
