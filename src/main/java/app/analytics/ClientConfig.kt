/*
 * One lazily built instance is reached three ways. The current TagSet comes from the last
 * ItemState posted to responseLiveData, and placement lookups read it. Timeouts come from
 * TaskManager whatever the type.
 */
package app.analytics

import androidx.lifecycle.MutableLiveData
import app.core2.ItemState
import app.core2.Transformer
import app.core2.ValueConsumer
import app.feed.cards.model.StateEvent
import app.media.request.model.LoadRequest
import app.media.request.model.NamedValue
import app.media.request.model.TagSet

/** The ad configuration the app received (a [TagSet] of slots), with its lists, filters and global listeners. */
class ClientConfig private constructor() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still share one
         * instance.
         */
        private val instanceLazy = lazy { ClientConfig() }

        @get:JvmName("instance")
        val instance: ClientConfig get() = instanceLazy.value

        @JvmStatic
        fun getInstance(): ClientConfig = instanceLazy.value

        @JvmStatic
        fun listAll(): ClientConfig = instanceLazy.value
    }

    val responseLiveData = MutableLiveData<ItemState<TagSet>>()

    /**
     * Null until responseLiveData holds a value that has a payload.
     */
    val response: TagSet? get() = responseLiveData.value?.payload

    var isEnabled = true
    var offlineMode = false
    val whitelist = ArrayList<String>()
    val blacklist = ArrayList<String>()
    val keywords = ArrayList<String>()

    val filters = ArrayList<Transformer<NamedValue, Boolean>>()

    val listeners = ArrayList<ValueConsumer<StateEvent<LoadRequest>>>()

    fun setFilter(filter: Transformer<NamedValue, Boolean>) {
        // Replaces every earlier filter, leaving exactly one.
        filters.clear()
        filters.add(filter)
    }

    fun addListener(listener: ValueConsumer<StateEvent<LoadRequest>>) {
        // Skips a listener already present by equals, so registering it twice adds it once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: ValueConsumer<StateEvent<LoadRequest>>) {
        listeners.remove(listener)
    }

    fun fromResponse(placementId: String): NamedValue? = response?.findItem(placementId, 0)

    /**
     * Ignores type: every type gets TaskManager's single timeout, so getDefaultTimeout returns
     * that same value as well.
     */
    fun getTimeout(type: String): Long = TaskManager.getInstance().getTimeout()

    fun getDefaultTimeout(item: NamedValue): Long = getTimeout(item.type)
}
