package app.viewmodel

import java.io.Closeable
import app.lifecycle.bridge.LifecycleDisposable

class DisposableHolder
/** Implementation of [Closeable] that delegates to [LifecycleDisposable.dispose]. */
(private val source: LifecycleDisposable) : Closeable {
    override fun close() {
        source.dispose()
    }
}
