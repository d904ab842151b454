/*
 * Adds a host fragment to an activity and checks that the data-bound view inflated for it has a
 * frame layout.
 */
package app.binding.main2

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.main.frame.FrameLayoutBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HostFragmentTest {
    @Test
    fun showsItsFrameEvenWhenTheRegistryHasNoPageForItsKey() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // getBinding finds the binding attached to the fragment's root view, which must exist
        // before its frame layout is read.
        assertNotNull(DataBindingUtil.getBinding<FrameLayoutBinding>(fragment.requireView())!!.frameLayout)
    }
}
