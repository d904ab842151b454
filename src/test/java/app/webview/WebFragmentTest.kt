/*
 * Hosts WebFragment in a Robolectric AppCompatActivity and checks two paths. If a WebUrl was put
 * into ThreadCache under the key StringDecoder.decode returns before the fragment attaches, its
 * URL is loaded into the fragment's web view with JavaScript on. Without such an entry, the host
 * activity finishes.
 */
package app.webview

import androidx.appcompat.app.AppCompatActivity
import com.d.wa.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.spans.cache.ThreadCache

@RunWith(RobolectricTestRunner::class)
class WebFragmentTest {
    private fun open(): Pair<AppCompatActivity, WebFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = WebFragment()
        // commitNow runs the fragment transaction synchronously, so the assertions see the
        // fragment's set-up without idling the looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun loadsTheUrlHandedOverThroughTheCache() {
        ThreadCache.obtain().put(StringDecoder.decode(byteArrayOf(), 29), WebUrl().apply { url = "https://example.org/" })
        val (_, fragment) = open()
        assertEquals("https://example.org/", shadowOf(fragment.binding.tag).lastLoadedUrl)
        assertTrue(fragment.binding.tag.settings.javaScriptEnabled)
    }

    @Test
    fun closesWithoutAUrl() {
        assertTrue(open().first.isFinishing)
    }
}
