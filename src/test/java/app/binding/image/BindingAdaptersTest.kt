/*
 * Calls the image and visibility binding adapters directly on plain views. An empty url makes
 * loadCircleImage show the given placeholder. setAnimGone with true hides a view that has a
 * parent, and setGone with false shows it again.
 */
package app.binding.image

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingAdaptersTest {
    @Test
    fun anImageWithoutUrlShowsItsPlaceholderAndViewsHideOnlyWhenChanged() {
        val context = RuntimeEnvironment.getApplication()
        val image = ImageView(context)
        val placeholder = ColorDrawable(0xFF888888.toInt())
        loadCircleImage(image, "", true, placeholder)
        // assertSame requires the very placeholder instance, not just an equal drawable.
        assertSame(placeholder, image.drawable)

        val parent = FrameLayout(context)
        val child = View(context).also { parent.addView(it) }
        setAnimGone(child, true)
        // The view is already GONE when setAnimGone returns.
        assertEquals(View.GONE, child.visibility)
        setGone(child, false)
        assertEquals(View.VISIBLE, child.visibility)
    }
}
