/*
 * Runs one ad-loading task for a request and item. startLoad chooses a timeout, schedules it and
 * puts the task at the front of the dispatcher queue. A START status resolves a loader through
 * AdHost when none is attached, calls cancelScheduled and reports the start state with any failure
 * message. Terminal statuses close the task and then report their mapped state to the optional
 * listener.
 */
package app.rule.registry

import app.core2.ValueConsumer
import app.log.LogPrinter as Logger
import app.analytics.ClientConfig
import app.analytics.logging.LogScope
import app.feed.cards.model.StateEvent
import app.media.request.model.AdLoadState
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
            val resolvedLoader: AdSlot2? = AdHost.instance.createSlot(adItem)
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
        val startState: AdLoadState? = AdEvent.START.toLoadState()
        if (startState != null) {
            listener?.accept(StateEvent(request, startState, loadFailed))
        }



    }

    override fun startLoad() {
        // A zero timeoutMs means "use the configured default" for this item, so 0 becomes the
        // default while 5000 stays 5000.
        val timeout = if (request.timeoutMs == 0L) {
            ClientConfig.listAll().getDefaultTimeout(adItem)
        } else {
            request.timeoutMs
        }
        this.scheduleAfter(timeout)


        // enqueueFront places this task ahead of tasks already queued.
        AdDispatcher.instance.enqueueFront(this)
    }

    /**
     * Always the smallest Int, whatever the request holds.
     */
    override val priority: Int
        get() = Int.MIN_VALUE

    override val contentRating: Int
        get() = request.state

    override fun obtain(): Int = request.priority

    override fun close() {
        super.close()
    }

    override fun postStatus(
        type: AdEvent,
        message: String
    ) {
        when (type) {
            // Returns early because resolveLoader has already sent the start state, so it is not
            // reported twice.
            AdEvent.START -> {
                resolveLoader()
                cancelScheduled()
                return
            }
            AdEvent.SUCCESS, AdEvent.FAILURE, AdEvent.TIMEOUT, AdEvent.CANCEL -> {
                // Terminal events close the task; the state is still reported below.
                close()
            }
            else -> {}
        }
        // Statuses that map to no load state end here without notifying the listener.
        val eventState = type.toLoadState() ?: return
        listener?.accept(StateEvent(request, eventState, message))
    }
}
