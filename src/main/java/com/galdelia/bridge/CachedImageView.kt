/*
 * Keeps an image view's picture across window detach and reattach: on detach the current drawable
 * is stored and cleared, and on reattach it is put back only if no new image was set meanwhile.
 * Draw failures are logged and the image is cleared rather than thrown.
 */
package com.galdelia.bridge

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.logging.AppLogger
import com.d.wa.StringDecoder

/**
 * 带缓存的imageView：脱离窗口时保存drawable，重新附加到窗口时若未设置新图片则恢复
 */
class CachedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Drawable captured at the last detach; it is not cleared after a restore, and the next detach
     * overwrites it.
     */
    private var savedDrawable: Drawable? = null

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            AppLogger.error(e, StringDecoder.decode(byteArrayOf(), 116))
            // With no drawable left, later draws have nothing to fail on.
            setImageDrawable(null)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        savedDrawable = drawable
        setImageDrawable(null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val drawable = this.savedDrawable
        if (drawable != null && this.drawable == null) {
            if (drawable is BitmapDrawable) {
                // A recycled bitmap cannot be drawn, so such a drawable is dropped instead of
                // restored.
                if (drawable.bitmap != null && drawable.bitmap.isRecycled.not()) {
                    setImageDrawable(drawable)
                }
            } else {
                setImageDrawable(drawable)
            }
        }

    }
}
