/*
 * Implements the ImageLoader interface on top of Glide by sending every public call through one of
 * two private helpers. Each public method builds a request for the given resource and lets a
 * lambda add an optional size override, placeholders and a crop or rounding step. It then returns
 * true without waiting for the outcome. View loads go straight into the ImageView with animation
 * turned off. Bitmap loads report to a ValueConsumer through an ItemState that carries either the
 * bitmap or a failure label.
 */
package app.init2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.core2.ItemState
import app.core2.ValueConsumer
import app.image.loader.provider.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.d.wa.StringDecoder
import com.shjdha.android.R

class ImageLoaderAdapter : ImageLoader {

    override fun loadInto(target: ImageView, resource: Any, loadingResource: Int,
                         errorResource: Int, width: Int, height: Int): Boolean {
        loadInto(target, resource) { thumbnail, request ->
            if (width > 0 && height > 0) {
                thumbnail.override(width, height)
            }
            // A resource id of 0 means no drawable was given, so the shared R.mipmap.ybe fallback
            // is used instead.
            if (loadingResource != 0) {
                thumbnail.placeholder(loadingResource)
            } else {
                thumbnail.placeholder(R.mipmap.ybe)
            }
            if (errorResource != 0) {
                thumbnail.error(errorResource)
            } else {
                thumbnail.error(R.mipmap.ybe)
            }
            // fitCenter scales the image to fit inside the bounds without cropping.
            thumbnail.fitCenter()
        }
        // The load runs asynchronously, so true only means the request was started, not that it
        // succeeded.
        return true
    }

    override fun loadIntoViewWithSize(target: ImageView, resource: Any, radiusInPx: Int,
                             loadingResource: Int, errorResource: Int, width: Int,
                             height: Int): Boolean {
        loadInto(target, resource) { thumbnail, request ->
            if (width > 0 && height > 0) {
                thumbnail.override(width, height)
            }
            if (loadingResource != 0) {
                thumbnail.placeholder(loadingResource)
            } else {
                thumbnail.placeholder(R.mipmap.ybe)
            }
            if (errorResource != 0) {
                thumbnail.error(errorResource)
            } else {
                thumbnail.error(R.mipmap.ybe)
            }
            thumbnail.centerCrop()
            // radiusInPx is handed directly to RoundedCorners, so the corner radius is in raw
            // pixels, not dp.
            thumbnail.transform(RoundedCorners(radiusInPx))
        }
        return true
    }

    override fun loadIntoView(target: ImageView, resource: Any, loadingResource: Int,
                                   errorResource: Int, width: Int, height: Int): Boolean {
        loadInto(target, resource) { thumbnail, request ->
            if (width > 0 && height > 0) {
                thumbnail.override(width, height)
            }
            if (loadingResource != 0) {
                thumbnail.placeholder(loadingResource)
            } else {
                thumbnail.placeholder(R.mipmap.ybe)
            }
            if (errorResource != 0) {
                thumbnail.error(errorResource)
            } else {
                thumbnail.error(R.mipmap.ybe)
            }
            // This variant crops the image to a circle.
            thumbnail.circleCrop()
        }
        return true
    }

    override fun loadBitmapWithSize(context: Context, resource: Any, width: Int, height: Int,
                            callback: ValueConsumer<ItemState<Bitmap?>>): Boolean {
        loadBitmapInto(context, resource, callback) { thumbnail, request ->
            if (width > 0 && height > 0) {
                thumbnail.override(width, height)
            }
            thumbnail.fitCenter()
        }
        return true
    }

    override fun loadBitmap(context: Context, resource: Any, radiusInPx: Int, width: Int,
                                   height: Int, callback: ValueConsumer<ItemState<Bitmap?>>): Boolean {
        loadBitmapInto(context, resource, callback) { thumbnail, request ->
            if (width > 0 && height > 0) {
                thumbnail.override(width, height)
            }
            thumbnail.centerCrop()
            thumbnail.transform(RoundedCorners(radiusInPx))
        }
        return true
    }

    override fun preload(context: Context, resource: Any, width: Int, height: Int,
                                         callback: ValueConsumer<ItemState<Bitmap?>>): Boolean {
        loadBitmapInto(context, resource, callback) { thumbnail, request ->
            if (width > 0 && height > 0) {
                thumbnail.override(width, height)
            }
            thumbnail.circleCrop()
        }
        return true
    }

    private fun loadInto(target: ImageView, resource: Any, block: (RequestBuilder<Drawable>, RequestBuilder<Drawable>) -> Unit) {
         // The request is scoped to the image view's context rather than an explicitly passed
         // Context.
         val request = Glide.with(target.context).load(resource)
         // The block configures the request by calling methods on the builder it is given; its
         // return values are ignored.
         block(request, request)
         // dontAnimate turns off Glide's transition, so the image appears without a fade.
         request.dontAnimate()
         // into starts the load, so all options have to be set before this call.
         request.into(target)
    }

    private fun loadBitmapInto(context: Context, resource: Any, callback: ValueConsumer<ItemState<Bitmap?>>,
                               block: (RequestBuilder<Bitmap>, RequestBuilder<Bitmap>) -> Unit) {
        val request =  Glide.with(context)
        .asBitmap().load(resource)
        block(request, request)
        request.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // On success the consumer receives the decoded bitmap, wrapped as a value state.
                callback.accept(ItemState.Factory.createWithValue(resource))
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // On failure the consumer receives a labelled state with no bitmap.
                callback.accept(ItemState.Factory.createWithKind(label = StringDecoder.decode(byteArrayOf(), 34)))
            }

            // When the target is cleared, nothing is sent to the consumer; it only hears about
            // success or failure.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
