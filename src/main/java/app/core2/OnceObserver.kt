/*
 * Wraps an Observer and forwards every value except the first one delivered.
 */
package app.core2

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class OnceObserver<T>(private val observer: Observer<T>): Observer<T> {
    private val pending = AtomicBoolean(true)

    override fun onChanged(value: T) {
        // Atomic getAndSet ensures only one call, even a concurrent one, is dropped.
        val wasPending = pending.getAndSet(false)
        if(!wasPending) {
            observer.onChanged(value)
        }
    }
}
