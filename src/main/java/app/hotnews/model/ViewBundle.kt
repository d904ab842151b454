/*
 * Carries one view together with two separate lists of related views; HotItem's viewTracker
 * consumer takes instances of it, and data-class equality compares all three values.
 */
package app.hotnews.model

import android.view.View
import app.util.strings.StringCipher
import com.d.wa.StringDecoder

data class ViewBundle(
    val view: View,
    val primaryViews: List<View>,
    val secondaryViews: List<View>
) {

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 206) +
                view +
                StringCipher.decode(byteArrayOf(), 28) + primaryViews +
                StringCipher.decode(byteArrayOf(), 241) + secondaryViews +
                StringCipher.decode(byteArrayOf(), 123)
    }
}
