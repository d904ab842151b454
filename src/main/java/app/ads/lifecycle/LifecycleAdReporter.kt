package app.ads.lifecycle

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.events.listener.EventListener
import app.events.listener.ObserverBridge
import app.ads.sdk.api.model.key.Key
import app.ad.nativeview.AdNode
import app.media.request.model.LoadRequest
import app.security.strings.codec.impl.StringCipher
import app.util.log.core.output.console.Logger
import com.d.wa.StringDecoder

/** Default bridge: logs each call and reports the listener callbacks right away. */
class LifecycleAdReporter : ObserverBridge {
    override fun preloadAd(owner: LifecycleOwner, adId: String, key: Key, listener: EventListener) {
        Logger.log(StringCipher.decode(byteArrayOf(), 156), StringCipher.decode(byteArrayOf(), 103) + adId)
        listener.onLoadStart(LoadRequest(adId))
        listener.onLoadSuccess(LoadRequest(adId))
    }

    override fun canShow(adId: String): Boolean {
        Logger.log(StringDecoder.decode(byteArrayOf(), 171), StringDecoder.decode(byteArrayOf(), 96) + adId)
        return true
    }

    override fun loadAdWithCallback(owner: LifecycleOwner, adId: String, key: Key, adNode: AdNode?, listener: EventListener) {
        Logger.log(StringCipher.decode(byteArrayOf(), 16), StringDecoder.decode(byteArrayOf(), 92) + adId)
        listener.onLoadStart(LoadRequest(adId))
        listener.onLoadSuccess(LoadRequest(adId))
    }

    override fun showAd(owner: LifecycleOwner, adId: String, listener: EventListener) {
        Logger.log(StringCipher.decode(byteArrayOf(), 85), StringDecoder.decode(byteArrayOf(), 221) + adId)
        listener.onShowStart(LoadRequest(adId))
        listener.onShown(LoadRequest(adId))
        listener.onClicked(LoadRequest(adId))
        listener.onClosed(LoadRequest(adId))
    }

    override fun closeAd(owner: LifecycleOwner, adId: String, listener: EventListener) {
        Logger.log(StringCipher.decode(byteArrayOf(), 123), StringDecoder.decode(byteArrayOf(), 92) + adId)
        listener.onLoadStart(LoadRequest(adId))
        listener.onLoadSuccess(LoadRequest(adId))
        listener.onDisplayed(LoadRequest(adId))
        listener.onCompleted(LoadRequest(adId))
        listener.onDismissed(LoadRequest(adId))
        listener.onFinished(LoadRequest(adId))
    }

    override fun logAll(context: Context, vararg args: String) {
        Logger.log(StringCipher.decode(byteArrayOf(), 171), StringDecoder.decode(byteArrayOf(), 193) + args)
    }

    companion object {
        private val TAG:String = StringDecoder.decode(byteArrayOf(), 188)

    }

    

 }
