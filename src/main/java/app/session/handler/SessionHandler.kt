/*
 * Maps show-side callbacks from the ad hub into AdEvent messages for one named session, logging
 * each one with the host name. Show goes to OPEN, dismiss to DISCONNECT, close to INFO, click to
 * LISTEN, and an elapsed delay to ERROR. Both error callbacks ask for RETRY only while the host is
 * not closed. reportInfo and reportError let callers push INFO or ERROR with their own message.
 */
package app.session.handler

import app.ad.config.AdConfig
import app.ad.view2.AdEvent
import app.log.log
import app.util.text.codec.strings.StringCodec
import ad.bridge.AdHub
import ad.bridge.AdRequest
import ad.bridge.Payload
import com.d.wa.StringDecoder

open class SessionHandler(private val name: String) : AdHost(), AdHub.ShowListener {

    private val tag = StringCodec.decode(byteArrayOf(), 114) + name + "]"

    /**
     * Unlike the load-side handler, an elapsed delay here is treated as an error rather than as a
     * new request.
     */
    override fun onDelayElapsed() {
        AdConfig.TAG.log(tag, StringDecoder.decode(byteArrayOf(), 132) + getHostName() + StringCodec.decode(byteArrayOf(), 189))
        sendEvent(AdEvent.ERROR, StringCodec.decode(byteArrayOf(), 219))
    }

    override fun onError(p: Payload?) {
        AdConfig.TAG.log(tag, StringDecoder.decode(byteArrayOf(), 96) + getHostName() + StringDecoder.decode(byteArrayOf(), 55) + p?.toJson())
        // Once the host is closed an error is only logged, so this callback asks for no further
        // attempt.
        if (!isClosed) {
            sendEvent(AdEvent.RETRY)
        }
    }

    override fun onShow(info: AdRequest?) {
        AdConfig.TAG.log(tag, StringDecoder.decode(byteArrayOf(), 55) + getHostName() + StringCodec.decode(byteArrayOf(), 18))
        sendEvent(AdEvent.OPEN)
    }

    override fun onShowError(info: AdRequest?, p: Payload?) {
        AdConfig.TAG.log(tag, StringDecoder.decode(byteArrayOf(), 238) + getHostName() + StringDecoder.decode(byteArrayOf(), 93) + p?.toJson())
        if (!isClosed) {
            sendEvent(AdEvent.RETRY)
        }
    }

    override fun onDismiss(info: AdRequest?) {
        AdConfig.TAG.log(tag, StringDecoder.decode(byteArrayOf(), 51) + getHostName() + StringCodec.decode(byteArrayOf(), 14))
        sendEvent(AdEvent.DISCONNECT)
    }

    /**
     * The default message applies only when a caller omits the argument, and the log line does not
     * include the message.
     */
    fun reportInfo(message: String = StringDecoder.decode(byteArrayOf(), 19)){
        AdConfig.TAG.log(tag, StringCodec.decode(byteArrayOf(), 11) + getHostName() + StringDecoder.decode(byteArrayOf(), 115))
        sendEvent(AdEvent.INFO, message)
    }

    fun reportError(message: String = StringCodec.decode(byteArrayOf(), 105)){
        AdConfig.TAG.log(tag, StringCodec.decode(byteArrayOf(), 63) + getHostName() + StringCodec.decode(byteArrayOf(), 155))
        sendEvent(AdEvent.ERROR, message)
    }

    override fun onClosed(info: AdRequest?) {
        AdConfig.TAG.log(tag, StringDecoder.decode(byteArrayOf(), 196) + getHostName() + StringDecoder.decode(byteArrayOf(), 178))
        // Closing sends INFO with no message, unlike reportInfo, which always passes one.
        sendEvent(AdEvent.INFO)
    }

    override fun onClick(info: AdRequest?) {
        AdConfig.TAG.log(tag, StringCodec.decode(byteArrayOf(), 232) + getHostName() + StringCodec.decode(byteArrayOf(), 124))
        sendEvent(AdEvent.LISTEN)
    }
}
