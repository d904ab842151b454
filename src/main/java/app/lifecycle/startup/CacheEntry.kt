package app.lifecycle.startup

import io.reactivex.rxjava3.core.ObservableTransformer

/** A host whose streams stop when it is destroyed. */
interface CacheEntry {
    fun <T : Any> createTransformer(): ObservableTransformer<T, T>
}
