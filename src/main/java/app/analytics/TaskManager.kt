/*
 * A single shared instance keeps a list of keyed items alongside chainable settings. An item is
 * accepted only when its type is in the allowed-type list, and each accepted item enqueues the
 * TaskWorker job. Every read of the items first calls removeFinished, so reading also prunes the
 * list. A separate path builds entries from ClientConfig.listAll(), keeping only values that pass
 * the suffix check, with one entry per value.
 */
package app.analytics

import androidx.lifecycle.MutableLiveData
import app.sdk.core.ads.analytics.config.AdConfig
import app.media.request.model.KeyedSlot
import app.media.request.model.NamedValue
import app.ad.refresh.TaskWorker
import app.lazy.worker.UniqueWorkScheduler
import app.util.text.security.strings.StringDecoder
import com.codec.strings.StringCipher

class TaskManager private constructor() {

    companion object {

        @JvmField
        val TAG: String = StringDecoder.decrypt(byteArrayOf(), 78)
        @get:JvmName("lazyInstance")
        val instance: TaskManager by lazy { TaskManager() }

        @JvmStatic
        fun getInstance(): TaskManager {
            return instance
        }
    }

    private var enabled = false
    private var strict = false
    /**
     * The default of 15_000 is only stored and returned here.
     */
    private var timeout = 15_000L
    /**
     * addItem checks against this list, so while it is empty no item is accepted.
     */
    private val allowedTypes: MutableList<String> = mutableListOf()
    private val items = ArrayList<KeyedSlot>()

    private val messageLiveData = MutableLiveData<String>()

    fun getMessageLiveData(): MutableLiveData<String> = messageLiveData

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(enabled: Boolean): TaskManager {
        this.enabled = enabled
        return this
    }


    // Picks the item with the largest index, limited to the given types when any are passed.
    fun getHighestPriority(vararg allowedTypes: String): KeyedSlot? {
        removeFinished()
        return items
            .asSequence()
            .filter { allowedTypes.isEmpty() || allowedTypes.contains(it.value.type) }
            .maxByOrNull { it.index }
    }

    fun getItemsByType(type: String): List<KeyedSlot> {
        removeFinished()
        return items
            .asSequence()
            .filter { it.value.type == type }
            .toList()
    }


    fun getAllowedTypes(): List<String> {
        // Returns the backing list itself, so callers see later changes made by setAllowedTypes.
        return allowedTypes
    }

    fun setAllowedTypes(types: List<String>): TaskManager {
        // Clearing first makes this a replacement of the list rather than an append.
        this.allowedTypes.clear()
        this.allowedTypes.addAll(types)
        return this
    }

    fun hasEntries(): Boolean {
        // A missing config response gives null, which counts here as no entries.
        return !getUniqueEntries().isNullOrEmpty()
    }

    // Entries with a matching suffix, keeping only the first one for each value.
    fun getUniqueEntries(): List<NamedValue>? {
        val entries = ClientConfig.listAll().response
        if (entries == null) {
            AdConfig.fail(
                StringCipher.decode(byteArrayOf(), 12),
                StringCipher.decode(byteArrayOf(), 239)
            )
            return null
        } else {
            // Keying by value keeps the first item seen, so two items with the value "a" yield one
            // entry. Because HashMap order is not insertion order, the output order is not the
            // input order.
            val result = HashMap<String, NamedValue>()
            for (item in entries.getAllItems()) {
                val value = item.value
                if (endsWithSuffix(value) && !result.containsKey(value)) {
                    result[value] = item
                }
            }

            return result.values.toList()
        }
    }

    fun endsWithSuffix(value: String): Boolean {
        // The check is case-sensitive because ignoreCase is false.
        return value.endsWith(StringCipher.decode(byteArrayOf(), 129), false)
    }

    fun findByType(name: String): NamedValue? {
        // When several entries share a type, the winner depends on the HashMap iteration order.
        return getUniqueEntries()?.firstOrNull {
            val fullName = it.type
            fullName == name
        }
    }

    fun addItem(slot: KeyedSlot): Boolean {
        AdConfig.log(
            StringDecoder.decrypt(byteArrayOf(), 185),
            StringCipher.decode(byteArrayOf(), 88) + slot
        )
        val type = slot.value.type
        val allowed = allowedTypes.contains(type)
        if (allowed) {
            items.add(slot)
            UniqueWorkScheduler.enqueueWork(TaskWorker::class.java)
        } else {
            AdConfig.log(
                StringCipher.decode(byteArrayOf(), 168),
                StringDecoder.decrypt(byteArrayOf(), 60) + type + "]"
            )
        }
        return allowed
    }

    fun removeById(id: Int): Boolean {
        AdConfig.log(StringCipher.decode(byteArrayOf(), 80), StringCipher.decode(byteArrayOf(), 64) + id)
        // Only the first item with a matching key is removed.
        items.find { it.key == id }?.let {
            items.remove(it)
            return true
        }
        return true
    }

    // Drops items whose completion check reports true.
    private fun removeFinished() {
        // Removing through the iterator keeps the loop valid while the list shrinks.
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val value = iterator.next()
            // An item whose slot is null, or whose check returns false, is kept.
            if (value.slot?.apply() == true) {
                AdConfig.log(
                    StringCipher.decode(byteArrayOf(), 99),
                    StringDecoder.decrypt(byteArrayOf(), 75) + value.key +
                        StringCipher.decode(byteArrayOf(), 149) + value.index
                )
                iterator.remove()
            }
        }
    }

    fun getItems(): List<KeyedSlot> {
        removeFinished()
        // Returns the live list after pruning, not a copy.
        return items
    }

    fun setTimeout(timeout: Long): TaskManager {
        this.timeout = timeout
        return this
    }

    fun getTimeout(): Long {
        return timeout
    }

    fun isStrict(): Boolean {
        return strict
    }

    fun setStrict(strict: Boolean): TaskManager {
        this.strict = strict
        return this
    }
}
