package app.lifecycle.presenter.host

import app.lifecycle.bridge.LifecycleDisposable

/** A screen whose streams end when it is destroyed. */
interface PresenterHost {
    fun <T : Any> getStateHolder(): LifecycleDisposable.PresenterState<T>
}
