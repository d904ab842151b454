/*
 * Checks the order in which LifecycleAdFacade calls an EventListener when it shows and hides a
 * "scene" ad. A dynamic Proxy implements the interface, records each method name and returns null
 * for every call.
 */
package app.ads.lifecycle

import androidx.appcompat.app.AppCompatActivity
import app.events.listener.EventListener
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifecycleAdFacadeTest {

    @Test
    fun sceneAdsGoThroughTheDefaultBridge() {
        val calls = mutableListOf<String>()
        val listener = Proxy.newProxyInstance(EventListener::class.java.classLoader, arrayOf(EventListener::class.java)) { _, method, _ ->
            calls.add(method.name)
            null
        } as EventListener
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val facade = LifecycleAdFacade.getInstance()

        assertTrue(facade.canShow("scene"))
        facade.showAd(activity, "scene", listener)
        // showAd makes four calls in this order; the list is then cleared so hideAd's six calls
        // are checked on their own.
        assertEquals(listOf("onResume", "onInfo", "onMessage", "onStop"), calls)
        calls.clear()
        facade.hideAd(activity, "scene", listener)
        assertEquals(listOf("onStart", "onCreate", "onConnect", "onDisconnect", "onPause", "onDestroy"), calls)
    }
}
