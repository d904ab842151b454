/*
 * Shows a dialog, or adds or replaces a fragment, and hands the caller an Observable of R for the
 * result. Each show call creates a new ObservableHolder, drops the previous subscriber's emitter
 * and stores the new holder. emit pushes values to whoever subscribed to that holder, and dispose
 * completes them. If a fragment with the same tag already exists, the call returns a one-item
 * Observable of provideValue() instead. With the owner constructor, the owner's ON_DESTROY
 * triggers dispose.
 */
package app.ui.dialog2

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.d.wa.StringDecoder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import app.core.text.TextDecoder
import app.lifecycle.startup.BaseFragment
import app.util.Logger2

/**
 * 与 Fragment 相关的 Observable，无法直接创建
 *
 * 若传入的 lifecycleOwner 不为 null，该 Observable 将与该绑定，即该 owner 被销毁时，会调用 dispose()
 */
abstract class FragmentObservable<R : Any> : Disposable, LifecycleObserver {

  constructor()

  constructor(owner: LifecycleOwner) : this() {
    owner.lifecycle.addObserver(object : LifecycleEventObserver {

      override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_DESTROY == event) {
          dispose()
        }
      }
    })
  }

  /**
   * Holder from the latest show call; only its subscriber receives emit. It is null before the
   * first call.
   */
  private var currentSubscription: ObservableHolder? = null

  /**
   * Completes before disposing, because onComplete is ignored once the emitter is disposed. If
   * nobody has subscribed yet, only the log runs.
   */
  override fun dispose() {
    currentSubscription?.emitter?.let {
      it.onComplete()
      it.dispose()
    }

    Logger2.log(TextDecoder.decode(byteArrayOf(), 202))
  }

  override fun isDisposed(): Boolean {
    // True when no show call has happened yet or nobody has subscribed to the current holder.
    return currentSubscription?.emitter?.isDisposed ?: true
  }

  abstract fun provideValue(): R

  /**
   * The previous emitter is disposed without onComplete, so an earlier subscriber just stops
   * getting values.
   */
  fun showDialog(manager: FragmentManager, tag: String?, dialog: AppCompatDialogFragment): Observable<R> {
    val current = ObservableHolder()
    currentSubscription?.emitter?.dispose()
    currentSubscription = current

    // Here current has no subscriber yet, so dispose only logs, and the caller gets provideValue()
    // as the sole item.
    if (manager.findFragmentByTag(tag) != null) {
      Logger2.log(TextDecoder.decode(byteArrayOf(), 70) + tag + StringDecoder.decode(byteArrayOf(), 64))
      dispose() // 避免因 dialog 无法显示而导致无法释放
      return Observable.just(provideValue())
    }

    dialog.show(manager, tag)

    // Nothing is delivered until this is subscribed; values emitted before that are dropped
    // because emitter is still null.
    return current
  }

  /**
   * Same flow as showDialog, but the fragment is added through a committed transaction without a
   * container.
   */
  fun addFragment(manager: FragmentManager, tag: String?, fragment: BaseFragment): Observable<R> {
    val current = ObservableHolder()
    currentSubscription?.emitter?.dispose()
    currentSubscription = current

    if (manager.findFragmentByTag(tag) != null) {
      Logger2.log(StringDecoder.decode(byteArrayOf(), 209) + tag + StringDecoder.decode(byteArrayOf(), 101))
      dispose()
      return Observable.just(provideValue())
    }
    manager.beginTransaction().add(fragment, tag).commit()
    return current
  }

  /**
   * Same flow, replacing whatever fragment is in containerViewId.
   */
  fun replaceFragment(manager: FragmentManager, @IdRes containerViewId: Int, tag: String?, fragment: BaseFragment): Observable<R> {
    val current = ObservableHolder()
    currentSubscription?.emitter?.dispose()
    currentSubscription = current

    if (manager.findFragmentByTag(tag) != null) {
      Logger2.log(TextDecoder.decode(byteArrayOf(), 207) + tag + StringDecoder.decode(byteArrayOf(), 235))
      dispose() // 避免因 fragment 无法显示而导致无法释放
      return Observable.just(provideValue())
    }
    manager.beginTransaction().replace(containerViewId, fragment, tag).commit()
    return current
  }

  /**
   * Does nothing before someone subscribes to the current holder, or after it is disposed.
   */
  fun emit(value: R) {
    currentSubscription?.emitter?.onNext(value)
  }

  /**
   * Each subscription overwrites emitter, so with two subscribers only the latest one receives
   * values.
   */
  inner class ObservableHolder : Observable<R>() {

    var emitter: ObserverDisposable? = null

    override fun subscribeActual(observer: Observer<in R>) {
      ObserverDisposable(observer).also { disposable ->
        emitter = disposable
        observer.onSubscribe(disposable)
      }
    }

    inner class ObserverDisposable(val observer: Observer<in R>) : MainThreadDisposable() {

      /**
       * Ensures onComplete reaches the observer at most once.
       */
      private val done = AtomicBoolean()

      /**
       * Nothing to release; disposal only stops onNext and onComplete delivery.
       */
      override fun onDispose() {

      }

      fun onNext(value: R) {
        if (!isDisposed) {
          observer.onNext(value)
        }
      }

      fun onComplete() {
        if (!isDisposed && done.compareAndSet(false, true)) {
          observer.onComplete()
        }
      }
    }
  }

}
