/*
 * Turns showing a dialog fragment into an Observable that emits values passed to emit and
 * completes when disposed. showDialog installs a fresh ResultObservable in holder, and its latest
 * subscriber is the only receiver of emit and dispose.
 */
package app.lifecycle.rx

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

abstract class LifecycleDisposable<R : Any> : Disposable, LifecycleObserver {
    abstract fun createValue(): R

    private var holder: ResultObservable? = null

    constructor()

    /**
     * With an owner, ON_DESTROY completes and disposes the current subscriber.
     */
    constructor(owner: LifecycleOwner) : this() {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dispose()
                }
            }
        })
    }

    inner class ResultObservable : Observable<R>() {

        private var disposable: ResultSubscriber? = null

        fun getDisposable(): ResultSubscriber? = disposable

        /**
         * Only the newest subscriber is kept, so an earlier observer stops receiving after a
         * resubscribe.
         */
        override fun subscribeActual(observer: Observer<in R>) {
            observer.onSubscribe(ResultSubscriber(observer).also { disposable = it })
        }

        inner class ResultSubscriber(private val downstream: Observer<in R>) : MainThreadDisposable() {
            private val completed = AtomicBoolean()

            fun emitValue(value: R) {
                if (!isDisposed) downstream.onNext(value)
            }

            fun emitComplete() {
                // The flag keeps onComplete to a single call even if dispose runs repeatedly.
                if (!isDisposed && completed.compareAndSet(false, true)) downstream.onComplete()
            }

            override fun onDispose() {}
        }
    }

    override fun dispose() {
        holder?.let { h ->
            h.getDisposable()?.let {
                // Completion goes first because emitComplete does nothing once the subscriber is
                // disposed.
                it.emitComplete()
                it.dispose()
            }
        }
    }

    /**
     * True when no dialog was shown yet or nothing has subscribed.
     */
    override fun isDisposed(): Boolean = holder?.getDisposable()?.isDisposed ?: true

    // If a fragment with this tag is already shown, emits the default value and completes at once.
    fun showDialog(manager: FragmentManager, tag: String?, fragment: AppCompatDialogFragment): Observable<R> {
        val res = ResultObservable()
        // The previous observer is cut off without onComplete.
        holder?.getDisposable()?.dispose()
        holder = res

        if (manager.findFragmentByTag(tag) != null) {
            dispose()
            return Observable.just(createValue())
        } else {
            fragment.show(manager, tag)
        }
        return res
    }

    fun emit(value: R) {
        // Dropped silently if nothing has subscribed yet.
        holder?.getDisposable()?.emitValue(value)
    }
}
