/*
 * Detects a cutout by reading a named string property through a reflectively loaded class and
 * comparing it with an expected decoded value. It sizes the status-bar inset from a dimension
 * resource looked up by name. getProperty returns the supplied default on any failure.
 * statusBarInsets uses rotationInsets when the dimension is found and nonzero, and otherwise
 * returns the inherited result.
 */
package app.display.insets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect

import app.common.strings.codec.text.TextDecoder
import com.d.wa.StringDecoder

class SystemPropertyCutoutStrategy : DisplayInsets() {
    /**
     * Decoded once when the instance is constructed and reused by every getProperty call.
     */
    private val className = StringDecoder.decrypt2(byteArrayOf(), 65)

    // Calls a static two-argument getter on a reflectively loaded class; any failure yields defaultValue.
    @SuppressLint("PrivateApi")
    fun getProperty(name: String, defaultValue: String): String {
        try {
            val spClz = Class.forName(className)
            val getMethod = spClz
                .getMethod(StringDecoder.decrypt2(byteArrayOf(), 71), *arrayOf<Class<*>>(String::class.java, String::class.java))
            val value = getMethod.invoke(spClz, name, defaultValue)
                ?: throw NullPointerException(StringDecoder.decrypt2(byteArrayOf(), 133))
            return value as String
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e2: Throwable) {
            return defaultValue
        }
        return defaultValue
    }

    override fun hasCutout(context: Context): Boolean {
        return getProperty(StringDecoder.decrypt2(byteArrayOf(), 179), TextDecoder.decode(byteArrayOf(), 62)) == StringDecoder.decrypt2(byteArrayOf(), 103)
    }

    override fun statusBarInsets(context: Context): Rect {
        val resId = context.resources.getIdentifier(
            StringDecoder.decrypt2(byteArrayOf(), 125), StringDecoder.decrypt2(byteArrayOf(), 53), StringDecoder.decrypt2(byteArrayOf(), 24)
        )
        // getIdentifier returns 0 when no matching resource exists, which gives a height of 0
        // here.
        val height = if (resId > 0) {
            context.resources.getDimensionPixelSize(resId)
        } else {
            0
        }
        // A zero height, whether the resource is missing or defined as 0, defers to the inherited
        // statusBarInsets.
        return if (height == 0) super.statusBarInsets(context) else rotationInsets(context, height)
    }
}
