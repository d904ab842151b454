/*
 * Scales its first child from a fixed design size to the width it is given, keeping the design's
 * aspect ratio. setChild records the design size and mode. When the mode is 4 and both sizes are
 * positive, onMeasure takes the width from the spec, derives the scale and the height, and
 * measures the child at exactly its design size. onLayout then centers the child at that size and
 * applies the scale. In every other case the normal FrameLayout measure and layout run.
 */
package app.ui.ratio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.d.wa.StringDecoder

class RatioFrameLayout : FrameLayout {

    companion object {
        @JvmField
        val TAG_KEY = StringDecoder.decode(byteArrayOf(), 112)
    }

    /**
     * Written by measureChild and read by layoutChild, so a measure pass must come before layout;
     * setChild resets it to 1.
     */
    private var scale = 1f
    private var designWidth: Int = 0
    private var designHeight: Int = 0
    private var scaleMode: Int = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Lays the child out at its design size, centered on the available area;
    // the scale computed in measureChild shrinks or grows it to fit.
    private fun layoutChild(left: Int, top: Int, right: Int, bottom: Int) {
        getChildAt(0)?.also { view ->
            val width = right - left
            val height = bottom - top
            val parentWidth = width - paddingStart - paddingEnd
            val parentHeight = height - paddingTop - paddingBottom
            // Example: a 360x640 design in a 1080x1920 box with no padding gives dw = -360, so the
            // child spans 360 to 720. Scaling by 3 about the view's default center pivot then
            // fills 0 to 1080.
            val dw = (designWidth - parentWidth) / 2
            val dh = (designHeight - parentHeight) / 2
            val l = -dw + paddingStart
            val r = width + dw - paddingEnd
            val t = -dh + paddingTop
            val b = height + dh - paddingBottom
            view.scaleX = scale
            view.scaleY = scale
            view.layout(l, t, r, b)
        }
    }

    private fun measureChild(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        getChildAt(0)?.also { child ->
            val sw = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            val cw = sw - paddingStart - paddingEnd
            // Example: 1080 px of width with no padding and a 360 design width gives scale 3, so a
            // 640 design height measures 1920 px.
            scale = cw.toFloat() / designWidth
            val sh = (designHeight * scale).toInt() + paddingTop + paddingBottom
            setMeasuredDimension(sw, sh)
            val childWidthSpec = MeasureSpec.makeMeasureSpec(designWidth, MeasureSpec.EXACTLY)
            val childHeightSpec = MeasureSpec.makeMeasureSpec(designHeight, MeasureSpec.EXACTLY)
            child.measure(childWidthSpec, childHeightSpec)
        }
    }

    private fun shouldScale(): Boolean {
        // Mode 4 is the only value that enables scaling, and the positive sizes keep the scale
        // division in measureChild away from zero.
        return scaleMode == 4 && designWidth > 0 && designHeight > 0
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (shouldScale()) {
            layoutChild(left, top, right, bottom)
        } else {
            super.onLayout(changed, left, top, right, bottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (shouldScale()) {
            measureChild(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setChild(child: View, designWidth: Int, designHeight: Int, scaleMode: Int) {
        this.designWidth = designWidth
        this.designHeight = designHeight
        this.scaleMode = scaleMode
        this.scale = 1f
        addView(child)
    }
}
