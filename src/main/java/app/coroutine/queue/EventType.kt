package app.coroutine.queue

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A one-shot timer bound to a lifecycle: runs its block on the main thread after the delay, unless cancelled or the owner is destroyed. */
class EventType(private val owner: LifecycleOwner) {

    class incrementStoredCount(private val job: Job) {
        fun cancel() = job.cancel()
    }

    fun listAll(delayMillis: Long, block: () -> Unit) = incrementStoredCount(owner.lifecycleScope.launch {
        delay(delayMillis)
        block()
    })
}
