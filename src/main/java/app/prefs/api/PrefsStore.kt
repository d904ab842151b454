/*
 * Wraps one private SharedPreferences file as a typed key-value store behind PrefsApi. Reads go
 * straight to the lazily opened preferences. Every write goes through one shared, lazily created
 * editor and is applied at once. Types the platform lacks are kept as strings: doubles as their
 * text form, byte arrays as ISO-8859-1 text, and Parcelable or Serializable objects as JSON from
 * JsonUtils.
 */
package app.prefs.api

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import app.common.util.AppHolder
import app.common.util.JsonUtils
import app.log.LogPrinter
import app.strings.StringCipher
import com.d.wa.StringDecoder
import java.io.Serializable

class PrefsStore : PrefsApi {
    companion object {
        @JvmField
        val TAG = StringCipher.decrypt(byteArrayOf(), 217)
        private val PREFS_NAME = StringCipher.decrypt(byteArrayOf(), 218)
    }

    /**
     * Opened on first use, so AppHolder must already hold the application before any read or
     * write.
     */
    private val prefs by lazy<SharedPreferences> {
        AppHolder.getCurrentApplication().getSharedPreferences(
            StringCipher.decrypt(byteArrayOf(), 13),
            Context.MODE_PRIVATE
        )
    }

    /**
     * A single editor serves every write, and each write calls apply() right away, so no edits
     * stay pending between calls.
     */
    private val editor by lazy {
        prefs.edit()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return prefs.getFloat(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return prefs.getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return prefs.getLong(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String): String {
        // The platform getter is nullable, so the elvis keeps this method's non-null result.
        return prefs.getString(key, defaultValue) ?: defaultValue
    }

    override fun putBytes(key: String, bytes: ByteArray) {
        // Stored as ISO-8859-1 text (one char per byte) so that getBytes() returns the same bytes
        putString(key, String(bytes, Charsets.ISO_8859_1))
    }

    override fun <T : Parcelable> getParcelable(key: String, cls: Class<T>): T? {
        return JsonUtils.fromJson2(getString(key), cls)
    }

    override fun putInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    override fun putFloat(key: String, value: Float) {
        editor.putFloat(key, value).apply()
    }

    override fun putParcelable(key: String, parcel: Parcelable) {
        // When conversion yields null, nothing is written and the key keeps its earlier value;
        // only a log line records it.
        val json = JsonUtils.toJson2(parcel)
        if (json != null) {
            putString(key, json)
        } else {
            LogPrinter.DEFAULT.info(
                StringDecoder.decode(byteArrayOf(), 179),
                StringCipher.decrypt(byteArrayOf(), 106) + parcel + StringDecoder.decode(byteArrayOf(), 213)
            )
        }
    }

    override fun putSerializable(key: String, serializable: Serializable) {
        val json = JsonUtils.toJson2(serializable)
        if (json != null) {
            putString(key, json)
        } else {
            LogPrinter.DEFAULT.info(
                StringCipher.decrypt(byteArrayOf(), 110),
                StringCipher.decrypt(byteArrayOf(), 23) + serializable + StringDecoder.decode(byteArrayOf(), 116)
            )
        }
    }

    override fun putDouble(key: String, value: Double) {
        // Stored as text, so 2.5 becomes "2.5" and getDouble parses it back.
        putString(key, value.toString())
    }

    override fun <T : Serializable> getSerializable(key: String, cls: Class<T>): T? {
        return JsonUtils.fromJson2(getString(key), cls)
    }

    override fun clear() {
        editor.clear().apply()
    }

    override fun putString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    override fun putLong(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    override fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        val value = getString(key, "")
        // Empty or unparsable text falls back to the default: "abc" gives defaultValue, while
        // "2.5" gives 2.5.
        return (if (value.isNotEmpty()) value.toDoubleOrNull() else null) ?: defaultValue
    }

    override fun getBytes(key: String): ByteArray? {
        // A missing or empty entry yields null, so an empty array saved by putBytes reads back as
        // null, not as an empty array.
        return getString(key, "").takeIf { it.isNotEmpty() }?.toByteArray(Charsets.ISO_8859_1)
    }

    override fun remove(key: String) {
        editor.remove(key).apply()
    }
}
