/*
 * Shows a text message in an overlay with an animated icon. While suppressed, showMessage and hide
 * do nothing.
 */
package app.ui.announce

import android.app.Activity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import app.databinding.state.BaseOverlay
import com.shjdha.android.R

class AnnouncementView(activity: Activity) : BaseOverlay(activity, R.layout.u4b) {
    /**
     * The !! makes construction throw if the layout lacks either view.
     */
    private val messageView: TextView = rootView.findViewById<TextView>(R.id.g7v)!!
    private val iconView: ImageView = rootView.findViewById<ImageView>(R.id.lzo)!!
    private val showAnimation: Animation = AnimationUtils.loadAnimation(activity, R.anim.vp6)
    private var suppressed: Boolean = false

    /**
     * While suppressed, this returns early, so a visible overlay stays shown, even when
     * BaseOverlay's click handler calls hide.
     */
    override fun hide() {
        if (suppressed) return
        iconView.clearAnimation()
        super.hide()
    }

    fun showMessage(content: String?) {
        if (suppressed) return
        // Null or empty content is ignored. The animation starts only when the overlay goes from
        // hidden to visible, so repeat calls just replace the text.
        if (!content.isNullOrEmpty()) {
            if (!isShowing()) {
                iconView.startAnimation(showAnimation)
                super.show()
            }
            messageView.text = (content)
        }
    }

    /**
     * Unlike showMessage, this ignores suppression and never makes the overlay visible.
     */
    fun update(content: String) {
        if (isShowing()) {
            messageView.text = (content)
        }
    }

    fun setSuppressed(suppressed: Boolean) {
        this.suppressed = suppressed
    }

    fun isSuppressed(): Boolean = suppressed
}
