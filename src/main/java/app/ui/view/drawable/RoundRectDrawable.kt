/*
 * Draws a filled rectangle with optional stroke, rounded when the radius exceeds 1, and swaps in
 * pressed colors while the pressed state holds. Most color and radius setters invalidate only on
 * an actual change; pressed colors invalidate only while pressed. onBoundsChange copies the bounds
 * into boundsF, which the rounded drawing and outline use, and for fully rounded mode it derives
 * the radius from the height. onStateChange tracks pressing only when a pressed fill color is set.
 * The companion factories pass no context, so they start from the raw 5 radius.
 */
package app.ui.view.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.StateSet
import androidx.annotation.RequiresApi
import lib.util.display.DisplayUtils

/**
 * A Color Drawable that is rounded rectangle.
 *
 */
class RoundRectDrawable(context: Context?, fillColor: Int): Drawable() {

    /**
     * Gets fill coor.
     *
     */
    var fillColor: Int = fillColor
        set(newFillColor) {
            if (newFillColor != field) {
                field = newFillColor
                invalidateSelf()
            }
        }

    /**
     * 圆角幅度
     *
     * Gets corner radius.
     *
     */
    var cornerRadius: Float = if (context != null) {
        // Without a context, the radius falls back to a raw 5 pixels.
        DisplayUtils.dpToPx(context, 2)
    } else {
        5.0f
    }
        set(newCornerRadius) {
            if (newCornerRadius != field) {
                field = newCornerRadius
                invalidateSelf()
            }
        }

    /**
     * Gets stroke width.
     *
     */
    var strokeWidth = 1.0f

    var strokeColor = 0
        set(newColor) {
            if (newColor != field) {
                field = newColor
                invalidateSelf()
            }
        }

    /**
     * This color is used only while pressed, and pressed changes only when pressedFillColor is
     * nonzero, so a pressed stroke also needs a pressed fill.
     */
    var pressedStrokeColor = 0
        set(newColor) {
            if (field != newColor) {
                field = newColor
                if (pressed) {
                    invalidateSelf()
                }
            }
        }

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Sets pressed fill coor.
     */
    var pressedFillColor = 0
        set(newColor) {
            if (field != newColor) {
                field = newColor
                if (pressed) {
                    invalidateSelf()
                }
            }
        }

    private var pressed = false

    private val pressedStateSet = intArrayOf(android.R.attr.state_pressed)
    /**
     * Float copy of the bounds, refreshed only in onBoundsChange; rounded fills, strokes and
     * outlines read it.
     */
    private val boundsF = RectF()
    private val paddingRect = Rect()
    private val intrinsicSize = Point()
    var isFullyRounded = false
        private set

    init {
        paint.style = Paint.Style.FILL
    }

    /**
     * Sets intrinsic size.
     *
     * @param width  宽
     * @param height 高
     */
    fun setIntrinsicSize(
        width: Int,
        height: Int
    ) {
        // Index syntax calls Point.set, storing x = width and y = height.
        intrinsicSize[width] = height
        invalidateSelf()
    }

    /**
     * Sets padding rect.
     *
     * @param left   左
     * @param top    上
     * @param right  右
     * @param bottom 下
     */
    fun setPaddingRect(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // Index syntax calls Rect.set(left, top, right, bottom).
        paddingRect[left, top, right] = bottom
        invalidateSelf()
    }

    fun setIsFullyRounded(isFullyRounded: Boolean) {
        // Only the flag changes here; the radius follows at the next bounds change.
        this.isFullyRounded = isFullyRounded
    }

    override fun draw(canvas: Canvas) {
        // A pressed color wins only when it is nonzero; 0 falls back to the normal color.
        paint.color = if (pressed && pressedFillColor != 0) pressedFillColor else fillColor
        val strokeColor = if (pressed && pressedStrokeColor != 0) pressedStrokeColor else strokeColor
        // With both fill and stroke at 0, nothing is drawn.
        if (paint.color == 0 && strokeColor == 0) {
            return
        }

        val cornerRadius = cornerRadius
        // A radius of 1 or less draws a plain rect from the integer bounds.
        if (cornerRadius > 1f) {
            canvas.drawRoundRect(boundsF, cornerRadius, cornerRadius, paint)
        } else {
            canvas.drawRect(bounds, paint)
        }
        if (strokeColor != 0) {
            // Saves the style and restores it afterwards so the shared paint keeps FILL; the color
            // is reassigned at the top of every draw.
            val style = paint.style
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = strokeColor
            if (cornerRadius > 1f) {
                canvas.drawRoundRect(boundsF, cornerRadius, cornerRadius, paint)
            } else {
                canvas.drawRect(bounds, paint)
            }
            paint.style = style
        }
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(cf: ColorFilter?) {}

    override fun getIntrinsicWidth(): Int {
        // Unset or non-positive sizes fall back to 35: setIntrinsicSize(0, 20) reports width 35
        // and height 20.
        return if (intrinsicSize.x <= 0) {
            35
        } else {
            intrinsicSize.x
        }
    }

    override fun getIntrinsicHeight(): Int {
        return if (intrinsicSize.y <= 0) {
            35
        } else {
            intrinsicSize.y
        }
    }

    @RequiresApi(21)
    override fun getOutline(outline: Outline) {
        val cornerRadius = cornerRadius
        // Mirrors draw: a rounded outline only when the radius exceeds 1.
        if (cornerRadius > 1f) {
            outline.setRoundRect(
                boundsF.left.toInt(),
                boundsF.top.toInt(),
                boundsF.right.toInt(),
                boundsF.bottom.toInt(),
                cornerRadius
            )
        } else {
            outline.setRect(bounds)
        }
        outline.alpha = 1f
    }


    override fun getPadding(padding: Rect): Boolean {
        // Any nonzero side reports this padding; otherwise the base behavior applies.
        if (paddingRect.left != 0 || paddingRect.top != 0
            || paddingRect.right != 0 || paddingRect.bottom != 0
        ) {
            padding.set(paddingRect)
            return true
        }
        return super.getPadding(padding)
    }

    override fun isStateful(): Boolean {
        // Stateful only when a pressed fill color exists, which matches onStateChange.
        return if (pressedFillColor != 0) true else super.isStateful
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        boundsF.set(bounds)
        if (isFullyRounded) {
            // Half the height makes the ends semicircles: a height of 40 gives radius 20. The
            // setter also invalidates when this changes the value.
            cornerRadius = boundsF.height() / 2
        }
    }

    override fun onStateChange(state: IntArray): Boolean {
        // Without a pressed fill color, pressed is never updated and no redraw is requested.
        if (pressedFillColor == 0) {
            return false
        }

        val wasPressed = pressed
        pressed = StateSet.stateSetMatches(pressedStateSet, state)
        // Returns true when pressed flips, so the drawable is redrawn with the other colors.
        return if (wasPressed != pressed) {
            true
        } else super.onStateChange(state)
    }

    companion object {
        @JvmStatic
        fun ofCornerRadius(cornerRadius: Float): RoundRectDrawable {
            // A fill of 0 draws nothing until a fill or stroke color is set.
            val drawable = RoundRectDrawable(null, 0)
            drawable.cornerRadius = cornerRadius
            return drawable
        }

        @JvmStatic
        fun ofFullyRounded(fillColor: Int): RoundRectDrawable {
            // The radius stays at 5 until the first bounds change sets it to half the height.
            val drawable = RoundRectDrawable(null, fillColor)
            drawable.setIsFullyRounded(true)
            return drawable
        }

        @JvmStatic
        fun ofColorAndRadius(color: Int, cornerRadius: Float): RoundRectDrawable {
            val drawable = RoundRectDrawable(null, color)
            drawable.cornerRadius = cornerRadius
            return drawable
        }
    }
}
