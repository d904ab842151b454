/*
 * Robolectric test of AdJsBridge.onAdShow deciding between closing and showing a scene ad through
 * LifecycleAdFacade. A dynamic proxy logs each call and answers canShow with a fixed flag, and the
 * facade's default reporter is put back after the test.
 */
package app.ad.bridge

import androidx.fragment.app.Fragment
import app.ads.lifecycle.LifecycleAdFacade
import app.ads.lifecycle.LifecycleAdReporter
import app.events.listener.ObserverBridge
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdJsBridgeTest {

    /**
     * Every call on the proxy is logged by method name; canShow returns the given flag, and every
     * other method returns null.
     */
    private fun bridgeAnswering(canShow: Boolean, calls: MutableList<String>) =
        Proxy.newProxyInstance(ObserverBridge::class.java.classLoader, arrayOf(ObserverBridge::class.java)) { _, method, _ ->
            calls.add(method.name)
            if (method.name == "canShow") canShow else null
        } as ObserverBridge

    /**
     * Puts back a real reporter so the proxy doesn't leak into other tests.
     */
    @After
    fun restore() = LifecycleAdFacade.instance.setDelegate(LifecycleAdReporter())

    @Test
    fun pageCallbackClosesAShowableSceneAdAndShowsOtherwise() {
        val calls = mutableListOf<String>()
        val bridge = AdJsBridge(Fragment())

        LifecycleAdFacade.instance.setDelegate(bridgeAnswering(true, calls))
        bridge.onAdShow(1)
        LifecycleAdFacade.instance.setDelegate(bridgeAnswering(false, calls))
        bridge.onAdShow(2)

        // When canShow is true the bridge closes the ad, and when it is false it shows it.
        assertEquals(listOf("canShow", "closeAd", "canShow", "showAd"), calls)
    }
}
