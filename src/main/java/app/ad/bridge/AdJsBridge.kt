/*
 * Exposes onAdShow to page script in a WebView. The method logs the code it receives, then asks
 * LifecycleAdFacade whether canShow holds for a key. Depending on that answer, it calls hideAd or
 * showAd on the held fragment.
 */
package app.ad.bridge

import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import app.events.listener.DefaultEventHandler
import app.ads.lifecycle.LifecycleAdFacade
import app.core.common.service.log.Logger2
import app.media.request.model.LoadRequest
import app.common.util.SettingHolder
import app.text.codec.strings.impl.TextDecoder
import com.d.wa.StringDecoder

class AdJsBridge(private val fragment: Fragment) {

    @JavascriptInterface
    fun onAdShow(code: Int) {
        Logger2.info(
            SettingHolder.AD_CHANNEL,
            StringDecoder.decode(byteArrayOf(), 17),
            TextDecoder.decrypt2(byteArrayOf(), 93) + code
        )

        val ad = LifecycleAdFacade.instance
        // A true result leads to hideAd with a listener that drops its callbacks. A false result
        // leads to showAd with a plain DefaultEventHandler.
        if (ad.canShow(StringDecoder.decode(byteArrayOf(), 212))) {
            ad.hideAd(fragment, TextDecoder.decrypt2(byteArrayOf(), 39), NoOpAdListener())
        } else {
            ad.showAd(fragment, TextDecoder.decrypt2(byteArrayOf(), 215), DefaultEventHandler())
        }
    }

    // Ignores both callbacks.
    class NoOpAdListener : DefaultEventHandler() {
        override fun onPause(request: LoadRequest) {
        }

        override fun onCreate(request: LoadRequest) {
        }
    }
}
