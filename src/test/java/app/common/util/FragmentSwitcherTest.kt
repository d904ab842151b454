/*
 * Checks that FragmentSwitcher.showFragment passes its enter animation on to the fragment it
 * shows. A probe fragment records the animation id that the fragment framework asks it to create.
 */
package app.common.util

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FragmentSwitcherTest {
    class Probe : Fragment() {
        var anim = 0
        /**
         * Gives the fragment a plain view to place in the content container.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) = View(inflater.context)
        /**
         * Keeps the requested id and returns null, so the framework goes on to load nextAnim
         * itself.
         */
        override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
            anim = nextAnim
            return null
        }
    }

    @Test
    fun theGivenEnterAnimationPlaysForTheShownFragment() {
        // The theme is set before setup because AppCompatActivity needs an AppCompat theme when it
        // builds its window.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        val fragment = Probe()
        FragmentSwitcher.showFragment(activity.supportFragmentManager, fragment, android.R.id.content, "",
            android.R.anim.fade_in, android.R.anim.fade_out)
        // Draining the main looper runs the pending transaction, which is when the enter animation
        // is requested.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(android.R.anim.fade_in, fragment.anim)
    }
}
