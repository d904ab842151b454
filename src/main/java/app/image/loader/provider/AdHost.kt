/*
 * Gives the app one shared ImageLoader facade. Callers get it through getInstance() and use either
 * the short helpers, which fill in default arguments, or the six ImageLoader overrides directly.
 * Each override forwards its arguments unchanged to the loader returned by getOrCreate(), which
 * comes from LazyHolder; create() is where that loader is built. The Boolean each method returns
 * is whatever that delegate returns.
 */
package app.image.loader.provider

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.core2.ItemState
import app.core2.ValueConsumer
import app.lazy.LazyHolder
import app.util.crypt.strings.codec.StringDecoder
import kotlin.jvm.JvmStatic

/**
 * Is both the holder and a loader: it inherits the delegate plumbing from LazyHolder<ImageLoader>
 * and implements ImageLoader itself, so callers can use it wherever an ImageLoader is expected.
 */
class AdHost : LazyHolder<ImageLoader>(), ImageLoader {

    companion object {
        /**
         * Kotlin's lazy uses synchronized initialisation by default, so the first getInstance()
         * call builds exactly one AdHost even when several threads race to it.
         */
        private val sharedInstance: AdHost by lazy { AdHost() }

        @JvmField
        val TAG = StringDecoder.decrypt2(byteArrayOf(), 152)

        @JvmStatic
        fun getInstance(): AdHost = sharedInstance
    }

    /**
     * This is the only place the class builds a delegate, and the delegate it builds is a
     * NoOpLoader.
     */
    override fun create(): ImageLoader = NoOpLoader()

    /**
     * Example: loadImage(view, url) becomes loadInto(view, url, 0, 0, 0, 0), which passes zero for
     * both resource ids and both dimensions.
     */
    fun loadImage(imageView: ImageView, url: String): Boolean = loadInto(imageView, url, 0, 0, 0, 0)

    // placeholderId fills both the loading and the error image
    fun loadWithSizing(
        imageView: ImageView,
        source: Any,
        placeholderId: Int = 0,
        width: Int = 0,
        height: Int = 0
    ): Boolean = loadInto(imageView, source, placeholderId, placeholderId, width, height)

    // placeholderId fills both the loading and the error image
    fun loadWithPadding(
        imageView: ImageView,
        source: Any,
        radiusInPx: Int = 0,
        placeholderId: Int = 0,
        width: Int = 0,
        height: Int = 0
    ): Boolean = loadIntoViewWithSize(imageView, source, radiusInPx, placeholderId, placeholderId, width, height)

    // placeholderId fills both the loading and the error image
    fun loadWithPlaceholder(
        imageView: ImageView,
        source: Any,
        placeholderId: Int = 0,
        width: Int = 0,
        height: Int = 0
    ): Boolean = loadIntoView(imageView, source, placeholderId, placeholderId, width, height)

    /**
     * Each override resolves the delegate through getOrCreate() on every call instead of keeping
     * it in a field, then passes its arguments on in the same order.
     */
    override fun loadInto(
        imageView: ImageView,
        source: Any,
        loadingResource: Int,
        errorResource: Int,
        width: Int,
        height: Int
    ): Boolean = getOrCreate().loadInto(imageView, source, loadingResource, errorResource, width, height)

    /**
     * radiusInPx comes second here, before the two resource ids, and loadWithPadding passes its
     * values in that order.
     */
    override fun loadIntoViewWithSize(
        imageView: ImageView,
        source: Any,
        radiusInPx: Int,
        loadingResource: Int,
        errorResource: Int,
        width: Int,
        height: Int
    ): Boolean = getOrCreate().loadIntoViewWithSize(imageView, source, radiusInPx, loadingResource, errorResource, width, height)

    override fun loadIntoView(
        imageView: ImageView,
        source: Any,
        loadingResource: Int,
        errorResource: Int,
        width: Int,
        height: Int
    ): Boolean = getOrCreate().loadIntoView(imageView, source, loadingResource, errorResource, width, height)

    /**
     * callback is handed to the delegate as is; AdHost never calls it itself.
     */
    override fun loadBitmap(
        context: Context,
        source: Any,
        radiusInPx: Int,
        width: Int,
        height: Int,
        callback: ValueConsumer<ItemState<Bitmap?>>
    ): Boolean = getOrCreate().loadBitmap(context, source, radiusInPx, width, height, callback)

    override fun loadBitmapWithSize(
        context: Context,
        source: Any,
        width: Int,
        height: Int,
        callback: ValueConsumer<ItemState<Bitmap?>>
    ): Boolean = getOrCreate().loadBitmapWithSize(context, source, width, height, callback)

    override fun preload(
        context: Context,
        source: Any,
        width: Int,
        height: Int,
        callback: ValueConsumer<ItemState<Bitmap?>>
    ): Boolean = getOrCreate().preload(context, source, width, height, callback)
}
