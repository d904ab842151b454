/*
 * A view whose height follows the top system window inset. The first inset dispatch with a
 * positive top value is recorded. Measurement then reports the spec width and that top value as
 * height, and a layout pass is requested when the two differ.
 */
package com.galdelia.bridge

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.logging.AppLogger
import app.strings.StringCipher
import com.d.wa.StringDecoder

class WindowInsetsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    companion object {
        @JvmField
        val texttag = StringCipher.decode(byteArrayOf(), 164)
    }

    /**
     * Stays all zero until insets with a positive top arrive, so the view measures zero high until
     * then.
     */
    private val insetsRect = Rect()

    private inline fun resolveMeasure(
        measureSpec: Int,
        measure: (measureSpe: Int, size: Int) -> Int
    ): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        return measure(specMode, specSize)
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Only top is tested: dispatches with top 0 keep overwriting the rect, but once top is,
        // say, 48, later changes are ignored.
        if (insetsRect.top > 0) { // 已记录过insets时不再处理
            return insets
        }
        insetsRect.left = insets.systemWindowInsetLeft
        insetsRect.top = insets.systemWindowInsetTop
        insetsRect.right = insets.systemWindowInsetRight
        insetsRect.bottom = insets.systemWindowInsetBottom
        AppLogger.log(
            StringCipher.decode(byteArrayOf(), 160) + insetsRect +
                StringCipher.decode(byteArrayOf(), 239) + hashCode() +
                StringDecoder.decode(byteArrayOf(), 153) + insets.isConsumed
        )

        // Example: measuredHeight 0 and top inset 48 trigger a layout so onMeasure can report 48.
        if (insetsRect.top != measuredHeight) {
            requestLayout()
        }
        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveMeasure(widthMeasureSpec) { _: Int, size: Int -> size }
        // Height ignores mode and size and is always the recorded top inset.
        val height = resolveMeasure(widthMeasureSpec) { _: Int, _: Int -> insetsRect.top }
        setMeasuredDimension(width, height)
    }
}
