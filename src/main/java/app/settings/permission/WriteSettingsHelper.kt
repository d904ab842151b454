/*
 * Prepares and performs brightness changes and handles the permission to write system settings. A
 * brightness change first writes 0 to a system setting, then scales a 0..100 input and hands it to
 * BrightnessWriter. The permission can be checked, or requested by starting a settings screen for
 * this package through an activity result launcher.
 */
package app.settings.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import app.settings.brightness.BrightnessWriter
import app.util.text.StringDecoder
import com.strings.decoder.TextDecoder

object WriteSettingsHelper {

    init {
        // Decoded once on load; the result is not used.
        StringDecoder.decrypt(byteArrayOf(),91)
    }

    fun setBrightness(context: Context, value: Int) {
        setManualBrightnessMode(context)
        // Scales a 0..100 value to the 0..255 system range
        val safeValue = (2.55 * value).toInt()
        // Example: 50 gives 127.5, truncated to 127, and 100 gives 255. Any result out of range is
        // clamped to 1..255 there.
        BrightnessWriter.setBrightnessPercent(context, safeValue)
    }

    fun setManualBrightnessMode(context: Context) {
        Settings.System.putInt(
            context.contentResolver,
            TextDecoder.decrypt(byteArrayOf(),84),
            0
        )
    }
    fun canWriteSettings(context: Context): Boolean {
        // Before API 23 there is no runtime check, so this returns true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.System.canWrite(context)
        } else {
            true
        }
    }

    fun requestWriteSettings(context: Context, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(
            StringDecoder.decrypt(byteArrayOf(),166),
            Uri.parse(StringDecoder.decrypt(byteArrayOf(),59) + context.packageName)
        )
        launcher.launch(intent)
    }
}
