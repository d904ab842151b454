/*
 * Checks what ViewBindingFragment shows for a category it cannot serve. A test subclass fixes the
 * category name, and show adds it to a fresh activity and runs pending main-thread work. The first
 * category shows a reason in the title, hides the loading and header views, shows the placeholder
 * and adds no child fragment. "news" shows the missing-slot label.
 */
package app.settings.viewmodel

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.crypt.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewBindingFragmentTest {
    class NewsCategory(private val name: String) : ViewBindingFragment() {
        /**
         * A no-argument constructor lets the fragment manager recreate the fragment; that copy
         * gets an empty name.
         */
        constructor() : this("")
        override fun getCategoryName() = name
    }

    private fun show(category: String): NewsCategory {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NewsCategory(category)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    @Test
    fun aCategoryTheContentSdkCannotServeShowsWhyInsteadOfAPage() {
        val host = show(StringDecoder.decrypt2(byteArrayOf(), 39))
        assertEquals(com.d.wa.StringDecoder.decrypt(byteArrayOf(), 35), host.binding.titleView.text.toString())
        assertEquals(View.GONE, host.binding.loadingView.visibility)
        assertEquals(View.VISIBLE, host.binding.placeholderView.visibility)
        assertEquals(View.GONE, host.binding.headerView.visibility)
        // No child fragment means no content page was created.
        assertEquals(0, host.childFragmentManager.fragments.size)
    }

    @Test
    fun aCategoryWithoutAConfigSlotShowsItsMissingLabel() {
        val host = show("news")
        assertEquals(StringDecoder.decrypt2(byteArrayOf(), 20), host.binding.titleView.text.toString())
    }
}
