/*
 * Acts as both the lazily created holder of a PrefsApi and a PrefsApi itself. Each interface
 * method asks getOrCreate for the current backing store and forwards the call to it unchanged.
 * create supplies a PrefsStore as the default store, and register hands a replacement to
 * replaceValue. Callers reach the single wrapper through getInstance, so they keep one reference
 * while the store behind it may change.
 */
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

    /**
     * Overrides LazyHolder's factory hook to build a new PrefsStore as the default backing store.
     */
    override fun create(): PrefsApi {
        return PrefsStore()
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        // The store is looked up through getOrCreate on every call instead of being kept in a
        // field, so the wrapper uses whatever the holder currently has.
        return getOrCreate().getBoolean(key, defValue)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return getOrCreate().getInt(key, defValue)
    }

    override fun putBytes(key: String, value: ByteArray) {
        getOrCreate().putBytes(key, value)
    }

    override fun getDouble(key: String, defValue: Double): Double {
        return getOrCreate().getDouble(key, defValue)
    }

    override fun putDouble(key: String, value: Double) {
        getOrCreate().putDouble(key, value)
    }

    override fun putString(key: String, value: String) {
        getOrCreate().putString(key, value)
    }

    override fun getString(key: String, defValue: String): String {
        return getOrCreate().getString(key, defValue)
    }

    override fun getLong(key: String, defValue: Long): Long {
        return getOrCreate().getLong(key, defValue)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        getOrCreate().putParcelable(key, value)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return getOrCreate().getFloat(key, defValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        getOrCreate().putBoolean(key, value)
    }

    override fun putSerializable(key: String, value: Serializable) {
        getOrCreate().putSerializable(key, value)
    }

    override fun clear() {
        getOrCreate().clear()
    }

    override fun putInt(key: String, value: Int) {
        getOrCreate().putInt(key, value)
    }

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        return getOrCreate().getSerializable(key, clazz)
    }

    override fun getBytes(key: String): ByteArray? {
        return getOrCreate().getBytes(key)
    }

    override fun remove(key: String) {
        getOrCreate().remove(key)
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return getOrCreate().getParcelable(key, clazz)
    }

    override fun putLong(key: String, value: Long) {
        getOrCreate().putLong(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        getOrCreate().putFloat(key, value)
    }
}
