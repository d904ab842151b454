/*
 * Inflates a layout into the activity's decor view as a hidden overlay and toggles its visibility.
 * A click on the overlay hides it while dismissOnClick is true.
 */
package app.databinding.state

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

open class BaseOverlay(
    activity: Activity,
    @LayoutRes layoutRes: Int,
    listener: InflatedListener? = null
) {
    var dismissOnClick: Boolean = true
    var rootView: View

    init {
        // The cast assumes the window's decor view is a FrameLayout; if it is not, it throws
        // ClassCastException.
        val decor = activity.window.decorView as FrameLayout
        // Passing decor with attachToRoot false gives the layout FrameLayout params; the view is
        // then attached explicitly by addView.
        rootView = LayoutInflater.from(activity).inflate(layoutRes, decor, false)
        rootView.visibility = View.GONE
        rootView.setOnClickListener {
            if (dismissOnClick) {
                hide()
            }
        }
        decor.addView(rootView)
        listener?.onInflated(rootView)
    }

    open fun show() {
        rootView.visibility = View.VISIBLE
    }

    /**
     * hide sets INVISIBLE while the initial state is GONE; both make isShowing false.
     */
    open fun hide() {
        rootView.visibility = View.INVISIBLE
    }

    fun isShowing(): Boolean = rootView.visibility == View.VISIBLE

    interface InflatedListener {
        fun onInflated(view: View)
    }
}
