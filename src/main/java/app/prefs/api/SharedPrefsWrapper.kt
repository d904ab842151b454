package app.prefs.api

import android.os.Parcelable
import app.crypt.StringDecoder
import app.lazy.LazyHolder
import java.io.Serializable

class SharedPrefsWrapper : LazyHolder<PrefsApi>(), PrefsApi {

    companion object {
        // Process-wide instance, created on first access.
        @JvmStatic
        private val instanceLazy = lazy { SharedPrefsWrapper() }

        @JvmField
        val prefsName = StringDecoder.decrypt2(byteArrayOf(), 52)

        @JvmStatic
        fun getInstance(): SharedPrefsWrapper {
            return instanceLazy.value
        }
    }

    /** Makes [api] the store behind the app's preferences. */
    fun register(api: PrefsApi) {
        replaceValue(api)
    }

    override fun create(): PrefsApi {
        return PrefsStore()
    }

    override fun getBoolean(tag: String, defValue: Boolean): Boolean {
        return getOrCreate().getBoolean(tag, defValue)
    }

    override fun getInt(tag: String, defValue: Int): Int {
        return getOrCreate().getInt(tag, defValue)
    }

    override fun putBytes(tag: String, value: ByteArray) {
        getOrCreate().putBytes(tag, value)
    }

    override fun getDouble(tag: String, defValue: Double): Double {
        return getOrCreate().getDouble(tag, defValue)
    }

    override fun putDouble(tag: String, value: Double) {
        getOrCreate().putDouble(tag, value)
    }

    override fun putString(tag: String, value: String) {
        getOrCreate().putString(tag, value)
    }

    override fun getString(tag: String, defValue: String): String {
        return getOrCreate().getString(tag, defValue)
    }

    override fun getLong(tag: String, defValue: Long): Long {
        return getOrCreate().getLong(tag, defValue)
    }

    override fun putParcelable(tag: String, value: Parcelable) {
        getOrCreate().putParcelable(tag, value)
    }

    override fun getFloat(tag: String, defValue: Float): Float {
        return getOrCreate().getFloat(tag, defValue)
    }

    override fun putBoolean(tag: String, value: Boolean) {
        getOrCreate().putBoolean(tag, value)
    }

    override fun putSerializable(tag: String, value: Serializable) {
        getOrCreate().putSerializable(tag, value)
    }

    override fun clear() {
        getOrCreate().clear()
    }

    override fun putInt(tag: String, value: Int) {
        getOrCreate().putInt(tag, value)
    }

    override fun <T : Serializable> getSerializable(tag: String, clazz: Class<T>): T? {
        return getOrCreate().getSerializable(tag, clazz)
    }

    override fun getBytes(tag: String): ByteArray? {
        return getOrCreate().getBytes(tag)
    }

    override fun remove(tag: String) {
        getOrCreate().remove(tag)
    }

    override fun <T : Parcelable> getParcelable(tag: String, clazz: Class<T>): T? {
        return getOrCreate().getParcelable(tag, clazz)
    }

    override fun putLong(tag: String, value: Long) {
        getOrCreate().putLong(tag, value)
    }

    override fun putFloat(tag: String, value: Float) {
        getOrCreate().putFloat(tag, value)
    }
}
