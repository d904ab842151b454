/*
 * Routes ad results to per-name slot loaders through a shared pending queue. enqueueFront and
 * enqueueBack post a status on the ad, queue it and drain at once. The drain posts a status on ads
 * matched by a client filter and hands the rest to the slot keyed by the ad's name, creating that
 * slot on first use. One lazily built instance is shared.
 */
package ads.slot.loader

import com.strings.decoder.StringDecoder
import app.text.codec.StringCodec
import app.core.AdLog
import app.ad.config.AdConfig
import app.analytics.ClientConfig
import app.ad.view2.AdEvent
import app.ads.loading.task.AdResult
import app.sdk.ui.ad.lifecycle.ConcurrentQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

internal class AdDispatcher private constructor() {
    private val slots = ConcurrentHashMap<String, AdSlotLoader>()
    private val pending = ConcurrentQueue<AdResult>()
    private val processing = AtomicBoolean(false)

    private fun shouldRejectByFilters(ad: AdResult): Boolean {
        // The ad is rejected if any filter's apply returns true; with no filters, or no match, it
        // passes.
        ClientConfig.getInstance().filters.firstOrNull { it.apply(ad.adData) } ?: return false
        AdLog.Logger2.LogPrinter.warn(
            AdConfig.logTag,
            StringCodec.decode(byteArrayOf(), 124),
            StringDecoder.decrypt2(byteArrayOf(), 24) + ad.adData + "]"
        )
        return true
    }

    @Synchronized
    private fun drainPending() {
        // Synchronized is reentrant, so this flag makes a nested drain on the same thread return
        // at once and leave its ad to the running loop.
        if (processing.get()) return
        processing.set(true)
        while (true) {
            val pendingAd = pending.poll() ?: break
            if (shouldRejectByFilters(pendingAd)) {
                pendingAd.postStatus(AdEvent.checkCountCondition)
                continue
            }
            dispatchToSlot(pendingAd)
        }
        processing.set(false)
    }

    private fun slotFor(ad: AdResult): AdSlotLoader? {
        val key = ad.adData.name
        // An ad with an empty name gets no slot, so dispatchToSlot ignores it and tryDispatch
        // returns false.
        if (key.isEmpty()) return null
        // The lock makes the check and create one step, so each key gets only one loader.
        synchronized(this) {
            return slots.getOrPut(key) { AdSlotLoader(key) }
        }
    }

    private fun dispatchToSlot(ad: AdResult) {
        val slot = slotFor(ad) ?: return
        slot.offerAd(ad)
    }

    fun enqueue(ad: AdResult) {
        // The ad is taken out of the pending queue so that a later drain does not hand it to its
        // slot a second time.
        pending.removeItem(ad)
        slotFor(ad)?.enqueueAd(ad)
    }

    fun tryDispatch(ad: AdResult): Boolean {
        // Only look up (and possibly create) the slot when the ad is not already pending
        if (pending.contains(ad)) return true
        val slot = slotFor(ad) ?: return false
        return slot.containsAd(ad)
    }

    fun enqueueFront(ad: AdResult) {
        ad.postStatus(AdEvent.addToLongCount)
        pending.offer(ad)
        drainPending()
    }

    fun enqueueBack(ad: AdResult) {
        ad.postStatus(AdEvent.addToLongCount)
        pending.enqueue(ad)
        drainPending()
    }

    companion object {
        @JvmField
        val TAG: String = StringCodec.decode(byteArrayOf(), 159)
        private val instanceLazy = lazy { AdDispatcher() }
        val instance: AdDispatcher get() = instanceLazy.value
    }
}
