/*
 * Declares typed get and put by string key, plus remove and clear. Each primitive and string
 * getter takes the value to return when the key is absent, while bytes, Parcelable and
 * Serializable getters return nullable results instead.
 */
package app.prefs.api

import android.os.Parcelable
import java.io.Serializable

/** Key/value store behind the app's preferences (SharedPreferences or MMKV). */
interface PrefsApi {
    fun getBoolean(key: String, defValue: Boolean): Boolean
    fun getInt(key: String, defValue: Int): Int
    fun getLong(key: String, defValue: Long): Long
    fun getFloat(key: String, defValue: Float): Float
    fun getDouble(key: String, defValue: Double): Double
    /**
     * The empty default lets callers pass only the key.
     */
    fun getString(key: String, defValue: String = ""): String
    fun getBytes(key: String): ByteArray?
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T?
    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T?
    fun putBoolean(key: String, value: Boolean)
    fun putInt(key: String, value: Int)
    fun putLong(key: String, value: Long)
    fun putFloat(key: String, value: Float)
    fun putDouble(key: String, value: Double)
    fun putString(key: String, value: String)
    fun putBytes(key: String, value: ByteArray)
    fun putParcelable(key: String, value: Parcelable)
    fun putSerializable(key: String, value: Serializable)
    fun remove(key: String)
    fun clear()
}
