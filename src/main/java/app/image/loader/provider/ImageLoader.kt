/*
 * Six loading operations, each returning a Boolean. Three load a source into an ImageView with
 * loading and error resources and a target size, one of them with a corner radius in pixels. The
 * other three deliver a nullable bitmap through a callback.
 */
package app.image.loader.provider

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.core2.ItemState
import app.core2.ValueConsumer

/** Loads images into views or bitmaps; the app installs its Glide-backed one at start-up. */
interface ImageLoader {
    fun loadInto(imageView: ImageView, source: Any, loadingResource: Int, errorResource: Int, width: Int, height: Int): Boolean
    fun loadIntoViewWithSize(imageView: ImageView, source: Any, radiusInPx: Int, loadingResource: Int, errorResource: Int, width: Int, height: Int): Boolean
    fun loadIntoView(imageView: ImageView, source: Any, loadingResource: Int, errorResource: Int, width: Int, height: Int): Boolean
    fun loadBitmap(context: Context, source: Any, radiusInPx: Int, width: Int, height: Int, callback: ValueConsumer<ItemState<Bitmap?>>): Boolean
    fun loadBitmapWithSize(context: Context, source: Any, width: Int, height: Int, callback: ValueConsumer<ItemState<Bitmap?>>): Boolean
    fun preload(context: Context, source: Any, width: Int, height: Int, callback: ValueConsumer<ItemState<Bitmap?>>): Boolean
}

/**
 * An alias only: ImageLoaderProxy names AdHost, not this interface.
 */
typealias ImageLoaderProxy = AdHost
