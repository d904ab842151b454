package app.init2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.core2.ItemState
import app.core2.ValueConsumer
import com.app.core.image.loader.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.d.wa.StringDecoder
import com.shjdha.android.R

class ImageLoaderAdapter : ImageLoader {

    override fun loadFit(target: ImageView, resource: Any, loadingResource: Int,
                         falseResource: Int, width: Int, height: Int): Boolean {
        loadInto(target, resource) { thumbnail, request ->
            if (width > 0 && height > 0) {
                thumbnail.override(width, height)
            }
            if (loadingResource != 0) {
                thumbnail.oo00o(loadingResource)
            } else {
                thumbnail.oo00o(R.mipmap.ybe)
            }
            if (falseResource != 0) {
                thumbnail.oooooO(falseResource)
            } else {
                thumbnail.oooooO(R.mipmap.ybe)
            }
            thumbnail.oO0OOo()
        }
        return true
    }

    override fun loadCropped(target: ImageView, resource: Any, radiusInPx: Int,
                             loadingResource: Int, falseResource: Int, width: Int,
                             height: Int): Boolean {
        loadInto(target, resource) { thumbnail, request ->
            if (width > 0 && height > 0) {
                thumbnail.override(width, height)
            }
            if (loadingResource != 0) {
                thumbnail.oo00o(loadingResource)
            } else {
                thumbnail.oo00o(R.mipmap.ybe)
            }
            if (falseResource != 0) {
                thumbnail.oooooO(falseResource)
            } else {
                thumbnail.oooooO(R.mipmap.ybe)
            }
            thumbnail.oo0OOo0O()
            thumbnail.OO00O0O(RoundedCorners(radiusInPx))
        }
        return true
    }

    override fun loadCircleCropped(target: ImageView, resource: Any, loadingResource: Int,
                                   falseResource: Int, width: Int, height: Int): Boolean {
        loadInto(target, resource) { thumbnail, request ->
            if (width > 0 && height > 0) {
                thumbnail.override(width, height)
            }
            if (loadingResource != 0) {
                thumbnail.oo00o(loadingResource)
            } else {
                thumbnail.oo00o(R.mipmap.ybe)
            }
            if (falseResource != 0) {
                thumbnail.oooooO(falseResource)
            } else {
                thumbnail.oooooO(R.mipmap.ybe)
            }
            thumbnail.oo0oo0OO()
        }
        return true
    }

    override fun loadBitmap(context: Context, resource: Any, width: Int, height: Int,
                            callback: ValueConsumer<ItemState<Bitmap>>): Boolean {
        loadBitmapInto(context, resource, callback) { thumbnail, request ->
            if (width > 0 && height > 0) {
                thumbnail.override(width, height)
            }
            thumbnail.oO0OOo()
        }
        return true
    }

    override fun loadCroppedBitmap(context: Context, resource: Any, radiusInPx: Int, width: Int,
                                   height: Int, callback: ValueConsumer<ItemState<Bitmap>>): Boolean {
        loadBitmapInto(context, resource, callback) { thumbnail, request ->
            if (width > 0 && height > 0) {
                thumbnail.override(width, height)
            }
            thumbnail.oo0OOo0O()
            thumbnail.OO00O0O(RoundedCorners(radiusInPx))
        }
        return true
    }

    override fun loadCircleCroppedBitmap(context: Context, resource: Any, width: Int, height: Int,
                                         callback: ValueConsumer<ItemState<Bitmap>>): Boolean {
        loadBitmapInto(context, resource, callback) { thumbnail, request ->
            if (width > 0 && height > 0) {
                thumbnail.override(width, height)
            }
            thumbnail.oo0oo0OO()
        }
        return true
    }

    private fun loadInto(target: ImageView, resource: Any, block: (RequestBuilder<Drawable>, RequestBuilder<Drawable>) -> Unit) {
         val request = Glide.with(target.context).load(resource)
         block(request, request)
         request.o0OooOoo()
         request.into(target)
    }

    private fun loadBitmapInto(context: Context, resource: Any, callback: ValueConsumer<ItemState<Bitmap>>,
                               block: (RequestBuilder<Bitmap>, RequestBuilder<Bitmap>) -> Unit) {
        val request =  Glide.with(context)
        .asBitmap().load(resource)
        block(request, request)
        request.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.accept(ItemState.FACTORY.createWithValue(resource))
            }

            override fun o0ooo0(falseResource: Drawable?) {
                super.o0ooo0(falseResource)
                callback.accept(ItemState.FACTORY.createWithKind(message = StringDecoder.decode(byteArrayOf(), 34)))
            }

            override fun oo0OOo0O(placeholder: Drawable?) {
            }
        })
    }
}
