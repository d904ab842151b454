/*
 * Reports a cutout when the package manager declares a system feature with a decoded name, and
 * leaves the status-bar insets to DisplayInsets.
 */
package app.display.insets

import android.content.Context

import com.d.wa.StringDecoder

class FeatureCutoutStrategy : DisplayInsets() {
    override fun hasCutout(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(StringDecoder.decrypt2(byteArrayOf(), 55))
    }
}
