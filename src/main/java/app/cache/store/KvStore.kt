/*
 * Wraps one private SharedPreferences file as a process-wide singleton, opened lazily from the app
 * context on first use. Every write goes through edit2, which takes a fresh editor, applies one
 * change and saves with apply, so a read right after a write sees the new in-memory value.
 * Booleans are stored as ints 1 or 0, so getBoolean and getInt read the same entry. Objects other
 * than text are stored as Gson JSON strings.
 */
package app.cache.store

import android.content.Context
import android.content.SharedPreferences
import app.lifecycle.startup.AppContextHolder
import com.protect.strings.StringDecoder
import com.google.gson.Gson

object KvStore {
    @JvmField
    val instance = this

    private val preferences: SharedPreferences by lazy {
        AppContextHolder.getContext().getSharedPreferences(
            StringDecoder.decode(byteArrayOf(), 10)
            , Context.MODE_PRIVATE)
    }

    private val gson: Gson
        get() = Gson()

    private inline fun edit2(action: (editor: SharedPreferences.Editor) -> Unit) {
        val editor = editor
        action(editor)
        editor.apply()
    }

    fun putObject(key: String, value: Any): String {
        // CharSequence values are stored as their plain text, so a String gets no JSON quotes;
        // everything else is serialized by Gson.
        val string = if(value is CharSequence) {
            value.toString()
        } else {
            gson.toJson(value)
        }
        return putString(key, string)
    }

    fun delete(key: String): Boolean {
        edit2 { editor ->
            editor.remove(key)
        }
        // Returns true whether or not the key existed.
        return true
    }
    fun putInt(key: String, value: Int): Int {
        edit2 { editor ->
            editor.putInt(key, value)
        }
        return value
    }

    fun putLong(key: String, value: Long): Long {
        edit2 { editor ->
            editor.putLong(key, value)
        }
        return value
    }

    fun getLong(key: String, defValue: Long = 0): Long {
        return preferences.getLong(key, defValue)
    }

    fun putString(key: String, value: String): String {
        edit2 { editor ->
            editor.putString(key, value)
        }
        return value
    }

    fun getString(key: String): String {
        // A missing key and a stored null both yield the empty string.
        return preferences.getString(key, "") ?: ""
    }
    fun getInt(key: String, defValue: Int = 0): Int {
        return preferences.getInt(key, defValue)
    }

    fun putBoolean(key: String, value: Boolean): Boolean {
        edit2 { editor ->
            editor.putInt(key, if(value) 1 else 0)
        }
        return value
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        // Reads the int written by putBoolean; the default is mapped to 1 or 0, so an absent key
        // returns defValue.
        return preferences.getInt(key, if(defValue) 1 else 0) != 0
    }

    private val editor: SharedPreferences.Editor get() = preferences.edit()
}
