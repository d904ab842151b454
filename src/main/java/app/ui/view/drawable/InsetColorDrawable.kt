/*
 * Fills its bounds, shrunk by four insets, with one solid color, and reports the fixed intrinsic
 * size given at construction. setInsets and setColor2 only store values that draw reads later;
 * neither calls invalidateSelf, so a redraw must come from elsewhere. A color of 0 draws nothing.
 */
package app.ui.view.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * A Color Drawable that has a rect in specified width and height.
 *
 */
class InsetColorDrawable(private val width: Int, private val height: Int) :
    Drawable() {
    /**
     * Lazy delegates allocate the Paint and Rect only on the first draw with a nonzero color.
     */
    private val paintLazy = lazy { Paint() }
    private val rectLazy = lazy { Rect() }
    private val paint: Paint by paintLazy
    private val rect: Rect by rectLazy

    private var insetLeft = 0
    private var insetTop = 0
    private var insetRight = 0
    private var insetBottom = 0

    var color = 0
        private set

    /**
     * Square variant with equal intrinsic width and height.
     */
    constructor(size: Int) : this(size, size)

    /**
     * Sets insets.
     *
     * @param left   左
     * @param top    上
     * @param right  右
     * @param bottom 下
     */
    fun setInsets(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        insetLeft = left
        insetTop = top
        insetRight = right
        insetBottom = bottom
    }

    /**
     * Sets color coor.
     *
     * @param color 颜色
     */
    fun setColor2(color: Int) {
        this.color = color
    }

    override fun draw(canvas: Canvas) {
        if (color != 0) {
            paint.color = color
            rect.set(bounds)
            // For example, bounds 0,0,100,50 with insets 10,5,10,5 draw the rect 10,5,90,45.
            rect.left += insetLeft
            rect.top += insetTop
            rect.right -= insetRight
            rect.bottom -= insetBottom
            canvas.drawRect(rect, paint)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // Reported as transparent whatever the color is.
        return PixelFormat.TRANSPARENT
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(cf: ColorFilter?) {}

    override fun getIntrinsicWidth(): Int {
        return width
    }

    override fun getIntrinsicHeight(): Int {
        return height
    }

}
