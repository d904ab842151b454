/*
 * Robolectric test of NativeAdViewW77 binding a FeedCard into its template and handing the views
 * for registration. createView fills the title, action text and media container and sets the logo
 * and mark visibility. registerView then passes the clickable views to the card's
 * childrenProvider.
 */
package app.ad.nativeview2

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.core2.BiValueConsumer
import app.feed.cards.model.FeedCard
import com.shjdha.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NativeAdViewW77Test {

    @Test
    fun bindsCardIntoTemplateAndHandsViewsToRegistration() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        val media = View(context)
        // The card carries title "Title", description "Desc", action "Go", the media view and a 2
        // by 2 bitmap.
        val card = FeedCard("p", "Title", "Desc", media, 1, null, "Go", "", Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))
        var registered: List<View>? = null
        // Captures the list of views handed over during registration.
        card.childrenProvider = object : BiValueConsumer<ViewGroup, List<View>> {
            override fun accept(t: ViewGroup, u: List<View>) { registered = u }
        }
        val adView = NativeAdViewW77()
        val root = adView.createView(context, parent, card)
        assertEquals("Title", root.findViewById<TextView>(R.id.a1_ad_title)!!.text.toString())
        assertEquals("Go", root.findViewById<TextView>(R.id.a1_ad_action)!!.text.toString())
        // The card's media view is moved into the template's media container.
        assertSame(root.findViewById<ViewGroup>(R.id.a1_ad_media), media.parent)
        // With these card values the logo is shown and the mark is hidden.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.a1_ad_logo)!!.visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.a1_ad_mark)!!.visibility)
        adView.registerView(context, parent, card)
        // Registration hands over five views.
        assertEquals(5, registered!!.size)
    }
}
