/*
 * Meets the ObserverBridge contract without loading or showing anything. Each method logs the ad
 * id and then fires a fixed run of listener callbacks on the calling thread before it returns.
 * Every callback gets a new LoadRequest for that id. canShow returns true in every case, so the
 * facade never reports an ad as unavailable.
 */
package app.ads.lifecycle

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.events.listener.EventListener
import app.events.listener.ObserverBridge
import app.ads.sdk.api.model.key.Key
import app.ad.nativeview.AdNode
import app.media.request.model.LoadRequest
import app.security.strings.codec.impl.StringCipher
import app.util.log.Logger
import com.d.wa.StringDecoder

/** Default bridge: logs each call and reports the listener callbacks right away. */
class LifecycleAdReporter : ObserverBridge {
    /**
     * owner and key are not used. Both callbacks run during this call, so the caller's listener
     * must be ready before it calls preloadAd.
     */
    override fun preloadAd(owner: LifecycleOwner, adId: String, key: Key, listener: EventListener) {
        Logger.log(StringCipher.decode(byteArrayOf(), 156), StringCipher.decode(byteArrayOf(), 103) + adId)
        listener.onStart(LoadRequest(adId))
        listener.onCreate(LoadRequest(adId))
    }

    override fun canShow(adId: String): Boolean {
        Logger.log(StringDecoder.decode(byteArrayOf(), 171), StringDecoder.decode(byteArrayOf(), 96) + adId)
        return true
    }

    override fun loadAdWithCallback(owner: LifecycleOwner, adId: String, key: Key, adNode: AdNode?, listener: EventListener) {
        Logger.log(StringCipher.decode(byteArrayOf(), 16), StringDecoder.decode(byteArrayOf(), 92) + adId)
        listener.onStart(LoadRequest(adId))
        listener.onCreate(LoadRequest(adId))
    }

    /**
     * The four callbacks arrive in this fixed order, each with its own LoadRequest object.
     * Listeners should compare requests by id, not by object identity.
     */
    override fun showAd(owner: LifecycleOwner, adId: String, listener: EventListener) {
        Logger.log(StringCipher.decode(byteArrayOf(), 85), StringDecoder.decode(byteArrayOf(), 221) + adId)
        listener.onResume(LoadRequest(adId))
        listener.onInfo(LoadRequest(adId))
        listener.onMessage(LoadRequest(adId))
        listener.onStop(LoadRequest(adId))
    }

    /**
     * The whole start-to-destroy run happens in one call, so a listener sees both creation and
     * destruction for the id even when nothing was preloaded first.
     */
    override fun closeAd(owner: LifecycleOwner, adId: String, listener: EventListener) {
        Logger.log(StringCipher.decode(byteArrayOf(), 123), StringDecoder.decode(byteArrayOf(), 92) + adId)
        listener.onStart(LoadRequest(adId))
        listener.onCreate(LoadRequest(adId))
        listener.onConnect(LoadRequest(adId))
        listener.onDisconnect(LoadRequest(adId))
        listener.onPause(LoadRequest(adId))
        listener.onDestroy(LoadRequest(adId))
    }

    override fun logAll(context: Context, vararg args: String) {
        Logger.log(StringCipher.decode(byteArrayOf(), 171), StringDecoder.decode(byteArrayOf(), 193) + args)
    }

    companion object {
        private val TAG:String = StringDecoder.decode(byteArrayOf(), 188)

    }

    

 }
