/*
 * Runs one load request for one ad item and reports progress to a callback as an event type plus a
 * message. startLoad sets a timeout and puts the task at the back of the dispatcher queue. Events
 * then arrive in updateStatus. It either binds a slot and reports the result, or closes the task
 * and passes the event on. The bound slot is held by the base class.
 */
package app.ads.loading.task

import ads.slot.loader.AdDispatcher
import app.ad.config.AdConfig
import app.ad.view2.AdSlot2
import app.ad.view2.EventType
import app.rule.registry.AdHost as AdSlotPool
import app.analytics.ClientConfig
import app.core2.BiValueConsumer
import app.crypt.StringDecryptor
import app.core.AdLog.Logger2
import app.media.request.model.LoadRequest
import app.media.request.model.NamedValue
import com.text.decode.StringDecoder

internal class AdLoadTask(
    request: LoadRequest, adItem: NamedValue, private val callback: BiValueConsumer<EventType, String>
) : BaseAdTask(request, adItem) {

    /**
     * The log tag is built once per task and ends with the ad item's name and a closing bracket.
     */
    private val logTag = StringDecoder.decrypt(byteArrayOf(), 99) +
            adItem.name + "]"

    override val request: LoadRequest get() = super.request
    override val adItem: NamedValue get() = super.adItem
    /**
     * priority, contentRating and obtain read request.state, request.retryCount and
     * request.priority, not fields with matching names.
     */
    override val priority: Int get() = request.state
    override val contentRating: Int get() = request.retryCount
    override fun obtain(): Int = request.priority

    override fun close() {
        // The base close cancels the scheduled timeout before the task goes back to the dispatcher
        // and its slot is closed.
        super.close()
        AdDispatcher.instance.enqueue(this)
        loader?.close()
    }

    // Uses the attached slot or takes one from the pool, then reports whether a slot was found.
    private fun dispatchResult(event: EventType?) {
        var dispatched = loader !=null
        var errorMessage = ""

        // With no slot yet, one is taken from the pool. The error text is built only when none is
        // available and the event is not meetsThreshold, so a miss under meetsThreshold reports an
        // empty message.
        if (loader == null) {
            val slot = AdSlotPool.instance.createSlot(adItem)
            dispatched = slot != null
            if (slot != null) {
                attachLoader(slot)
            } else if (event !== EventType.meetsThreshold) {
                errorMessage = StringDecryptor.decrypt(byteArrayOf(), 98) + adItem.name +
                        StringDecryptor.decrypt(byteArrayOf(), 246)
            }
        }
        Logger2.LogPrinter.log(
            AdConfig.level, logTag,
            StringDecryptor.decrypt(byteArrayOf(), 44) + dispatched + StringDecoder.decrypt(byteArrayOf(), 190) + errorMessage
        )
        // Example: no slot is attached, the pool returns null and the event is sessionSeconds.
        // Then dispatched is false, the message is filled and the callback gets
        // checkCountCondition.
        if (dispatched) {
            callback.accept(EventType.sessionSeconds, errorMessage)
        } else {
            callback.accept(EventType.checkCountCondition, errorMessage)
        }
    }

    override fun updateStatus(event: EventType, message: String) {
        Logger2.LogPrinter.log(
            AdConfig.level, logTag,
            StringDecryptor.decrypt(byteArrayOf(), 101) + event + StringDecryptor.decrypt(byteArrayOf(), 200) + message
        )
        when (event) {
            // The slot is bound and reported before the timeout is cancelled.
            EventType.sessionSeconds, EventType.meetsThreshold -> {
                dispatchResult(event)
                cancelScheduled()
            }

            // Terminal events close the task first, so the timeout is cancelled and the slot
            // closed before the callback sees the event.
            EventType.managers, EventType.checkCountCondition -> {
                close()
                callback.accept(event, message)
            }

            else -> callback.accept(event, message)
        }
    }

    override fun startLoad() {
        val expire = request.timeoutMs
        // A zero timeout falls back to the configured timeout for the ad type.
        scheduleAfter(
            if (expire == 0L) ClientConfig.instance.getTimeout(adItem.type) else expire
        )
        AdDispatcher.instance.enqueueBack(this)
    }

    override fun attachLoader(slot: AdSlot2?) {
        super.attachLoader(slot)
        // Only a non-null slot is marked expanded, after the base class has stored it and copied
        // the request.
        slot?.setExpanded(true)
    }

}
