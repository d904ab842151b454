/*
 * Holds the shared state of an ad task: the request, the ad item and the bound slot. It exposes
 * them through the AdResult contract. Subclasses supply priority, ordering and startLoad. Status
 * posted from outside is routed to updateStatus.
 */
package app.ads.loading.task

import app.ad.config.AdConfig
import app.ad.view2.AdSlot2
import app.ad.view2.AdEvent
import app.ad.view2.EventType
import app.crypt.StringDecryptor
import app.core.AdLog.Logger2
import app.media.request.model.LoadRequest
import app.media.request.model.NamedValue
import app.session.handler.SessionHandler
import app.sync.tasks.NetworkHelper
import com.text.decode.StringDecoder

abstract class BaseAdTask(request: LoadRequest, adItem: NamedValue) : SessionHandler(adItem.name),
    AdResult {

    open val request: LoadRequest = request
    open val adItem: NamedValue = adItem

    /**
     * This is set only by attachLoader and read through loader, so it stays null until a slot is
     * attached.
     */
    private var currentLoader: AdSlot2? = null

    override val loader: AdSlot2?
        get() = currentLoader

    abstract override val priority: Int
    abstract override fun obtain(): Int
    abstract override val contentRating: Int
    abstract override fun startLoad()

    /**
     * Here close only cancels the inherited scheduled work. Subclasses add their own cleanup on
     * top.
     */
    override fun close() {
        cancelScheduled()
    }

    override val adData: NamedValue get() = adItem
    override val width: Int get() = request.width
    override val height: Int get() = request.height

    /**
     * Posting goes through updateStatus, so a subclass override decides how each event is handled.
     */
    override fun postStatus(event: EventType, message: String) {
        updateStatus(event, message)
    }

    override fun attachLoader(slot: AdSlot2?) {
        Logger2.LogPrinter.log(
            AdConfig.level, StringDecoder.decrypt(byteArrayOf(), 118),
            StringDecryptor.decrypt(byteArrayOf(), 29) + slot?.placementId
        )
        // A null slot clears the binding and skips the request copy.
        currentLoader = slot
        // Hands this task's request over to the attached slot.
        if (slot !=null) NetworkHelper.fillRequest(slot.request, request)
    }

    companion object {
        @JvmField
        val LOG_TAG: String = StringDecryptor.decrypt(byteArrayOf(), 156)
    }
}

/** An ad request waiting in the dispatcher's queues for a loaded slot of its ad item. */
interface AdResult {
    /**
     * This is null until a slot has been attached.
     */
    val loader: AdSlot2?
    val priority: Int
    val contentRating: Int
    val adData: NamedValue
    val width: Int
    val height: Int

    fun obtain(): Int
    fun startLoad()
    fun close()
    fun attachLoader(slot: AdSlot2?)
    /**
     * The message defaults to an empty string when callers leave it out.
     */
    fun postStatus(event: AdEvent, message: String = "")
    /**
     * By default an event is ignored. Implementations that react to events override this.
     */
    fun updateStatus(event: AdEvent, message: String) {}
}
