package app.image.loader.provider

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.core2.ItemState
import app.core2.ValueConsumer
import app.lazy.LazyHolder
import app.util.crypt.strings.codec.StringDecoder
import kotlin.jvm.JvmStatic

class AdHost : LazyHolder<ImageLoader>(), ImageLoader {

    companion object {
        private val sharedInstance: AdHost by lazy { AdHost() }

        @JvmField
        val TAG = StringDecoder.decrypt2(byteArrayOf(), 152)

        @JvmStatic
        fun getInstance(): AdHost = sharedInstance
    }

    override fun create(): ImageLoader = NoOpLoader()

    fun loadImage(imageView: ImageView, url: String): Boolean = loadInto(imageView, url, 0, 0, 0, 0)

    // width fills the first two size arguments
    fun loadWithSizing(
        imageView: ImageView,
        source: Any,
        width: Int = 0,
        height: Int = 0,
        widthScale: Int = 0
    ): Boolean = loadInto(imageView, source, width, width, height, widthScale)

    // height fills the second and third size arguments
    fun loadWithPadding(
        imageView: ImageView,
        source: Any,
        width: Int = 0,
        height: Int = 0,
        widthScale: Int = 0,
        padding: Int = 0
    ): Boolean = loadIntoViewWithSize(imageView, source, width, height, height, widthScale, padding)

    // width fills the first two size arguments
    fun loadWithPlaceholder(
        imageView: ImageView,
        source: Any,
        width: Int = 0,
        height: Int = 0,
        placeholderId: Int = 0
    ): Boolean = loadIntoView(imageView, source, width, width, height, placeholderId)

    override fun loadInto(
        imageView: ImageView,
        source: Any,
        width: Int,
        height: Int,
        widthScale: Int,
        placeholderMode: Int
    ): Boolean = getOrCreate().loadInto(imageView, source, width, height, widthScale, placeholderMode)

    override fun loadIntoViewWithSize(
        imageView: ImageView,
        source: Any,
        width: Int,
        height: Int,
        widthScale: Int,
        placeholderMode: Int,
        padding: Int
    ): Boolean = getOrCreate().loadIntoViewWithSize(imageView, source, width, height, widthScale, placeholderMode, padding)

    override fun loadIntoView(
        imageView: ImageView,
        source: Any,
        width: Int,
        height: Int,
        widthScale: Int,
        placeholderMode: Int
    ): Boolean = getOrCreate().loadIntoView(imageView, source, width, height, widthScale, placeholderMode)

    override fun loadBitmap(
        context: Context,
        source: Any,
        width: Int,
        height: Int,
        widthScale: Int,
        callback: ValueConsumer<ItemState<Bitmap?>>
    ): Boolean = getOrCreate().loadBitmap(context, source, width, height, widthScale, callback)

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
