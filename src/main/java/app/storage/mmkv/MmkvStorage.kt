/*
 * Implements PrefsApi on one MMKV instance, opened by ID the first time it is used. Each typed get
 * and put maps straight to MMKV's decode and encode calls. Serializable objects take a different
 * path: they are turned into JSON and kept as strings through putString and getString, so they
 * share the same keys as plain string values.
 */
package app.storage.mmkv

import android.os.Parcelable
import app.common.util.JsonUtils
import app.prefs.api.PrefsApi
import com.d.wa.StringDecoder
import com.tencent.mmkv.MMKV
import java.io.Serializable

class MmkvStorage : PrefsApi {

    /**
     * Lazy, so MMKV is opened only when a method first uses it, which has to happen after MMKV has
     * been initialized.
     */
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), 130)) }
    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return mmkv.decodeBool(key, defValue)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return mmkv.decodeFloat(key, defValue)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return mmkv.decodeInt(key, defValue)
    }

    override fun getLong(key: String, defValue: Long): Long {
        return mmkv.decodeLong(key, defValue)
    }

    override fun getString(key: String, defValue: String): String {
        // MMKV's decodeString can return null, so the default is applied again to keep the return
        // type non-null.
        return mmkv.decodeString(key, defValue) ?: defValue
    }

    override fun putBytes(key: String, value: ByteArray) {
        mmkv.encode(key, value)
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return mmkv.decodeParcelable(key, clazz)
    }

    override fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    override fun putParcelable(key: String, obj: Parcelable) {
        mmkv.encode(key, obj)
    }

    // Serializable values are stored as their JSON string; empty results are skipped
    override fun putSerializable(key: String, obj: Serializable) {
        // A null JSON result also writes nothing, so any earlier value under the key stays as it
        // was.
        JsonUtils.toJson2(obj)?.let {
            if (it.isNotEmpty())
                putString(key, it)
        }
    }

    override fun putDouble(key: String, value: Double) {
        mmkv.encode(key, value)
    }

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        return JsonUtils.fromJson2(getString(key), clazz)
    }

    override fun clear() {
        // clearAll removes every key in this MMKV instance, including keys not written through
        // this class.
        return mmkv.clearAll()
    }

    override fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    override fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    override fun getDouble(key: String, value: Double): Double {
        return mmkv.decodeDouble(key, value)
    }

    override fun getBytes(key: String): ByteArray? {
        return mmkv.decodeBytes(key)
    }

    override fun remove(key: String) {
        mmkv.remove(key)
    }
}
