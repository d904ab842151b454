/*
 * Checks AnnouncementView and ToastUtil. An empty message does not show the view, while a
 * non-empty one does. update rewrites the text, and hide leaves the view showing while it is
 * suppressed. showCustomToast makes the latest toast's view a TextView holding the given text.
 */
package app.ui.announce

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.toast.ToastUtil
import com.shjdha.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AnnouncementViewTest {
    @Test
    fun showsMessagesUnlessSuppressedAndToastsText() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = AnnouncementView(activity)
        view.showMessage("")
        assertFalse(view.isShowing())
        view.showMessage("news")
        assertTrue(view.isShowing())
        view.update("later")
        // R.id.g7v is the TextView in the announcement layout that update writes into.
        assertEquals("later", view.rootView.findViewById<TextView>(R.id.g7v)!!.text.toString())
        view.setSuppressed(true)
        view.hide()
        assertTrue(view.isShowing())

        ToastUtil.showCustomToast(activity, "done")
        assertEquals("done", (ShadowToast.getLatestToast().view as TextView).text.toString())
    }
}
