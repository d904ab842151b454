/*
 * Supplies a single linear fade of the view's alpha from startAlpha up to 1 over 300 ms, returned
 * in an array for the caller to run.
 */
package app.ui.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeAnimator @JvmOverloads constructor(
    val startAlpha: Float = 0f
) : AnimatorProvider {

    override fun createAnimators(view: View): Array<out Animator> {
        val fadeIn = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        }

        return arrayOf(fadeIn)
    }
}
