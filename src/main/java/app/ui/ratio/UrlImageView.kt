/*
 * Loads an image from a URL into itself through ImageLoaderProxy, and waits for layout so the
 * request can be sized to the view. setImageUrl stores a changed URL, clears layoutDone and
 * requests layout. The next onLayout with a non-empty URL then wins the flag and starts one load.
 * Setting the same URL again does nothing.
 */
package app.ui.ratio

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.image.loader.provider.ImageLoaderProxy
import app.common.util.DimenUtils
import com.d.wa.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

class UrlImageView : AppCompatImageView {

    companion object {
        @JvmField
        val DEFAULT_KEY = StringDecoder.decode(byteArrayOf(), 231)
    }

    private var imageUrl: String = ""
    private val layoutDone = AtomicBoolean(false)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Loads the image once per URL, sized to the larger side of the view,
    // or to 360x640 dp while the view has no size yet.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val width = right - left
        val height = bottom - top

        // compareAndSet makes later layouts for the same URL skip loading, so resizing the view
        // afterwards does not reload the image.
        if ((imageUrl.isNotEmpty()) && layoutDone.compareAndSet(false, true)) {
            if (width <= 0 && height <= 0) {
                val defaultWidth = DimenUtils.dpToPx(360F)
                val defaultHeight = DimenUtils.dpToPx(640F)
                ImageLoaderProxy.getInstance().loadWithSizing(
                    this,
                    imageUrl,
                    0,
                    defaultWidth,
                    defaultHeight
                )
            } else {
                // Example: a 300x500 px view asks the loader for 500x500, a square on its larger
                // side.
                val betterPixel = max(width, height)
                ImageLoaderProxy.getInstance().loadWithSizing(
                    this,
                    imageUrl,
                    0,
                    betterPixel,
                    betterPixel
                )
            }
        }
    }

    fun setImageUrl(url: String) {
        // An empty URL is stored like any other, but onLayout then skips loading, so no request is
        // made for it.
        if (url != imageUrl) {
            imageUrl = url
            layoutDone.set(false)
            requestLayout()
        }
    }
}
