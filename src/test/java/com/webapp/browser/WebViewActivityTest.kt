/*
 * Builds the browser WebViewActivity from intents whose title and URL extras use the keys from
 * StringDecoder.decode with key 14 and TextDecoder.decode with key 202. Results are read through
 * the activity's view binding. The first test expects the title to be shown and the URL to be
 * loaded, and expects an activity started without extras to finish itself. The second pins the
 * WebView's mixed-content mode.
 */
package com.webapp.browser

import android.content.Intent
import android.webkit.WebSettings
import app.guard.strings.codec.impl.TextDecoder
import com.d.wa.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    @Test
    fun opensTheGivenPageUnderItsTitleAndClosesWithoutAUrl() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra(StringDecoder.decode(byteArrayOf(), 14), "News")
            .putExtra(TextDecoder.decode(byteArrayOf(), 202), "https://example.com/")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("News", activity.binding.titleView.text.toString())
        assertEquals("https://example.com/", shadowOf(activity.binding.webView).lastLoadedUrl)
        assertFalse(activity.isFinishing)

        // A bare intent with no URL extra: the activity must already be finishing once setup
        // returns.
        assertTrue(Robolectric.buildActivity(WebViewActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun securePagesLoadNoPlainHttpScripts() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra(TextDecoder.decode(byteArrayOf(), 202), "https://example.com/")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // Compatibility mode lets the WebView load some insecure subresources on an HTTPS page and
        // block others; the assert pins this exact mode rather than the strict one.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, activity.binding.webView.settings.mixedContentMode)
    }
}
