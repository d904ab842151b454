/*
 * Checks how WebViewModel.configureWebView sets up a WebView: scripts and DOM storage are turned
 * on, and the fourth argument picks the client's URL policy. Unfiltered, the client overrides a
 * market link and lets a string without a scheme load. Filtered, it lets an https address load and
 * overrides an intent link. The last test opens a file chooser and returns an OK result with no
 * data, which must reach the callback as null.
 */
package app.nav.launch

import android.app.Activity
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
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
class WebViewModelTest {
    /**
     * JUnit builds a new instance per test method, so each test gets a fresh view.
     */
    private val webView = WebView(RuntimeEnvironment.getApplication())

    @Test
    fun pageRunsScriptsAndLeavesOtherSchemesToTheSystem() {
        WebViewModel().configureWebView(webView, null, null, false)
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(webView.settings.domStorageEnabled)
        val client = shadowOf(webView).webViewClient
        // true means the client handles the URL itself instead of loading it in the view.
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=app"))
        assertFalse(client.shouldOverrideUrlLoading(webView, "no-scheme-path"))
    }

    @Test
    fun filteredPageLoadsOnlyWebUris() {
        WebViewModel().configureWebView(webView, null, null, true)
        val client = shadowOf(webView).webViewClient
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.com/a"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "intent://scan#Intent;end"))
    }

    @Test
    fun pickerResultWithoutDataGivesTheCallbackNothing() {
        val view = WebView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        val model = WebViewModel()
        model.configureWebView(view, null, null, false)
        val got = mutableListOf<Array<Uri>?>()
        // The chooser's callback is recorded so the result handling can be seen.
        shadowOf(view).webChromeClient!!.onShowFileChooser(view, ValueCallback { got.add(it) }, null)
        model.onActivityResult(36865, Activity.RESULT_OK, null)
        // Exactly one call, with a null array, is expected.
        assertEquals(listOf<Array<Uri>?>(null), got)
    }
}
