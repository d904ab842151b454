/*
 * Reports a cutout and its status-bar inset by loading a class through the context's class loader
 * and reflectively invoking its no-argument methods, passing the class itself as the receiver.
 * hasCutout relies on one Boolean query. statusBarInsets asks a Boolean query, then reads an int
 * array and takes element 1 as the height before passing it to rotationInsets.
 */
package app.display.insets

import android.content.Context
import android.graphics.Rect

import app.common.strings.codec.text.TextDecoder
import com.d.wa.StringDecoder

class ClassLoaderCutoutStrategy : DisplayInsets() {
    /**
     * Returns false only when the class or method is missing. Other reflection failures propagate
     * to the caller, including the NullPointerException thrown for a null result and a
     * ClassCastException.
     */
    private fun checkClassLoaderFlag(context: Context): Boolean {
        try {
            val clz = context.classLoader.loadClass(StringDecoder.decrypt2(byteArrayOf(), 103))
            val getMethod = clz.getMethod(StringDecoder.decrypt2(byteArrayOf(), 121))
            val ret = getMethod.invoke(clz)
                ?: throw NullPointerException(StringDecoder.decrypt2(byteArrayOf(), 191))
            return ret as Boolean
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e2: NoSuchMethodException) {
            e2.printStackTrace()
        }
        return false
    }

    override fun hasCutout(context: Context): Boolean {
        return checkClassLoaderFlag(context)
    }

    override fun statusBarInsets(context: Context): Rect {
        // Stays 0 when any step fails or no cutout is reported, so rotationInsets then receives 0.
        var height = 0
        try {
            val clz = context.classLoader.loadClass(TextDecoder.decode(byteArrayOf(), 136))
            val hasCutoutMethod = clz.getMethod(StringDecoder.decrypt2(byteArrayOf(), 129))
            val hasCutout = hasCutoutMethod.invoke(clz)
                ?: throw NullPointerException(TextDecoder.decode(byteArrayOf(), 255))
            val cutoutPresent = hasCutout as Boolean
            // The second method is always invoked; its result is only used when a cutout is reported.
            val getBoundingRectTopMethod = clz.getMethod(StringDecoder.decrypt2(byteArrayOf(), 96))
            val res = getBoundingRectTopMethod.invoke(clz)
                ?: throw NullPointerException(TextDecoder.decode(byteArrayOf(), 224))
            val bounds = res as IntArray
            if (cutoutPresent) {
                // Index 1 of the returned array is the height. For example, [0, 80, 0, 0] yields
                // 80. The toString/parseInt round trip leaves the value unchanged.
                height = Integer.parseInt(bounds[1].toString())
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e2: NoSuchMethodException) {
            e2.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rotationInsets(context, height)
    }
}
