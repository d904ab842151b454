/*
 * Clamps a requested level into 1..255 and stores it as an integer system setting, then notifies
 * observers of a settings URI so listeners reload the value.
 */
package app.settings.brightness

import android.content.Context
import android.provider.Settings
import app.util.text.StringDecoder
import com.strings.decoder.TextDecoder

object BrightnessWriter {

    fun setBrightnessPercent(context: Context, percentage: Int) {
        // Example: 300 becomes 255, 0 or any negative becomes 1, and 128 passes through unchanged.
        val value = when {
            percentage > 255 -> 255
            percentage < 1   -> 1
            else             -> percentage
        }
        writeBrightness(context, value)
    }

    fun writeBrightness(context: Context, value: Int) {
        val uri = Settings.System.getUriFor(
            TextDecoder.decrypt(byteArrayOf(),51)
        )
        Settings.System.putInt(
            context.contentResolver,
            StringDecoder.decrypt(byteArrayOf(),111),
            value
        )
        context.contentResolver.notifyChange(uri, null)
    }
}
