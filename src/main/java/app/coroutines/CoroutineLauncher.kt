/*
 * Starts fire-and-forget coroutines in GlobalScope on the main dispatcher, discarding the block's
 * result and printing any error; one variant also hands the error to onError.
 */
package app.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLauncher {
    fun<T> launchWithErrorHandler(block: suspend () -> T, onError: (Throwable) -> Unit): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            try {
                block()
            } catch(e: Throwable) {
                // Throwable includes CancellationException, so cancelling the Job also prints the
                // exception and reports it.
                e.printStackTrace()
                onError(e)
            }
        }
    }

    fun<T> launch(block: suspend () -> T): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            try {
                block()
            } catch(e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
