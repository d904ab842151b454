/*
 * Wraps a ConcurrentLinkedQueue so several threads can add, poll and remove items without locking.
 * Both enqueue and offer add at the tail, and poll takes the head or returns null when the queue
 * is empty.
 */
package app.sdk.ui.ad.lifecycle

import com.d.wa.StringDecoder
import java.util.concurrent.ConcurrentLinkedQueue

class ConcurrentQueue<T> {

    companion object {
        @JvmField
        val QUEUE_KEY = StringDecoder.decode(byteArrayOf(), 97)
    }

    private val items = ConcurrentLinkedQueue<T>()

    fun size(): Int = items.size

    fun poll(): T? = items.poll()

    fun hasItems(): Boolean = items.size > 0

    operator fun contains(element: T): Boolean = element in items

    fun removeItem(element: T): Boolean = items.remove(element)

    fun enqueue(item: T) {
        items.add(item)
    }

    fun offer(item: T) {
        items.add(item)
    }
}
