/*
 * Binds each StatusItem into a card row. Whether the item's state is STATE_WORKING decides between
 * showing a spinning icon and showing the title text. When the title is shown, the result flag
 * picks both its text and its colour.
 */
package app.ui.binding3

import android.graphics.Color
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding.items.AbstractCardBinding
import app.util.text.codec.core.TextDecoder
import app.widget.recycler.adapter.base.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.d.wa.StringDecoder
import com.shjdha.android.R

class StatusAdapter : BaseBindingAdapter<StatusItem, BaseDataBindingHolder<AbstractCardBinding>>(R.layout.qru) {

    override fun convert(holder: BaseDataBindingHolder<AbstractCardBinding>, item: StatusItem) {
        // Built lazily within each convert call, so each bind gets a fresh rotation: a full turn
        // around the view's centre every 1.5 s, at linear speed, repeating forever.
        val spinAnimation by lazy {
            RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 1500
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
            }
        }
        holder.dataBinding?.apply {
            // Only STATE_WORKING counts as running. STATE_LOADING, or any other value, takes the
            // branch that animates the icon.
            val running = item.state == StatusItem.STATE_WORKING
            subtitleText.text = item.title
            titleText.isVisible = running
            iconImage.isGone = running
            if (running) {
                spinAnimation.cancel()
            } else {
                iconImage.startAnimation(spinAnimation)
            }
            if (running) {
                titleText.text = if (item.result) {
                    StringDecoder.decode(byteArrayOf(), 61)
                } else {
                    TextDecoder.decode(byteArrayOf(), 108)
                }

                // Color.parseColor throws IllegalArgumentException if the decoded text is not a
                // recognised colour string.
                titleText.setTextColor(Color.parseColor(if (item.result) {
                    TextDecoder.decode(byteArrayOf(), 91)
                } else {
                    TextDecoder.decode(byteArrayOf(), 19)
                }))
            } else {
                titleText.text = TextDecoder.decode(byteArrayOf(), 224)
                titleText.setTextColor(Color.parseColor(TextDecoder.decode(byteArrayOf(), 226)))
            }
        }
    }
}
