/*
 * LiveData helpers that stop observing once a predicate accepts a value, plus a guard for
 * disposing an RxJava Disposable.
 */
package app.flow

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 在 [when](it) 为真时，移除 owner 的所有观察者
 */
fun <T> LiveData<T>.observeUntil(owner: LifecycleOwner, `when`: (T) -> Boolean) {
    return this@observeUntil.observe(owner, Observer {
        if (`when`(it)) {
            // This removes every observer registered under this owner, not only the one added
            // here.
            this@observeUntil.removeObservers(owner)
        }
    })
}

/**
 * 在 [when](it) 为真时，移除该观察者
 */
fun <T> LiveData<T>.observeForeverUntil(`when`: (T) -> Boolean) {
    return this@observeForeverUntil.observeForever(object : Observer<T> {
        override fun onChanged(it: T) {
            if (`when`(it)) {
                this@observeForeverUntil.removeObserver(this)
            }
        }
    })
}

fun disposeIfActive(disposable : Disposable?) {
    // A null or already disposed input is ignored.
    if (disposable != null && !disposable.isDisposed) {
        disposable.dispose()
    }
}
