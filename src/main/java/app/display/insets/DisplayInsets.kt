/*
 * Produces inset rectangles for the current display orientation. statusBarInsets resolves a
 * dimension resource by a decoded name, type and package, and reads its pixel size, or 0 when the
 * identifier is not found. It then hands that size to rotationInsets, which reads the default
 * display's rotation and puts the size on one edge of a Rect. hasCutout answers false without
 * inspecting the context.
 */
package app.display.insets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.Surface
import android.view.WindowManager
import app.strings.cipher.StringCipher
import com.decoder.strings.StringDecoder
import java.lang.reflect.InvocationTargetException

@Suppress("DEPRECATION", "FunctionName")
open class DisplayInsets : AdConfig {

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    override fun statusBarInsets(context: Context): Rect {
        // getIdentifier returns 0 for an unknown resource, so the id > 0 check keeps a missing
        // resource from throwing and yields a height of 0.
        val height =
            context.resources.getIdentifier(
                StringCipher.decrypt(byteArrayOf(), 94),
                StringCipher.decrypt(byteArrayOf(), 89),
                StringDecoder.decrypt2(byteArrayOf(), 17)
            )
                .let { id ->
                    if (id > 0) context.resources.getDimensionPixelOffset(id) else 0
                }

        return rotationInsets(context, height)
    }

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun hasCutout(context: Context): Boolean {
        return false
    }

    fun rotationInsets(context: Context, statusBarHeight: Int): Rect {
        // The service name is decoded at runtime, and the cast assumes it resolves to a
        // WindowManager; any other service object would throw ClassCastException here.
        val rotation =
            (context.getSystemService(StringCipher.decrypt(byteArrayOf(), 156)) as WindowManager).defaultDisplay.rotation

        // For a height of 63: ROTATION_0 gives Rect(0, 63, 0, 0), ROTATION_90 gives Rect(63, 0, 0,
        // 0), ROTATION_270 gives Rect(0, 0, 63, 0), and ROTATION_180 falls to the empty rect.
        return when (rotation) {
            Surface.ROTATION_0 -> Rect(0, statusBarHeight, 0, 0)
            Surface.ROTATION_90 -> Rect(statusBarHeight, 0, 0, 0)
            Surface.ROTATION_270 -> Rect(0, 0, statusBarHeight, 0)
            else -> Rect(0, 0, 0, 0)
        }
    }
}
