package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.bindRxLifecycleTrigger
import androidx.lifecycle.viewModelScope
import app.lifecycle.bridge.LifecycleDisposable
import app.lifecycle.startup.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    // Thread-safe lazily initialized Disposable source.
    val source: LifecycleDisposable by lazy {
        LifecycleDisposable().also { bindRxLifecycleTrigger(this, DisposableHolder(it)) }
    }

    inline fun <reified T: Any> castApplication(): T = application as T

    val application: Application get() = AppContextHolder.getApplication()

    /** Runs [block] in this view model's scope (main thread), cancelled when it is cleared. */
    fun getLazyInstance(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

}
