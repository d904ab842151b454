/*
 * Reads typed settings out of the map returned by ConfigStore.getEntries(). Every reader goes
 * through getRawSetting, which turns a missing map or missing key into an empty string. The number
 * parsers reject that empty string, so each reader then falls back to its default. Booleans are
 * read through readInt. String lists are parsed as JSON by JsonUtils with a TypeToken, and the int
 * list is built from that string list.
 */
package app.config

import app.common.util.JsonUtils
import app.crypt.StringDecoder
import app.settings.ConfigKeys
import com.google.gson.reflect.TypeToken
import com.text.decode.TextDecoder

object SettingsReader {
    fun readStringList(): List<String>? {
        return parseStringList(TextDecoder.decode(byteArrayOf(), 122))
    }

    fun readStringListOption(): List<String>? {
        return parseStringList(TextDecoder.decode(byteArrayOf(), 149))
    }

    fun readLongValue(default: Long = 0L): Long {
        return readLong(TextDecoder.decode(byteArrayOf(), 143), default)
    }

    fun readLongDefault(): Long {
        // Gives 15000 when the setting is absent or not a valid Long.
        return readLong(TextDecoder.decode(byteArrayOf(), 96), 15000)
    }

    fun readLongFallback(default: Long = 0L): Long {
        return readLong(StringDecoder.decrypt2(byteArrayOf(), 210), default)
    }

    fun readLongOption(default: Long = 0L): Long {
        return readLong(StringDecoder.decrypt2(byteArrayOf(), 44), default)
    }

    fun readLongSetting(default: Long = 0L): Long {
        return readLong(StringDecoder.decrypt2(byteArrayOf(), 89), default)
    }

    fun readLongWithFallback(default: Long = 0L): Long {
        return readLong(TextDecoder.decode(byteArrayOf(), 95), default)
    }

    fun readFloatSetting(default: Float = 0.0f): Float {
        return readFloat(StringDecoder.decrypt2(byteArrayOf(), 136), default)
    }

    fun readFloatWithFallback(default: Float = 1.0f): Float {
        return readFloat(StringDecoder.decrypt2(byteArrayOf(), 242), default)
    }

    fun readIntFallback(default: Int = 0): Int {
        return readInt(StringDecoder.decrypt2(byteArrayOf(), 117), default)
    }

    fun readIntSetting(): Int {
        // Gives 60 when the setting is absent or not a valid Int.
        return readInt(TextDecoder.decode(byteArrayOf(), 217), 60)
    }

    fun readBooleanOption(): Boolean {
        return readBoolean(StringDecoder.decrypt2(byteArrayOf(), 252), true)
    }

    fun readBooleanDefault(): Boolean {
        return readBoolean(TextDecoder.decode(byteArrayOf(), 91), false)
    }

    fun readBooleanSetting(): Boolean {
        // Unlike the other fixed readers, the key comes from ConfigKeys.settingKey() instead of a
        // decoded literal.
        return readBoolean(ConfigKeys.settingKey(), true)
    }
    /**
     * Subclassing TypeToken keeps the List<String> element type available at runtime for the JSON
     * parser.
     */
    private class StringListTypeToken : TypeToken<List<String>>()

    fun readDouble(key: String, default: Double = 0.0): Double {
        /**
         * Text such as "2.5" parses to 2.5, while "abc" or an empty value yields the default.
         */
        return getRawSetting(key).toDoubleOrNull() ?: default
    }

    fun readFloat(key: String, default: Float = 0.0f): Float {
        return getRawSetting(key).toFloatOrNull() ?: default
    }

    fun readLong(key: String, default: Long = 0): Long {
        // A fractional value such as "1.5" is not truncated; it fails toLongOrNull and the default
        // is returned.
        return getRawSetting(key).toLongOrNull() ?: default
    }

    fun readInt(key: String, default: Int = 0): Int {
        return getRawSetting(key).toIntOrNull() ?: default
    }

    // Booleans are stored as integers; any non-zero value counts as true.
    fun readBoolean(key: String, default: Boolean = false): Boolean {
        // The default is passed on as 1 or 0, so an absent key or non-numeric text like "true"
        // returns the default. A stored "2" reads as true.
        return readInt(key, if (default) 1 else 0) != 0
    }

    fun parseStringList(key: String): List<String>? {
        val raw = getRawSetting(key)
        // An absent setting returns null before any parsing, so callers see null, not an empty
        // list.
        if (raw.isEmpty()) return null
        val type = StringListTypeToken().type
        return JsonUtils.fromJsonWithType(raw, type)
    }

    // Entries that are not valid integers become 0.
    fun parseIntList(key: String): List<Int>? {
        // For example, ["3","x"] gives [3, 0], and a null string list stays null.
        return parseStringList(key)?.map { it.toIntOrNull() ?: 0 }
    }

    // Returns the stored value for the key, or an empty string when absent.
    fun getRawSetting(key: String): String {
        // A null entries map and a missing key both collapse to the empty string.
        return ConfigStore.getEntries()?.get(key) ?: ""
    }
}
