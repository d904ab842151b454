/*
 * Keeps one base size in pixels and sets the view's text to that base times the current level's
 * factor. While the view is attached, it observes FontScaleManager's level, which also delivers
 * the current level at once. setBaseTextSize reapplies the level after changing the base.
 */
package androidx.appcompat.widget.fontscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.lifecycle.Observer

/** Scales a TextView's base text size by the user's content font level (FontScaleManager) while attached. */
class FontScaleWidgetManager(
    private val view: TextView, context: Context, attrs: AttributeSet?, defStyleAttr: Int
) {
    /**
     * Set from the view's size at construction, so a text size given in XML becomes the base.
     */
    private var baseSizePx: Float = view.textSize
    private val observer = Observer<Int> { apply(it) }

    fun onAttachedToWindow() {
        FontScaleManager.getInstance().fontScaleLiveData.observeForever(observer)
    }

    fun onDetachedFromWindow() {
        FontScaleManager.getInstance().fontScaleLiveData.removeObserver(observer)
    }

    fun setBaseTextSize(size: Float) {
        setBaseTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setBaseTextSize(unit: Int, size: Float) {
        baseSizePx = TypedValue.applyDimension(unit, size, view.resources.displayMetrics)
        apply(FontScaleManager.getInstance().fontLevel)
    }

    private fun apply(level: Int) {
        // Scales the stored base rather than the view's current size, so repeated calls never
        // compound; for example, 20px at level 2 gives 28px.
        val scale = when (level) {
            1 -> 1.2f
            2 -> 1.4f
            else -> 1f
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSizePx * scale)
    }
}
