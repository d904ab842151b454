package androidx.media

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.image.loader.provider.ImageLoaderProxy

/** Builds the media view of a native ad: its picture at [url], whatever the media type. */
object MediaViewSupport {
    @JvmStatic
    fun createView(context: Context, url: String, mediaType: Int, owner: LifecycleOwner?): View {
        val view = ImageView(context)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        if (url.isNotEmpty()) ImageLoaderProxy.getInstance().loadImage(view, url)
        return view
    }
}
