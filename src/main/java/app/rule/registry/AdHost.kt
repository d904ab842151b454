/*
 * Keeps a per-key registry of AdSlot2 entries and decides which config-listed NamedValue items
 * still need a load task. listAll and openSlot read ClientConfig.instance.response, look items up
 * in it, and wrap items that have no availability in TaskLauncher results. Availability joins two
 * sources: a ready flag from AdHub and the count of registered slots left after cleanup. So
 * isAvailable, isAllowed, countAvailable and collectCandidates can close and remove registered
 * slots as a side effect. Callers add and remove slots through register and unregister, and
 * createSlot falls back to the best registered slot when AdHub has no ready parameter.
 */
package app.rule.registry

import app.ad.config.AdConfig
import app.ad.view2.AdSlot2
import app.ads.loading.task.AdResult
import app.analytics.ClientConfig
import app.core.AdLog
import app.media.request.model.LoadRequest
import app.media.request.model.NamedValue
import app.media.request.model.TagSet
import app.sync.tasks.NetworkHelper
import ad.bridge.AdHub
import kotlin.jvm.JvmStatic

class AdHost {

    companion object {

        @JvmField
        val tag = com.crypt.StringDecoder.decrypt2(byteArrayOf(), 61)
        /**
         * Kotlin's default lazy is synchronized, so the first access from any thread builds the
         * single shared AdHost.
         */
        private val lazyInstance: Lazy<AdHost> = lazy { AdHost() }

        val instance: AdHost
            @JvmStatic
            get() = lazyInstance.value
    }

    /**
     * Maps a key to its slots in registration order, and LinkedHashMap keeps the keys in insertion
     * order too. The key is a NamedValue.value, since countEntries and findBestEntry look up
     * o.value here.
     */
    private val entriesByKey: MutableMap<String, MutableList<AdSlot2>> = java.util.LinkedHashMap()

    /**
     * Kind 1 reads config.blacklist, kind 2 reads config.keywords, and any other kind, including
     * the 0 used by collectCandidates, reads config.whitelist. An empty config list gives null,
     * while a list whose names all miss in findItem gives an empty list.
     */
    private fun loadListByKind(oooo: TagSet, i: Int): ArrayList<NamedValue>? {
        val config = ClientConfig.instance
        val list = when (i) {
            1 -> config.blacklist
            2 -> config.keywords
            else -> config.whitelist
        }
        return if (list.isEmpty()) {
            null
        } else {
            val result = ArrayList<NamedValue>()
            for (name in list) {
                val o = oooo.findItem(name, i)
                if (o != null) {
                    result.add(o)
                }
            }
            result
        }
    }

    private fun collectCandidates(oooo: TagSet): List<AdResult>? {
        // Whitelist, blacklist and keyword matches are merged in that order, and the set drops
        // repeated items so each one gets at most one task.
        val set = LinkedHashSet<NamedValue>()
        loadListByKind(oooo, 0)?.let { set.addAll(it) }
        loadListByKind(oooo, 1)?.let { set.addAll(it) }
        loadListByKind(oooo, 2)?.let { set.addAll(it) }

        // Null means no config list matched anything. An empty list means every match is already
        // available.
        return if (set.isEmpty()) {
            null
        } else {
            val result = ArrayList<AdResult>()
            for (o in set) {
                if (!isAvailable(o)) {
                    result.add(TaskLauncher(LoadRequest(o.name), o))
                }
            }
            result
        }
    }

    fun isAllowed(o: NamedValue): Boolean {
        val config = ClientConfig.instance
        // Items are refused unless offlineMode is set, even before availability is checked.
        if (!config.offlineMode) {
            AdLog.Logger2.LogPrinter.log(
                AdConfig.category,
                com.d.wa.StringDecoder.decode(byteArrayOf(), 4),
                com.d.wa.StringDecoder.decode(byteArrayOf(), 114) + o.value
            )
            return false
        }
        return if (isAvailable(o)) {
            AdLog.Logger2.LogPrinter.log(
                AdConfig.category,
                com.crypt.StringDecoder.decrypt2(byteArrayOf(), 154),
                com.crypt.StringDecoder.decrypt2(byteArrayOf(), 233) + o.value
            )
            false
        } else {
            // The three lists are tested against different fields: whitelist against name,
            // blacklist against type and keywords against value.
            config.whitelist.contains(o.name) ||
            config.blacklist.contains(o.type) ||
            config.keywords.contains(o.value)
        }
    }

    /**
     * Gives 1 or 0 so that countAvailable can add it to the slot count.
     */
    private fun readySignal(o: NamedValue): Int =
        if (AdHub.obtain().isADReady(o.name)) 1 else 0

    private fun countEntries(o: NamedValue): Int {
        // Cleanup runs first, so slots for which isReady2() is true are closed and never counted.
        cleanupClosed(o.value)
        return activeSlots(o.value)?.size ?: 0
    }

    private fun cleanupClosed(key: String) {
        val list = entriesByKey[key]
        if (list.isNullOrEmpty()) return
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val slot = iterator.next()
            // Each matching slot is closed and then taken out through the iterator, which avoids a
            // ConcurrentModificationException while looping over the list.
            if (slot.isReady2()) {
                AdLog.Logger2.LogPrinter.log(
                    AdConfig.category,
                    com.crypt.StringDecoder.decrypt2(byteArrayOf(), 244),
                    com.crypt.StringDecoder.decrypt2(byteArrayOf(), 196) + key + com.crypt.StringDecoder.decrypt2(byteArrayOf(), 168) + slot.templateId
                )
                slot.close()
                iterator.remove()
            }
        }
    }

    /**
     * Returns a new filtered list without slots where cancelScheduled() is true, and leaves the
     * stored list unchanged. It gives null only when the key was never registered.
     */
    fun activeSlots(key: String): List<AdSlot2>? =
        entriesByKey[key]?.filterNot { it.cancelScheduled() }

    fun listAll(): List<AdResult>? {
        val config = ClientConfig.instance
        if (!config.isEnabled) {
            AdLog.Logger2.LogPrinter.log(AdConfig.category, com.d.wa.StringDecoder.decode(byteArrayOf(), 200), com.d.wa.StringDecoder.decode(byteArrayOf(), 203))
            return null
        }
        val oooo = config.response
        if (oooo != null) return collectCandidates(oooo)
        AdLog.Logger2.LogPrinter.log(AdConfig.category, com.crypt.StringDecoder.decrypt2(byteArrayOf(), 216), com.crypt.StringDecoder.decrypt2(byteArrayOf(), 47))
        return null
    }

    fun createSlot(o: NamedValue): AdSlot2? {
        val readyParam = AdHub.obtain().getReadyParam(o.name)
        AdLog.Logger2.LogPrinter.log(
            AdConfig.category,
            com.d.wa.StringDecoder.decode(byteArrayOf(), 187),
            com.crypt.StringDecoder.decrypt2(byteArrayOf(), 180) + readyParam?.codeId + com.d.wa.StringDecoder.decode(byteArrayOf(), 11) + readyParam?.name + com.crypt.StringDecoder.decrypt2(byteArrayOf(), 10) + readyParam?.groupId
        )

        val slot = readyParam?.let { AdSlot2(o, it) }
        // A registered slot is used only when AdHub gives no ready parameter and NetworkHelper
        // knows o.type. It is looked up by o.value, not o.name.
        val finalSlot = if (slot == null && NetworkHelper.isNamePresent(o.type)) {
            findBestEntry(o.value)
        } else {
            slot
        }

        AdLog.Logger2.LogPrinter.log(AdConfig.category,
            com.crypt.StringDecoder.decrypt2(byteArrayOf(), 146),
            com.crypt.StringDecoder.decrypt2(byteArrayOf(), 193) + finalSlot?.request?.codeId +
                    com.crypt.StringDecoder.decrypt2(byteArrayOf(), 173) + finalSlot?.request?.name + com.crypt.StringDecoder.decrypt2(byteArrayOf(), 254) + finalSlot?.request?.groupId)

        return finalSlot
    }

    private fun findBestEntry(s: String): AdSlot2? {
        // Picks the active slot with the highest templateId, or null when none remain.
        return activeSlots(s)?.maxByOrNull { it.templateId }
    }

    fun countAvailable(o: NamedValue): Int {
        val ready = readySignal(o)
        val entries = countEntries(o)
        AdLog.Logger2.LogPrinter.log(AdConfig.category, com.d.wa.StringDecoder.decode(byteArrayOf(), 233), com.crypt.StringDecoder.decrypt2(byteArrayOf(), 158) + ready + com.crypt.StringDecoder.decrypt2(byteArrayOf(), 153) + entries)
        // For example, with AdHub ready and two remaining slots, this gives 1 + 2 = 3. With AdHub
        // not ready and no slots, it gives 0.
        return ready + entries
    }

    fun isAvailable(o: NamedValue): Boolean =
        countAvailable(o) > 0

    fun register(key: String, slot: AdSlot2) {
        AdLog.Logger2.LogPrinter.log(AdConfig.category, com.d.wa.StringDecoder.decode(byteArrayOf(), 81), com.crypt.StringDecoder.decrypt2(byteArrayOf(), 15) + key)
        // The same slot can be added twice, and then it is counted twice.
        entriesByKey.getOrPut(key) { ArrayList() }.add(slot)
    }

    fun openSlot(key: String): AdResult? {
        val oooo = ClientConfig.instance.response
        if (oooo == null) {
            AdLog.Logger2.LogPrinter.log(AdConfig.category, com.d.wa.StringDecoder.decode(byteArrayOf(), 82), com.crypt.StringDecoder.decrypt2(byteArrayOf(), 129))
            return null
        }
        // Only kind 2 is looked up here, so the key is matched in the same way as config.keywords
        // entries.
        val o = oooo.findItem(key, 2)
        if (o == null) {
            AdLog.Logger2.LogPrinter.log(AdConfig.category, com.d.wa.StringDecoder.decode(byteArrayOf(), 45), com.crypt.StringDecoder.decrypt2(byteArrayOf(), 137) + key)
            return null
        }
        if (!isAllowed(o)) {
            AdLog.Logger2.LogPrinter.log(AdConfig.category, com.d.wa.StringDecoder.decode(byteArrayOf(), 218), com.d.wa.StringDecoder.decode(byteArrayOf(), 118) + key)
            return null
        }
        return TaskLauncher(LoadRequest(o.name), o)
    }

    fun unregister(key: String, slot: AdSlot2) {
        // Removes only the first matching occurrence, and leaves an empty list under the key.
        entriesByKey[key]?.remove(slot)
    }
}
