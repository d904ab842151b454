package com.galdelia.content

import android.content.Intent
import android.net.Uri
import app.text.replace.ReplacementMap
import com.core.base.common.arch.store.AdJsonFetcher
import com.d.wa.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouterActivityTest {
    /**
     * Both tests read the store under this one key, built by the same decoder call.
     */
    private val flag = StringDecoder.decode(byteArrayOf(), 205)

    private fun open(path: String) = Robolectric.buildActivity(
        RouterActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("app://open$path"))
    ).setup().get()

    @Test
    fun aLinkWithoutReplacementGoesNowhere() {
        open("/unknown")
        assertNull(AdJsonFetcher.getLazyInstance()[flag])
    }

    @Test
    fun aReplacedLinkIsMarkedHandledAndCloses() {
        ReplacementMap.instance.addEntry("promo", "/app/target")
        assertTrue(open("/promo").isFinishing)
        assertEquals(true, AdJsonFetcher.getLazyInstance()[flag])
    }
}
