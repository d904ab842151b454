/*
 * Gives Java and Kotlin callers static entry points to the app's preference store. Every method
 * fetches the shared SharedPrefsWrapper through getInstance on each call and forwards its
 * arguments unchanged, returning whatever the wrapper returns. The object holds no state of its
 * own, so which store answers is decided by the wrapper at call time.
 */
package app.prefs.api

import android.os.Parcelable
import java.io.Serializable

object SharedPrefsFacade {
    @JvmStatic
    fun getInt2(tag: String, defValue: Int): Int {
        // Whichever facade method runs first triggers the lazy creation of the wrapper instance;
        // later calls reuse it.
        return SharedPrefsWrapper.getInstance().getInt(tag, defValue)
    }

    @JvmStatic
    fun putString(tag: String, value: String) {
        SharedPrefsWrapper.getInstance().putString(tag, value)
    }

    @JvmStatic
    fun putDouble(tag: String, value: Double) {
        SharedPrefsWrapper.getInstance().putDouble(tag, value)
    }

    @JvmStatic
    fun getDouble(tag: String, defValue: Double): Double {
        return SharedPrefsWrapper.getInstance().getDouble(tag, defValue)
    }

    @JvmStatic
    fun putSerializable(tag: String, value: Serializable) {
        SharedPrefsWrapper.getInstance().putSerializable(tag, value)
    }

    @JvmStatic
    fun <T : Parcelable> getParcelable(tag: String, clazz: Class<T>): T? {
        return SharedPrefsWrapper.getInstance().getParcelable(tag, clazz)
    }

    @JvmStatic
    fun putBoolean(tag: String, value: Boolean) {
        SharedPrefsWrapper.getInstance().putBoolean(tag, value)
    }

    @JvmStatic
    fun clear() {
        SharedPrefsWrapper.getInstance().clear()
    }

    @JvmStatic
    fun putLong(tag: String, value: Long) {
        SharedPrefsWrapper.getInstance().putLong(tag, value)
    }

    @JvmStatic
    fun getFloat2(tag: String, defValue: Float): Float {
        return SharedPrefsWrapper.getInstance().getFloat(tag, defValue)
    }

    @JvmStatic
    fun getLong2(tag: String, defValue: Long): Long {
        return SharedPrefsWrapper.getInstance().getLong(tag, defValue)
    }

    @JvmStatic
    fun putParcelable(tag: String, value: Parcelable) {
        SharedPrefsWrapper.getInstance().putParcelable(tag, value)
    }

    @JvmStatic
    fun remove2(tag: String) {
        SharedPrefsWrapper.getInstance().remove(tag)
    }

    @JvmStatic
    fun getBoolean2(tag: String, defValue: Boolean): Boolean {
        return SharedPrefsWrapper.getInstance().getBoolean(tag, defValue)
    }

    @JvmStatic
    fun putFloat(tag: String, value: Float) {
        SharedPrefsWrapper.getInstance().putFloat(tag, value)
    }

    @JvmStatic
    fun putInt(tag: String, value: Int) {
        SharedPrefsWrapper.getInstance().putInt(tag, value)
    }

    @JvmStatic
    fun <T : Serializable> getSerializable(tag: String, clazz: Class<T>): T? {
        return SharedPrefsWrapper.getInstance().getSerializable(tag, clazz)
    }

    @JvmStatic
    fun getBytes(tag: String): ByteArray? {
        return SharedPrefsWrapper.getInstance().getBytes(tag)
    }

    @JvmStatic
    fun putBytes(tag: String, value: ByteArray) {
        SharedPrefsWrapper.getInstance().putBytes(tag, value)
    }

    @JvmStatic
    fun getString2(tag: String, defValue: String): String {
        return SharedPrefsWrapper.getInstance().getString(tag, defValue)
    }
}
