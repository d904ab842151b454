/*
 * Fills the scheduler's shared item list with three words, builds and inflates the home widget's
 * remote views, then checks that the two word slots show two different words from that list.
 */
package com.app.widget2

import android.widget.FrameLayout
import android.widget.TextView
import app.hotnews.model.HotItem
import app.widget.refresh.RefreshScheduler
import com.shjdha.android.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeWidgetProviderTest {
    @Test
    fun widgetViewsShowTwoDifferentWordsOfTheSharedList() {
        val app = RuntimeEnvironment.getApplication()
        RefreshScheduler.updateItems(listOf("sun", "rain", "snow").map { w -> HotItem().apply { hotWord = w } })
        // buildRemoteViews is a suspend function, so runBlocking calls it, and apply inflates the
        // RemoteViews into a view tree that can be read.
        val view = runBlocking { RefreshScheduler().buildRemoteViews(app) }.apply(app, FrameLayout(app))
        val words = setOf(view.findViewById<TextView>(R.id.hhx)!!.text.toString(), view.findViewById<TextView>(R.id.irw)!!.text.toString())
        assertEquals(2, words.size)
        assertEquals(true, setOf("sun", "rain", "snow").containsAll(words))
    }
}
