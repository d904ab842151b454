/*
 * Keeps a date-formatted status string in LiveData. The string is set from the current time when
 * the object is built, and set again whenever a registered broadcast arrives. register drops any
 * earlier receiver, builds a new one and remembers the context it used. unregister and onCleared
 * then remove the receiver from that same context, so calling register again replaces the old
 * receiver instead of adding a second one.
 */
package app.lifecycle

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.MutableLiveData
import app.crashreport.DateUtils
import app.databinding.state.BaseViewModel
import com.text.codec.StringDecoder

class StatusViewModel : BaseViewModel() {
    /**
     * The value is formatted at construction, so observers get a status before any broadcast
     * arrives.
     */
    val status = MutableLiveData<String>(
        DateUtils.formatDate(
            java.util.Date(System.currentTimeMillis()),
            app.crypt.StringDecoder.decrypt2(byteArrayOf(), 77)
        )
    )
    private var receiver: BroadcastReceiver? = null
    private var receiverContext: Context? = null

    fun register(context: Context) {
        val filter = IntentFilter()
        filter.addAction(StringDecoder.decrypt2(byteArrayOf(), 11))
        // This runs while the old receiver is still in the field, so the old one is unregistered
        // before it is overwritten and lost.
        unregister()
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    // This uses setValue, not postValue. A receiver registered without a handler
                    // is called on the main thread, and setValue needs the main thread.
                    StringDecoder.decrypt2(byteArrayOf(), 2) -> status.setValue(
                        DateUtils.formatDate(
                            java.util.Date(System.currentTimeMillis()),
                            StringDecoder.decrypt2(byteArrayOf(), 16)
                        )
                    )
                }
            }
        }
        receiverContext = context
        context.registerReceiver(receiver, filter)
    }

    private fun unregister() {
        // When nothing has been registered, receiverContext is null and this does nothing.
        receiverContext?.unregisterReceiver(receiver)
        receiverContext = null
    }

    public override fun onCleared() {
        unregister()
        super.onCleared()
    }
}
