/*
 * Checks which result TabHelper.createFragmentObservable gives for an ad slot of each type. A
 * decoded content type yields a ContentFragment while StatusMonitor's enabled state is false, and
 * an IllegalStateException once it is true. The earlier state value is restored in finally,
 * because that LiveData is shared with later tests. A second decoded type that goes through the
 * app's router ends in IllegalStateException, as does an unknown type.
 */
package app.tabs2

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.ads.config.AdConfig
import app.lifecycle.startup.BaseFragmentActivity
import app.session.state.StatusMonitor
import app.ui.media.ContentFragment
import app.util.common.text.codec.TextDecoder
import com.d.wa.StringDecoder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TabHelperTest {
    /**
     * Builds an AdSlot2 with the given type and the sdkCode "news", so the cases below differ only
     * in their type.
     */
    private fun slot(type: String) = AdConfig.AdSlot2().apply { this.type = type; sdkCode = "news" }

    @Test
    fun aContentSlotGivesItsNewsPageWhileTheSdkIsOff() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The cast succeeds only because enabledState returns a MutableLiveData; the test writes
        // to it directly to switch the SDK's state.
        val enabled = StatusMonitor.enabledState() as MutableLiveData<Boolean>
        val content = slot(StringDecoder.decode(byteArrayOf(), 145))
        val before = enabled.value
        try {
            enabled.value = false
            assertTrue(TabHelper.createFragmentObservable(activity, content).blockingFirst() is ContentFragment)
            enabled.value = true
            TabHelper.createFragmentObservable(activity, content).test().assertError(IllegalStateException::class.java)
        } finally {
            enabled.value = before
        }
    }

    @Test
    fun routedAndUnknownSlotsFailWithoutAFragmentService() {
        val activity = Robolectric.buildActivity(BaseFragmentActivity::class.java).setup().get()
        // Runs the work the activity's setup posted to the main looper before any slot is tried.
        shadowOf(Looper.getMainLooper()).idle()
        // the router has no fragment service registered, so the routed slot ends in an error, as does an unknown type
        TabHelper.createFragmentObservable(activity, slot(TextDecoder.decode(byteArrayOf(), 204))).test().assertError(IllegalStateException::class.java)
        TabHelper.createFragmentObservable(activity, slot("other")).test().assertError(IllegalStateException::class.java)
    }
}
