/*
 * Acts as an ImageLoader that performs no loading: none of its six overrides touches the view,
 * context, source, sizes or callback it receives. Each override writes one debug entry through
 * SettingsKeys.debug, using a pair of strings produced on that call by StringDecoder.decrypt2 and
 * StringCipher.decrypt. It then returns false. When AdHost delegates here, that false goes
 * straight back to AdHost's callers.
 */
package app.image.loader.provider

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.core2.ItemState
import app.core2.ValueConsumer
import app.prefs.keys.SettingsKeys
import app.util.crypt.strings.codec.StringDecoder
import com.d.wa.StringCipher

// Fallback loader: every call only logs and returns false.
class NoOpLoader : ImageLoader {

    override fun loadInto(
        imageView: ImageView,
        source: Any,
        loadingResource: Int,
        errorResource: Int,
        width: Int,
        height: Int
    ): Boolean {
        // Both strings are rebuilt on every call rather than stored, so each call pays for both
        // decrypt calls before logging.
        SettingsKeys.debug(
            StringDecoder.decrypt2(byteArrayOf(), 232),
            StringCipher.decrypt(byteArrayOf(), 184)
        )
        // Because the view and resources are left untouched, this false return is the only outcome
        // a caller can observe.
        return false
    }

    override fun loadIntoViewWithSize(
        imageView: ImageView,
        source: Any,
        radiusInPx: Int,
        loadingResource: Int,
        errorResource: Int,
        width: Int,
        height: Int
    ): Boolean {
        SettingsKeys.debug(
            StringCipher.decrypt(byteArrayOf(), 219),
            StringDecoder.decrypt2(byteArrayOf(), 113)
        )
        return false
    }

    override fun loadIntoView(
        imageView: ImageView,
        source: Any,
        loadingResource: Int,
        errorResource: Int,
        width: Int,
        height: Int
    ): Boolean {
        SettingsKeys.debug(
            StringDecoder.decrypt2(byteArrayOf(), 109),
            StringCipher.decrypt(byteArrayOf(), 55)
        )
        return false
    }

    /**
     * callback is never invoked here. Code waiting on it for an ItemState receives nothing and has
     * to rely on the false return instead.
     */
    override fun loadBitmap(
        context: Context,
        source: Any,
        radiusInPx: Int,
        width: Int,
        height: Int,
        callback: ValueConsumer<ItemState<Bitmap?>>
    ): Boolean {
        SettingsKeys.debug(
            StringCipher.decrypt(byteArrayOf(), 193),
            StringDecoder.decrypt2(byteArrayOf(), 144)
        )
        return false
    }

    override fun loadBitmapWithSize(
        context: Context,
        source: Any,
        width: Int,
        height: Int,
        callback: ValueConsumer<ItemState<Bitmap?>>
    ): Boolean {
        // The argument order is the reverse of loadBitmap's: the StringDecoder result goes first
        // and the StringCipher result second.
        SettingsKeys.debug(
            StringDecoder.decrypt2(byteArrayOf(), 35),
            StringCipher.decrypt(byteArrayOf(), 84)
        )
        return false
    }

    /**
     * Like the two bitmap methods, preload leaves callback uncalled and performs no caching or
     * fetching.
     */
    override fun preload(
        context: Context,
        source: Any,
        width: Int,
        height: Int,
        callback: ValueConsumer<ItemState<Bitmap?>>
    ): Boolean {
        SettingsKeys.debug(
            StringDecoder.decrypt2(byteArrayOf(), 228),
            StringCipher.decrypt(byteArrayOf(), 162)
        )
        return false
    }

    companion object {
        /**
         * Unlike AdHost.TAG, this value comes from StringCipher.decrypt. It is computed once, when
         * the companion object is initialised.
         */
        @JvmField
        val TAG = StringCipher.decrypt(byteArrayOf(), 67)
    }
}
