package app.ads.loading.task

import app.ad.config.AdConfig
import app.ad.view2.AdSlot2
import app.ad.view2.EventType
import app.crypt.StringDecryptor
import app.log.Logger2
import app.media.request.model.LoadRequest
import app.media.request.model.NamedValue
import app.session.handler.SessionHandler
import app.sync.tasks.fillRequest
import com.text.decode.StringDecoder

internal abstract class BaseAdTask(request: LoadRequest, adItem: NamedValue) : SessionHandler(adItem.name),
    AdHost {

    open val request: LoadRequest = request
    open val adItem: NamedValue = adItem

    private var currentLoader: AdSlot2? = null

    override val loader: AdSlot2?
        get() = currentLoader

    abstract override val priority: Int
    abstract override fun obtain(): Int
    abstract override val contentRating: Int
    abstract override fun startLoad()

    override fun close() {
        cancelScheduled()
    }

    override fun getAdData(): NamedValue {
        return adItem
    }

    override fun postStatus(event: EventType, message: String) {
        handleStatus(event, message)
    }

    override fun attachLoader(slot: AdSlot2?) {
        Logger2.LogPrinter.log(
            AdConfig.level, StringDecoder.decrypt(byteArrayOf(), 118),
            StringDecryptor.decrypt(byteArrayOf(), 29) + slot?.getPlacementId()
        )
        currentLoader = slot
        // Hands this task's request over to the attached slot.
        if (slot !=null) slot.getRequest().fillRequest(request)
    }

    companion object {
        @JvmField
        val LOG_TAG: String = StringDecryptor.decrypt(byteArrayOf(), 156)
    }
}
