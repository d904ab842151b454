/*
 * Reports a cutout by reflectively calling a static-style method that takes one int, once for each
 * flag value. It treats a true result for either flag as a cutout.
 */
package app.display.insets

import android.annotation.SuppressLint
import android.content.Context

import app.common.strings.codec.text.TextDecoder
import com.d.wa.StringDecoder

class FlagCutoutStrategy : DisplayInsets() {
    @SuppressLint("PrivateApi")
    private fun hasFlag(flag: Int): Boolean {
        try {
            val clz = Class.forName(TextDecoder.decode(byteArrayOf(), 220))
            val methodName = TextDecoder.decode(byteArrayOf(), 160)
            val id = clz.getMethod(methodName, *arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
            val hasCutout = id.invoke(clz, *arrayOf<Any>(Integer.valueOf(flag)))
                ?: throw NullPointerException(StringDecoder.decrypt2(byteArrayOf(), 127))
            return hasCutout as Boolean
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e2: NoSuchMethodException) {
            e2.printStackTrace()
        }
        return false
    }

    override fun hasCutout(context: Context): Boolean {
        // The non-short-circuit or always queries both flag 32 and flag 8, and an exception from
        // either reaches the caller.
        return hasFlag(32) or hasFlag(8)
    }
}
