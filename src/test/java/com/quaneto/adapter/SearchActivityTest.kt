/*
 * Submitting a query in SearchActivity opens nothing while the content SDK has not started. After
 * DPSdk.start, it opens WebViewActivity with a search URL built from the keyword and finishes
 * itself.
 */
package com.quaneto.adapter

import com.bytedance.sdk.dp.DPSdk
import com.d.wa.StringDecoder
import com.webapp.browser.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @After
    fun leave() = DPSdk::class.java.getDeclaredField("started").run { isAccessible = true; setBoolean(null, false) }

    @Test
    fun submittingAQueryOpensTheBrowserOnTheContentSdksSearchPageOnceItStarted() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        activity.binding.inputEdit.setText("weather")
        activity.binding.submitView.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)

        DPSdk.start(null)
        activity.binding.submitView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        // The URL extra is expected to carry the typed query as the keyword parameter, here
        // "weather".
        assertEquals("http://127.0.0.1/search?keyword=weather", next.getStringExtra(StringDecoder.decode(byteArrayOf(), 255)))
        assertTrue(activity.isFinishing)
    }
}
