/*
 * Connects an Android lifecycle to RxJava streams through a disposed flag that turns on at
 * ON_DESTROY and off again at ON_CREATE, mirrored into an ObservableBoolean. untilDisposed wraps
 * that boolean in BooleanObservable, which emits true once the boolean becomes true.
 * PresenterState feeds that signal to takeUntil, or to amb for Completable, so any of the five Rx
 * types stops when the flag is set. The AtomicBoolean decides which caller wins each transition,
 * and the ObservableBoolean only carries the change to subscribers.
 */
package app.lifecycle.bridge

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.LifecycleEventObserver as AdConfig
import com.d.wa.StringDecoder
import org.reactivestreams.Publisher

/**
 * Observes a [LifecycleOwner] and disposes itself when the lifecycle owner reaches
 * the destroyed state.
 *
 * A different use case of this class is to tear down observers upon lifecycle
 * changes. This can be done with [untilDisposed].
 */
class LifecycleDisposable() : Disposable {

    /**
     * compareAndSet lets only one of several concurrent dispose or resume calls change the
     * ObservableBoolean, so its callbacks see one change per real transition.
     */
    private val disposedFlag = AtomicBoolean()
    private val disposedState = ObservableBoolean()

    constructor(owner: LifecycleOwner) : this() {
        observeLifecycle(owner)
    }

    private fun observeLifecycle(owner: LifecycleOwner) {
        val lifecycle = owner.lifecycle
        addLifecycleObserver(lifecycle)
    }

    private fun addLifecycleObserver(lifecycle: Lifecycle) {
        lifecycle.addObserver(StateObserver())
    }

    override fun dispose() {
        if (disposedFlag.compareAndSet(false, true)) {
            disposedState.set(true)
        }
    }

    override fun isDisposed(): Boolean = disposedFlag.get()

    /**
     * Returns a transformer that ends the upstream once this is disposed.
     */
    fun <T : Any> untilDisposed(): PresenterState<T> {
        // Each call builds a new transformer. A stream already ended by an earlier dispose is not
        // restarted by resume; only streams that subscribe afterwards wait for the next dispose.
        return PresenterState(BooleanObservable(disposedState))
    }

    /**
     * Clears the disposed state again after a dispose.
     */
    fun resume() {
        if (disposedFlag.compareAndSet(true, false)) {
            disposedState.set(false)
        }
    }

    /**
     * Registered by the secondary constructor. The isDisposed checks only skip calls that would do
     * nothing, since dispose and resume already guard with compareAndSet; events other than
     * ON_CREATE and ON_DESTROY are ignored.
     */
    inner class StateObserver : AdConfig {
        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    if (isDisposed()) {
                        resume()
                    }
                }
                Lifecycle.Event.ON_DESTROY -> {
                    if (!isDisposed()) {
                        dispose()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Emits true and completes once [source] is set to true.
     */
    class BooleanObservable(private val source: ObservableBoolean) : Observable<Boolean>() {
        /**
         * The observer receives its disposable before run registers the callback, so an immediate
         * emission inside run reaches an observer that already holds it.
         */
        public override fun subscribeActual(observer: Observer<in Boolean>) {
            val disposable = PropertyChangeDisposable(observer)
            observer.onSubscribe(disposable)
            disposable.run()
        }

        inner class PropertyChangeDisposable(val observer: Observer<in Boolean>) : MainThreadDisposable(), Runnable {
            private val callback = BooleanChangeCallback(this@BooleanObservable, this)

            /**
             * Removing the callback stops notifications from the shared ObservableBoolean once the
             * subscriber disposes.
             */
            public override fun onDispose() {
                source.removeOnPropertyChangedCallback(callback)
            }

            /**
             * The callback is added before the value is read so a change between the two is not
             * missed. If the flag is already true, the callback is invoked directly with a
             * property id it ignores.
             */
            override fun run() {
                source.addOnPropertyChangedCallback(callback)
                if (source.get()) {
                    callback.onPropertyChanged(source, 0)
                }
            }

            inner class BooleanChangeCallback(
                private val booleanObservable: BooleanObservable,
                private val disposable: PropertyChangeDisposable
            ) : androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    // Notifications from anything but an ObservableBoolean are dropped, and false
                    // values such as the set(false) from resume emit nothing.
                    val ob = sender as? ObservableBoolean ?: return
                    if (ob.get()) {
                        // The callback removes itself first, so after true the observer gets
                        // exactly onNext(true) then onComplete and no later toggles. Nothing is
                        // emitted if the subscriber has already disposed.
                        booleanObservable.source.removeOnPropertyChangedCallback(this)
                        if (!disposable.isDisposed()) {
                            disposable.observer.onNext(true)
                            disposable.observer.onComplete()
                        }
                    }
                }
            }
        }
    }

    /**
     * Emits the values of the original observable until [entriesByKey]
     * emits a value.
     */
    class PresenterState<T : Any>(private val entriesByKey: Observable<*>) :
        ObservableTransformer<T, T>, FlowableTransformer<T, T>, SingleTransformer<T, T>,
        MaybeTransformer<T, T>, CompletableTransformer {

        /**
         * takeUntil completes the downstream as soon as the signal emits; the Flowable form uses
         * LATEST because only the signal's first item matters.
         */
        override fun apply(upstream: Observable<T>): ObservableSource<T> {
            return upstream.takeUntil(entriesByKey)
        }

        /**
         * Equality is that of the wrapped signal object, and untilDisposed makes a fresh
         * BooleanObservable each call, so two of its results never compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            val that = other as PresenterState<*>
            return entriesByKey == that.entriesByKey
        }

        override fun hashCode(): Int = entriesByKey.hashCode()

        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 150) + entriesByKey +
                    "}"
        }

        override fun apply(upstream: Flowable<T>): Publisher<T> {
            return upstream.takeUntil(entriesByKey.toFlowable(BackpressureStrategy.LATEST))
        }

        /**
         * A Single cut short by the signal ends with CancellationException, while the Maybe form
         * below completes empty.
         */
        override fun apply(upstream: Single<T>): SingleSource<T> {
            return upstream.takeUntil(entriesByKey.firstOrError())
        }

        override fun apply(upstream: Maybe<T>): MaybeSource<T> {
            return upstream.takeUntil(entriesByKey.firstElement())
        }

        override fun apply(upstream: Completable): CompletableSource {
            // Completable is handled by racing the upstream against a source that errors with
            // CancellationException when the signal emits; whichever terminates first wins and the
            // other is disposed.
            return Completable.ambArray(upstream, entriesByKey.flatMapCompletable { Completable.error(CancellationException()) })
        }
    }
}
