/*
 * Keeps a process-wide map of FragmentEntry services, filled once from AppContext.loadServices
 * when the object is first used, and turns a key into a Fragment. getFragment looks up the entry,
 * starts the lazy instance named by its serviceName, and lets the callback store the resolved
 * object through resolveFragment. The result is whatever that callback stored by the time start
 * returns.
 */
package app.fragment.registry

import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import app.core5.FragmentHelper
import app.core5.Logger2
import app.databinding.common.entry.FragmentEntry
import app.router.core.AppContext
import app.router.result.NavigationResult
import app.strings.TextDecoder
import com.strings.decoder.StringDecoder

object FragmentRegistry {
    /**
     * Keyed by each entry's id; when two loaded entries share an id, the later one replaces the
     * earlier.
     */
    val entries = ArrayMap<Any, FragmentEntry>()

    /**
     * Runs once, on first access to the object, so lookups always see the loaded entries.
     */
    init {
        loadEntries()
        StringDecoder.decode(byteArrayOf(), 219)
    }

    fun loadEntries() {
        val loadResult = AppContext.loadServices(FragmentEntry::class.java).all()
        for (entry in loadResult) {
            val id = entry.id
            entries[id] = entry
            Logger2.logWarning(StringDecoder.decode(byteArrayOf(), 237), TextDecoder.decode(byteArrayOf(), 59) + id)
        }
    }

    /**
     * Returns null when the key is unknown, when the entry has no serviceName, or when any
     * exception is thrown.
     */
    fun getFragment(key: Any): Fragment? {
        val entry = entries[key]
        val uri = entry?.serviceName
        return try {
            if (uri.isNullOrEmpty()) {
                Logger2.logTagged(TextDecoder.decode(byteArrayOf(), 111), TextDecoder.decode(byteArrayOf(), 31) + key)
                null
            } else {
                // Set only inside the start callback; stays null if the callback has not run
                // before start returns.
                var fragment: Any? = null
                AppContext.getLazyInstance(uri).start(
                    FragmentHelper.getApplication(),
                    {
                        fragment = resolveFragment(key, uri, it)
                    }
                )
                // A null value casts to null; a non-Fragment object throws ClassCastException,
                // which the catch below turns into null.
                fragment as Fragment?
            }
        } catch (e: Exception) {
            Logger2.logTagged(StringDecoder.decode(byteArrayOf(), 208), TextDecoder.decode(byteArrayOf(), 142) + e.message)
            null
        }
    }

    fun getEntry(key: Any): FragmentEntry? {
        return entries[key]
    }

    /**
     * Logs the key, uri and result description, then passes the result's resolved object back
     * unchanged.
     */
    fun resolveFragment(key: Any, uri: String?, result: NavigationResult): Any? {
        Logger2.logWarning(
            TextDecoder.decode(byteArrayOf(), 41),
            StringDecoder.decode(byteArrayOf(), 144) + key + TextDecoder.decode(byteArrayOf(), 148) + uri +
                StringDecoder.decode(byteArrayOf(), 66) + result.describe()
        )
        return result.resolvedObject()
    }
}
