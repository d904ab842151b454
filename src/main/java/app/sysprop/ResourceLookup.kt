/*
 * Reads the app's own resources by name and converts them to a string, an int or a boolean. Each
 * method resolves an identifier in the app package using a decoded resource type, then reads that
 * resource as a string. Any failure, including a missing name, is caught and returned as a fixed
 * default.
 */
package app.sysprop

import android.content.Context
import com.decoder.strings.StringDecoder

@Suppress("DEPRECATION")
object ResourceLookup {

    fun getString5(context: Context, name: String): String {
        return try {
            val id = context.resources.getIdentifier(name, StringDecoder.decrypt2(byteArrayOf(), 61), context.packageName)
            // An unknown name gives id 0, and getString then throws Resources.NotFoundException,
            // which the catch turns into "".
            context.resources.getString(id)
        } catch (_: Exception) {
            ""
        }
    }

    fun getInt(context: Context, name: String): Int {
        return try {
            val id = context.resources.getIdentifier(name, StringDecoder.decrypt2(byteArrayOf(), 0x00E7), context.packageName)
            // Non-numeric text such as "12a" gives -1 through toIntOrNull, so -1 cannot be told
            // apart from a stored value of -1.
            context.resources.getString(id).toIntOrNull() ?: -1
        } catch (_: Exception) {
            -1
        }
    }

    fun getBoolean(context: Context, name: String): Boolean {
        return try {
            val id = context.resources.getIdentifier(name, StringDecoder.decrypt2(byteArrayOf(), 0x00F9), context.packageName)
            // toBoolean returns true only for "true" in any letter case. Every other text, and any
            // failure, gives false.
            context.resources.getString(id).toBoolean()
        } catch (_: Exception) {
            false
        }
    }
}
