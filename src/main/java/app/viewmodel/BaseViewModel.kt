package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.bindRxLifecycleTrigger
import app.lifecycle.bridge.LifecycleDisposable
import app.lifecycle.startup.AppContextHolder

abstract class BaseViewModel : ViewModel() {

    // Thread-safe lazily initialized Disposable source.
    val source: LifecycleDisposable by lazy {
        LifecycleDisposable().also { bindRxLifecycleTrigger(this, DisposableHolder(it)) }
    }

    inline fun <reified T: Any> castApplication(): T = application as T

    val application: Application get() = AppContextHolder.getApplication()

}
