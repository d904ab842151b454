/*
 * A TextView that resizes its text with the font scale through a FontScaleWidgetManager, which it
 * attaches and detaches together with the view, and that shows its text bold while selected.
 */
package app.ui.text

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.fontscale.FontScaleWidgetManager

class ScalableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0): AppCompatTextView(context, attrs, defStyleAttr) {

    private val fontScaleManager = FontScaleWidgetManager(this, context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The layout editor preview skips the manager, so the font scale is only followed at
        // runtime.
        if (!isInEditMode) {
            fontScaleManager.onAttachedToWindow()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            fontScaleManager.onDetachedFromWindow()
        }
    }

    /** 设置当接受字体缩放时根据字体设置的初始大小。  */
    fun setBaseTextSize(size: Float) {
        fontScaleManager.setBaseTextSize(size)
    }

    /** 按指定单位设置初始文字大小。  */
    fun setBaseTextSize(unit: Int, size: Float) {
        fontScaleManager.setBaseTextSize(unit, size)
    }

    /** 如果当前item选中，文字样式加黑。  */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            // Passing BOLD makes the platform fake bold when the current typeface lacks a bold
            // face.
            setTypeface(typeface, Typeface.BOLD)
        } else {
            // Typeface.create with NORMAL gets the non-bold form, so deselecting undoes the bold
            // set above.
            setTypeface(Typeface.create(typeface, Typeface.NORMAL), Typeface.NORMAL)
        }
    }
}
