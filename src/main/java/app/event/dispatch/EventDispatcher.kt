/*
 * Keeps a thread-safe list of EventListener objects with no duplicates, and hands each dispatched
 * event name and data string to them in the order they were added, logging any exception instead
 * of rethrowing it.
 */
package app.event.dispatch

import app.strings.StringCipher
import com.d.wa.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList

class EventDispatcher {

    private val listeners = CopyOnWriteArrayList<EventListener>()

    fun removeListener(listener: EventListener): Boolean {
        return listeners.remove(listener)
    }

    fun dispatch(event: String, data: String) {
        // One try covers the whole loop, so a listener that throws stops delivery to every
        // listener after it.
        runCatching {
            listeners.forEach { it.onEvent(event, data) }
        }.onFailure {
            Logger.instance.logDebug(StringCipher.decrypt(byteArrayOf(), 13), StringDecoder.decode(byteArrayOf(), 58), it)
        }
    }

    fun addListener(listener: EventListener): Boolean {
        return listeners.addIfAbsent(listener)
    }
}
