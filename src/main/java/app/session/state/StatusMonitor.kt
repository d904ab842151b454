package app.session.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Whether the SDK is enabled: off until start-up has run and started the monitor. */
object StatusMonitor {
    private val enabled = MutableLiveData(false)

    @JvmStatic
    fun start() = enabled.postValue(true)

    @JvmStatic
    fun enabledState(): LiveData<Boolean> = enabled
}
