/*
 * Turns load callbacks from the ad hub into AdEvent messages for one target, logging each one
 * under a tag built from the target's name. Construction sets the host timeout from the client
 * config's default for that target. onLoaded then emits the start events and starts the timer, and
 * onDelayElapsed emits them again when the delay runs out. A shown request may also be registered
 * as a slot under the target's value.
 */
package app.session.handler

import app.ad.config.AdConfig
import app.ad.view2.AdEvent
import app.ad.view2.AdSlot2
import app.analytics.ClientConfig
import app.log.log
import app.media.request.model.NamedValue
import app.rule.registry.AdHost as RuleRegistry
import app.sync.tasks.NetworkHelper
import app.util.text.codec.strings.StringCodec
import ad.bridge.AdHub
import ad.bridge.AdRequest
import ad.bridge.Payload
import com.d.wa.StringDecoder

open class ChannelHandler(private val target: NamedValue) : AdHost(), AdHub.LoadListener {

    private val tag = StringCodec.decode(byteArrayOf(), 180) + target.name + "]"

    init {
        setTimeout(ClientConfig.listAll().getDefaultTimeout(target))
    }

    override fun onShown(info: AdRequest?) {
        AdConfig.TAG.log(tag, StringCodec.decode(byteArrayOf(), 27) + getStatus() + StringCodec.decode(byteArrayOf(), 102) + getHostName() + StringDecoder.decode(byteArrayOf(), 176))

        // A null request skips dispatch and registration but still reaches the readiness check
        // below.
        info?.let {
            if (NetworkHelper.isNamePresent(target.type)) {
                NetworkHelper.dispatch(it, AdEvent.OPEN)
                val slot = AdSlot2(target, it)
                RuleRegistry.instance.register(target.value, slot)
            }
        }

       // FAILED is sent unless the host is opened, ready and active at once, so any one of those
       // being false is enough.
       if (!(isOpened() && isReady && isActive())) {
           sendEvent(AdEvent.FAILED)
       }
    }

    override fun onShowFailed(info: AdRequest?, p: Payload?) =  AdConfig.TAG.log(tag, StringCodec.decode(byteArrayOf(), 84) + NetworkHelper.describeRequest(info) + StringCodec.decode(byteArrayOf(), 184) + p?.toJson())


    override fun onLoaded() {
        AdConfig.TAG.log(tag, StringDecoder.decode(byteArrayOf(), 244) + getHostName() + StringDecoder.decode(byteArrayOf(), 239))


        // REQUEST is sent only for a host that is not yet opened, while STARTED and the timer run
        // on every load.
        if (!isOpened()) {
            sendEvent(AdEvent.REQUEST)
        }
        sendEvent(AdEvent.STARTED)

        startTimer()
    }

    override fun onClose() {
       AdConfig.TAG.log(tag, StringDecoder.decode(byteArrayOf(), 48) + getHostName() + StringDecoder.decode(byteArrayOf(), 175))
    }

    override fun onDelayElapsed() {
        AdConfig.TAG.log(tag, StringCodec.decode(byteArrayOf(), 141))
        sendEvent(AdEvent.REQUEST, StringCodec.decode(byteArrayOf(), 142))

        sendEvent(AdEvent.STARTED)
    }

    override fun onError(p: Payload?) {
        AdConfig.TAG.log(tag, StringCodec.decode(byteArrayOf(), 35) + p?.toJson())

    }

}
