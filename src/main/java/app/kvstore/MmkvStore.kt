/*
 * Wraps the default MMKV store in a lazily created singleton and exposes typed long and boolean
 * accessors. Each accessor builds its key on every call through StringDecoder or StringCipher.
 * Getters return 0L or false when their key has never been written.
 */
package app.kvstore

import app.core.text.codec.impl.StringCipher
import com.d.wa.StringDecoder
import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * construct a single instance.
         */
        private val store: MmkvStore by lazy { MmkvStore() }
        @JvmStatic fun getInstance() = store
    }

    /**
     * MMKV.defaultMMKV requires MMKV.initialize to have run first, so getInstance must not be
     * called before that setup.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()

    fun getValueA(): Long = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 118), 0L)
    fun setStartTime(value: Long) { mmkv.encode(StringCipher.decode(byteArrayOf(), 98), value) }
    fun getValueB(): Long = mmkv.decodeLong(StringCipher.decode(byteArrayOf(), 210), 0L)
    fun setFlagSecond(value: Boolean) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 184), value) }
    fun getValueC(): Long = mmkv.decodeLong(StringCipher.decode(byteArrayOf(), 32), 0L)
    /**
     * Reads with the same decode call that setStartTime writes with, so it returns the last stored
     * start time, or 0L.
     */
    val loggingTime: Long get() = mmkv.decodeLong(StringCipher.decode(byteArrayOf(), 98), 0L)
    /**
     * Uses the same decode call as setRetryDelay, so it reads back what that setter stored.
     */
    val trackingTime: Long get() = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 216), 0L)
    fun setRetryDelay(value: Long) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 216), value) }
    fun getValueD(): Long = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 33), 0L)
    fun setEndTime(value: Long) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 188), value) }
    fun getValueE(): Long = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 151), 0L)
    fun getValueF(): Long = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 75), 0L)
    fun isFlagA(): Boolean = mmkv.decodeBool(StringCipher.decode(byteArrayOf(), 221), false)
    fun isFlagB(): Boolean = mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 10), false)
    fun isFlagC(): Boolean = mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 218), false)
    fun setFlagFirst(value: Boolean) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 210), value) }
    fun setDurationValue(value: Long) { mmkv.encode(StringCipher.decode(byteArrayOf(), 68), value) }
    fun setLastUpdateTime(value: Long) { mmkv.encode(StringCipher.decode(byteArrayOf(), 228), value) }
    /**
     * setCounter and getCounter share one decode call, so they work as a matched write/read pair.
     */
    fun setCounter(value: Long) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 40), value) }
    fun getCounter(): Long = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 40), 0L)
    fun setFlagFourth(value: Boolean) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 171), value) }
    fun isFlagD(): Boolean = mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 141), false)
    fun setFlagThird(value: Boolean) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 228), value) }
}
