package app.rule.registry

import app.core2.ValueConsumer
import app.ads.common.media.logging.Logger
import app.analytics.ClientConfig
import app.ads.common.media.request.log.LogScope
import app.feed.cards.model.StateEvent
import app.ads.common.media.request.model.data.AdConfig
import app.media.request.model.LoadRequest
import app.media.request.model.NamedValue
import app.ad.view2.AdEvent
import app.ad.view2.AdSlot2
import app.ads.loading.task.BaseAdTask
import ads.slot.loader.AdDispatcher
import app.text.codec.impl.strings.TextDecoder
import com.d.wa.StringDecoder

class TaskLauncher(
    override val request: LoadRequest,
    override val adItem: NamedValue,
    private val listener: ValueConsumer<StateEvent<LoadRequest>>? = null
) : BaseAdTask(request, adItem) {



    private val logTag = StringDecoder.decode(byteArrayOf(), 146) + adItem.name + "]"

    // Looks up a loader for the item when none is attached yet, logs the outcome and reports the start state.
    private fun resolveLoader() {
        var loaded = true
        var loadFailed = ""
        if (this.loader == null) {
            val resolvedLoader: AdSlot2? = LoaderResolver.listAll().resolveEntry(adItem)
            if (resolvedLoader == null) {
                loadFailed = TextDecoder.decode(byteArrayOf(), 34) + adItem.name + "]"
                loaded = false
            } else {
                this.attachLoader(resolvedLoader)
            }
        }
        Logger.log(
            LogScope.TASK,
            logTag,
            TextDecoder.decode(byteArrayOf(), 16) + loaded + TextDecoder.decode(byteArrayOf(), 55) + loadFailed
        )
        val startState: AdConfig? = AdEvent.START.toState()
        if (startState != null) {
            listener?.accept(StateEvent(request, startState, loadFailed))
        }



    }

    override fun startLoad() {
        val timeout = if (request.timeoutMs == 0L) {
            ClientConfig.listAll().getDefaultTimeout(adItem)
        } else {
            request.timeoutMs
        }
        this.applyTimeout(timeout)


        AdDispatcher.listAll().enqueueFront(this)
    }

    override val priority: Int
        get() = Int.MIN_VALUE

    override val sortOrder: Int
        get() = request.state

    override val slotIndex: Int
        get() = request.slotIndex

    override fun close() {
        super.close()
    }

    override fun postStatus(
        type: AdEvent,
        message: String
    ) {
        when (type) {
            AdEvent.START -> {
                resolveLoader()
                continueLoad()
                return
            }
            AdEvent.SUCCESS, AdEvent.FAILURE, AdEvent.TIMEOUT, AdEvent.CANCEL -> {
                // Terminal events close the task; the state is still reported below.
                close()
            }
            else -> {}
        }
        val eventState = type.toState() ?: return
        listener?.accept(StateEvent(request, eventState, message))
    }
}
