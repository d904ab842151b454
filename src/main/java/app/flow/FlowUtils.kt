/*
 * Coroutine helpers that start work in new scopes with no parent, and that collect a
 * MutableStateFlow until a predicate asks them to stop. launchEmit emits through launchIn. The two
 * collect helpers launch a collector in the given scope, or in a new Default scope, and cancel it
 * when the predicate says so.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * @param context 缺省时使用 Dispatchers.Default；协程在以 context 新建的协程域中启动
 */
internal fun launchIn(
    context: CoroutineContext = Dispatchers.Default,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // The new scope has no parent Job, so only the returned Job can cancel this coroutine.
    return CoroutineScope(context = context).launch(context, start, block)
}

internal fun <T> MutableStateFlow<T>.launchEmit(value : T) {
    launchIn {
        emit(value)
    }
}

/**
 * @param when : 每收到一个最新值时执行，结果为 true 时取消负责收集的协程
 */
internal fun <T> MutableStateFlow<T>.collectLatestCancelWhen(
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    `when`:  (T) -> Any?
) {
    scope.launch {
        this@collectLatestCancelWhen.collectLatest {
            // Only an exact true cancels; null or any other value keeps collecting. cancel() ends
            // this collector coroutine, not the flow.
            if (`when`(it) == true) {
                cancel()
            }
        }
    }
}


/**
 * @param when : 每收到一个值时执行，结果为 true 时取消负责收集的协程
 */
internal fun <T> MutableStateFlow<T>.collectCancelWhen(
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    `when`:  (T) -> Any?
) {
    scope.launch {
        this@collectCancelWhen.collect {
            if (`when`(it) == true) {
                cancel()
            }
        }
    }
}
