/*
 * Keeps a process-wide map of objects keyed by string, holds a set of strings decoded once at
 * initialization, joins path fragments and opens routes through ARouter. put, register, get and
 * getStore all work on the same lazily created map. getStore hands that map out directly, so any
 * caller can change what the others see. register keys a value by its runtime class name, so
 * registering another instance of the same class replaces the earlier one.
 */
package app.binding.common.mapper

import com.alibaba.android.arouter.launcher.ARouter as Router
import app.util.common.text.codec.StringCodec
import com.d.wa.StringDecoder

object ObjectRegistry {
    /**
     * Created on first use by put, get or getStore; it is a plain mutable map with no locking.
     */
    private val storage: MutableMap<String, Any> by lazy { mutableMapOf() }
    fun put(key: String, value: Any) {
        storage[key] = value
    }

    /**
     * The cast is unchecked: a missing key gives null, and a value of another type passes here but
     * fails with ClassCastException where the caller uses it as T.
     */
    fun <T> get(key: String): T? = getStore()[key] as T

    // Keeps the SDK's config under its class name; bind() has nothing more to do, the router's table being generated at build time.
    fun register(value: Any) = put(value.javaClass.name, value)

    fun bind() {
    }
    @JvmField val stringConst31: String = StringDecoder.decode(byteArrayOf(), 31)
    @JvmField val stringConst132: String = StringCodec.decode(byteArrayOf(), 132)
    @JvmField val stringConst8: String = StringDecoder.decode(byteArrayOf(), 8)
    @JvmField val codecConst140: String = StringCodec.decode(byteArrayOf(), 140)
    @JvmField val stringConst77: String = StringCodec.decode(byteArrayOf(), 77)
    @JvmField val decoderConst35: String = StringDecoder.decode(byteArrayOf(), 35)
    @JvmField val stringConst26: String = StringCodec.decode(byteArrayOf(), 26)
    @JvmField val stringConst39: String = StringDecoder.decode(byteArrayOf(), 39)
    @JvmField val stringConst85: String = StringCodec.decode(byteArrayOf(), 85)
    @JvmField val stringConst17: String = StringCodec.decode(byteArrayOf(), 17)
    @JvmField val stringConst250: String = StringCodec.decode(byteArrayOf(), 250)
    @JvmField val stringConst144: String = StringCodec.decode(byteArrayOf(), 144)
    @JvmField val stringConst238: String = StringDecoder.decode(byteArrayOf(), 238)
    @JvmField val stringConst175: String = StringDecoder.decode(byteArrayOf(), 175)
    @JvmField val stringConst95: String = StringCodec.decode(byteArrayOf(), 95)
    @JvmField val stringConst230: String = StringCodec.decode(byteArrayOf(), 230)
    @JvmField val stringConst35: String = StringCodec.decode(byteArrayOf(), 35)
    @JvmField val stringConst91: String = StringDecoder.decode(byteArrayOf(), 91)
    @JvmField val stringConst183: String = StringCodec.decode(byteArrayOf(), 183)
    @JvmField val stringConst220: String = StringCodec.decode(byteArrayOf(), 220)
    @JvmField val stringConst90: String = StringCodec.decode(byteArrayOf(), 90)
    @JvmField val stringConst186: String = StringDecoder.decode(byteArrayOf(), 186)
    @JvmField val stringConst140: String = StringDecoder.decode(byteArrayOf(), 140)
    @JvmField val stringConst99: String = StringDecoder.decode(byteArrayOf(), 99)
    @JvmField val stringConst115: String = StringCodec.decode(byteArrayOf(), 115)
    @JvmField val stringConst134: String = StringCodec.decode(byteArrayOf(), 134)
    @JvmField val stringConst139: String = StringCodec.decode(byteArrayOf(), 139)
    @JvmField val stringConst170: String = StringDecoder.decode(byteArrayOf(), 170)
    @JvmField val stringConst29: String = StringCodec.decode(byteArrayOf(), 29)
    @JvmField val stringConst185: String = StringCodec.decode(byteArrayOf(), 185)

    // Joins the non-empty parts, cutting the decoded suffix off the end of each part longer than one char.
    fun joinPaths(vararg parts: String?): String {
        if (parts.isEmpty()) return ""
        return buildString {
            for (i in parts) {
                // Null and empty parts are skipped, and no separator is put between the parts that
                // are kept.
                if (i.isNullOrEmpty()) continue
                // The length check keeps a one-char part whole even if it matches the suffix;
                // otherwise exactly one trailing char is dropped, so a five-char part that ends
                // with it adds four chars.
                if (i.endsWith(StringDecoder.decode(byteArrayOf(), 210)) && i.length > 1) append(i.subSequence(0, i.length - 1))
                else append(i)
            }
        }
    }

    /**
     * The navigation result is cast unchecked to T, so a wrong T only fails where the caller uses
     * the result.
     */
    fun <T> navigate(path: String): T? {
        return Router.getInstance().build(path).navigation() as T
    }

    fun getStore(): MutableMap<String, Any> = storage
}
