package app.kvstore

import app.core.text.codec.impl.StringCipher
import com.d.wa.StringDecoder
import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {

    companion object {
        private val store: MmkvStore by lazy { MmkvStore() }
        @JvmStatic fun getInstance() = store
    }

    private val mmkv: MMKV = MMKV.defaultMMKV()

    fun getValueA(): Long = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 118), 0L)
    fun setStartTime(l: Long) { mmkv.encode(StringCipher.decode(byteArrayOf(), 98), l) }
    fun getValueB(): Long = mmkv.decodeLong(StringCipher.decode(byteArrayOf(), 210), 0L)
    fun setFlagSecond(z: Boolean) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 184), z) }
    fun getValueC(): Long = mmkv.decodeLong(StringCipher.decode(byteArrayOf(), 32), 0L)
    val loggingTime: Long get() = mmkv.decodeLong(StringCipher.decode(byteArrayOf(), 98), 0L)
    val trackingTime: Long get() = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 216), 0L)
    fun setRetryDelay(l: Long) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 216), l) }
    fun getValueD(): Long = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 33), 0L)
    fun setEndTime(l: Long) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 188), l) }
    fun getValueE(): Long = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 151), 0L)
    fun getValueF(): Long = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 75), 0L)
    fun isFlagA(): Boolean = mmkv.decodeBool(StringCipher.decode(byteArrayOf(), 221), false)
    fun isFlagB(): Boolean = mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 10), false)
    fun isFlagC(): Boolean = mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 218), false)
    fun setFlagFirst(z: Boolean) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 210), z) }
    fun setDurationValue(l: Long) { mmkv.encode(StringCipher.decode(byteArrayOf(), 68), l) }
    fun setLastUpdateTime(l: Long) { mmkv.encode(StringCipher.decode(byteArrayOf(), 228), l) }
    fun setCounter(l: Long) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 40), l) }
    fun getCounter(): Long = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 40), 0L)
    fun setFlagFourth(z: Boolean) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 171), z) }
    fun isFlagD(): Boolean = mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 141), false)
    fun setFlagThird(z: Boolean) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 228), z) }
}
