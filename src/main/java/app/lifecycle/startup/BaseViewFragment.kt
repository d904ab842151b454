/*
 * Adds PresenterHost to BaseFragment through one lazily created LifecycleDisposable. withActivity
 * runs a block on the activity only when it has the requested type.
 */
package app.lifecycle.startup

import app.lifecycle.bridge.LifecycleDisposable
import app.lifecycle.presenter.host.PresenterHost

abstract class BaseViewFragment : BaseFragment(), PresenterHost {

    private val presenterLazy = lazy { LifecycleDisposable(this) }

    private val presenter: LifecycleDisposable by presenterLazy

    override fun <T : Any> getStateHolder(): LifecycleDisposable.PresenterState<T> {
        return presenter.untilDisposed()
    }

    inline fun <reified T> withActivity(fn: T.() -> Unit): T? {
        val activity = activity as? T
        activity?.fn()
        // Returns the cast activity, or null when the type does not match.
        return activity
    }
}
