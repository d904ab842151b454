/*
 * Implements an event listener whose lifecycle, diagnostic and connection callbacks each do one
 * thing: pass two strings to Logger2.log, each made by a decoder call on a byte array and an
 * integer. No state is shared between the callbacks and none depends on another having run, so
 * they may be invoked in any order. Because the class is open, a subclass can replace a single
 * callback and keep the logging of the rest.
 */
package app.events.listener

import app.common.log.core.output.Logger2
import app.media.request.model.LoadRequest
import com.d.wa.StringDecoder

/**
 * Two classes named StringDecoder are used: the bare name resolves to the imported com.d.wa class,
 * whose getLazyInstance is called, while decrypt2 is always reached through the fully qualified
 * app.crypt.text.codec.impl class, so dropping that qualification would make the call refer to the
 * imported class instead.
 */
open class DefaultEventHandler : EventListener {
    companion object {
        private val listAll: String =
            app.crypt.text.codec.impl.StringDecoder.decrypt2(
                byteArrayOf(),
                79
            )
    }

    /**
     * Kotlin evaluates both arguments left to right before Logger2.log runs, so the first decoder
     * call finishes before the second starts, and an exception from either means nothing is logged
     * for this event.
     */
    override fun onStart(request: LoadRequest) {
        Logger2.log(
            StringDecoder.getLazyInstance(
                byteArrayOf(),
                133
            ),
            app.crypt.text.codec.impl.StringDecoder.decrypt2(
                byteArrayOf(),
                45
            )
        )
    }

    /**
     * Both strings come from decrypt2 here, so this callback never calls getLazyInstance.
     */
    override fun onStop(request: LoadRequest) {
        Logger2.log(
            app.crypt.text.codec.impl.StringDecoder.decrypt2(
                byteArrayOf(),
                204
            ),
            app.crypt.text.codec.impl.StringDecoder.decrypt2(
                byteArrayOf(),
                225
            )
        )
    }

    override fun onPause(request: LoadRequest) {
        Logger2.log(
            StringDecoder.getLazyInstance(
                byteArrayOf(),
                14
            ),
            app.crypt.text.codec.impl.StringDecoder.decrypt2(
                byteArrayOf(),
                119
            )
        )
    }

    override fun onResume(request: LoadRequest) {
        Logger2.log(
            app.crypt.text.codec.impl.StringDecoder.decrypt2(
                byteArrayOf(),
                194
            ),
            StringDecoder.getLazyInstance(
                byteArrayOf(),
                49
            )
        )
    }

    /**
     * The first argument is the same call as in onTrace, getLazyInstance with an empty array and
     * 226, while the second differs.
     */
    override fun onCreate(request: LoadRequest) {
        Logger2.log(
            StringDecoder.getLazyInstance(
                byteArrayOf(),
                226
            ),
            app.crypt.text.codec.impl.StringDecoder.decrypt2(
                byteArrayOf(),
                147
            )
        )
    }

    override fun onDestroy(request: LoadRequest) {
        Logger2.log(
            StringDecoder.getLazyInstance(
                byteArrayOf(),
                52
            ),
            app.crypt.text.codec.impl.StringDecoder.decrypt2(
                byteArrayOf(),
                84
            )
        )
    }

    /**
     * Both arguments come from getLazyInstance, as they also do in onDebug, onTrace and onMessage.
     */
    override fun onError(request: LoadRequest) {
        Logger2.log(
            StringDecoder.getLazyInstance(
                byteArrayOf(),
                128
            ),
            StringDecoder.getLazyInstance(
                byteArrayOf(),
                255
            )
        )
    }

    /**
     * Like onStop, this uses decrypt2 for both strings; these are the only two callbacks that do.
     */
    override fun onWarning(request: LoadRequest) {
        Logger2.log(
            app.crypt.text.codec.impl.StringDecoder.decrypt2(
                byteArrayOf(),
                193
            ),
            app.crypt.text.codec.impl.StringDecoder.decrypt2(
                byteArrayOf(),
                71
            )
        )
    }

    override fun onInfo(request: LoadRequest) {
        Logger2.log(
            StringDecoder.getLazyInstance(
                byteArrayOf(),
                149
            ),
            app.crypt.text.codec.impl.StringDecoder.decrypt2(
                byteArrayOf(),
                239
            )
        )
    }

    override fun onDebug(request: LoadRequest) {
        Logger2.log(
            StringDecoder.getLazyInstance(
                byteArrayOf(),
                172
            ),
            StringDecoder.getLazyInstance(
                byteArrayOf(),
                114
            )
        )
    }

    override fun onTrace(request: LoadRequest) {
        Logger2.log(
            StringDecoder.getLazyInstance(
                byteArrayOf(),
                226
            ),
            StringDecoder.getLazyInstance(
                byteArrayOf(),
                32
            )
        )
    }

    override fun onMessage(request: LoadRequest) {
        Logger2.log(
            StringDecoder.getLazyInstance(
                byteArrayOf(),
                117
            ),
            StringDecoder.getLazyInstance(
                byteArrayOf(),
                197
            )
        )
    }

    override fun onConnect(request: LoadRequest) {
        Logger2.log(
            StringDecoder.getLazyInstance(
                byteArrayOf(),
                69
            ),
            app.crypt.text.codec.impl.StringDecoder.decrypt2(
                byteArrayOf(),
                192
            )
        )
    }

    /**
     * Like onResume, this takes its first string from decrypt2 and its second from
     * getLazyInstance, the reverse of the order in onStart, onPause, onCreate, onDestroy, onInfo
     * and onConnect.
     */
    override fun onDisconnect(request: LoadRequest) {
        Logger2.log(
            app.crypt.text.codec.impl.StringDecoder.decrypt2(
                byteArrayOf(),
                150
            ),
            StringDecoder.getLazyInstance(
                byteArrayOf(),
                47
            )
        )
    }
}
