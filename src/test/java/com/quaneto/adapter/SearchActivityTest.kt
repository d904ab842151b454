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
    fun submittingAQueryOpensTheBrowserOnceTheContentSdkStarted() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        activity.binding.inputEdit.setText("weather")
        activity.binding.submitView.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)

        DPSdk.start(null)
        activity.binding.submitView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra(StringDecoder.decode(byteArrayOf(), 255))!!.endsWith("weather"))
        assertTrue(activity.isFinishing)
    }
}
