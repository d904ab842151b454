/*
 * Runs queued tasks one after another inside a coroutine. Tasks are added with enqueue or the
 * create helpers, and drain pops them first-in first-out, suspending on each execute until one
 * gives false or the queue runs dry, then fires one callback. BooleanTask wraps a plain predicate,
 * while FunctionTask hands callback-style code a continuation that resumes the drain loop.
 * Scheduler2.build creates a host, applies a setup block, then by default launches drain in the
 * given scope.
 */
package app.coroutine.queue

import com.d.wa.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging.Logger2
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.JvmStatic

class AdHost private constructor() {

    private val tasks = LinkedList<Task>()
    private val running = AtomicBoolean(false)

    var onFinish: Runnable? = null
    var onError: Runnable? = null

    // Runs queued tasks in order, only once per host. Running out of tasks ends with onError,
    // a task that returns false ends with onFinish.
    suspend fun drain() {
        if (!running.compareAndSet(false, true)) return

        var err = false
        while (true) {
            val task = try {
                tasks.pop()
            } catch (e: Exception) {
                err = true
                break
            }
            // Any result other than true stops the loop with err still false, so onFinish runs
            // even if tasks remain queued.
            if (task?.execute() != true) {
                break
            }
        }

        if (err) onError?.run() else onFinish?.run()
    }

    fun enqueue(task: Task) {
        tasks.offer(task)
    }

    // ---------- 内部类 ----------

    abstract class Task {
        abstract suspend fun execute(): Boolean
    }

    // Passes the result on to the delegate once; any later resume is only logged.
    class OnceContinuation(
        private val delegate: Continuation<Boolean>
    ) : Continuation<Boolean> {

        /**
         * Flips once, so only the first resumeWith reaches the delegate.
         */
        private val resumed = AtomicBoolean(false)

        override val context get() = delegate.context

        override fun resumeWith(result: Result<Boolean>) {
            if (resumed.compareAndSet(false, true)) {
                delegate.resumeWith(result)
            } else {
                Logger2.log(StringDecoder.decode(byteArrayOf(),0xcd))
            }
        }
    }


    class BooleanTask(
        private val function: () -> Boolean
    ) : Task() {

        override suspend fun execute(): Boolean {
            return awaitResult()
        }

        suspend fun awaitResult(): Boolean {
            return function()
        }
    }
    class FunctionTask(
        private val function: (Continuation<Boolean>) -> Unit
    ) : Task() {

        override suspend fun execute(): Boolean {
            return awaitResult()
        }

        suspend fun awaitResult(): Boolean {
            // Drain stays suspended until function resumes the wrapper; the wrapper turns a second
            // resume into a log line rather than a second resume of cont.
            return suspendCoroutine { cont ->
                function(OnceContinuation(cont))
            }
        }
    }

    fun createBooleanTask(
        host: AdHost,
        function: () -> Boolean
    ): Task {
        val task = BooleanTask(function)
        // Enqueues on the host argument, not on the receiver.
        host.enqueue(task)
        return task
    }

    fun createFunctionTask(
        host: AdHost,
        function: (Continuation<Boolean>) -> Unit
    ): Task {
        val task = FunctionTask(function)
        host.enqueue(task)
        return task
    }
    // ---------- Scheduler ----------

    companion object Scheduler2 {

        @JvmStatic
        fun newQueue(): AdHost = AdHost()

        fun build(
            scope: CoroutineScope,
            autoStart: Boolean = true,
            block: AdHost.() -> Unit
        ): AdHost {
            val host = newQueue()
            // The block runs before drain launches, so tasks it enqueues are in the queue when
            // draining starts; with autoStart false the caller must call drain.
            host.block()
            if (autoStart) {
                scope.launch {
                    host.drain()
                }
            }
            return host
        }
    }
}
