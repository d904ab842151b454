/*
 * Shows an icon and a label through an inflated data-binding layout. Setters only store values;
 * each attach inflates and fills the layout and each detach unbinds it, so setter calls show only
 * on the next attach.
 */
package app.tabs.loader.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.binding.layout.ImageTextItemBinding
import com.shjdha.android.R

class LabeledIconView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ImageTextItemBinding

    private var icon: Drawable? = null
    private var text: CharSequence = ""
    @ColorRes
    private var textColorRes: Int = 0
    private var textSize: Float = 0f

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dht, this, true
        )

        // setTextColors needs to be called before attach, since the default 0 is not a resource
        // id.
        val textColors = ContextCompat.getColorStateList(context, textColorRes)

        binding.title.apply {
            setTextColor(textColors)

            // A size of 0 or less keeps the layout's own text size.
            if (this@LabeledIconView.textSize > 0) {
                setTextSize(this@LabeledIconView.textSize)
            }

            setText(this@LabeledIconView.text)
        }

        binding.image.setImageDrawable(icon)

        // Carries a selection state set before inflation onto the new layout root.
        binding.root.setSelected(isSelected)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    fun setImageResource(icon: Drawable) {
        this.icon = icon
    }

    fun setText(text: CharSequence) {
        this.text = text
    }

    fun setTextColors(@ColorRes textColorRes: Int) {
        this.textColorRes = textColorRes
    }

    fun setTextSize(textSize: Float) {
        this.textSize = textSize
    }
}
