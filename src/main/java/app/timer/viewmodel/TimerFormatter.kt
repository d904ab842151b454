package app.timer.viewmodel

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import app.battery.receiver.BatteryReceiver
import app.crypt.StringDecryptor
import app.net.conn.params.ConnectionConfig
import com.d.wa.StringDecoder
import ui.spans.SpanStyler

class TimerFormatter : BaseViewModel() {

    val state = MutableLiveData<ConnectionConfig>()
    var offset: Int = 0
    var selectedCount = 0

    fun updateSelection(count: Int) {
        selectedCount = count
    }

    fun formatLabels(data: ConnectionConfig): List<Triple<Int, String, SpannableString>> {
        val total = data.timeout
        val key = data.key
        val label = data.label
        val keyValue = key.replace(StringDecryptor.decrypt(byteArrayOf(), 91), "")
        val labelValue = label.replace(StringDecoder.decode(byteArrayOf(), 35), "")
        val max = offset + 980
        // Each unit of timeout adds 9.8, capped at offset + 980
        val forward = (total * 9.8f).toInt() + offset
        val backward = if (forward > max) max else forward
        val maxText = formatTime(max)
        val forwardText = formatTime(backward)
        val hours = max / 60
        val minutes = max % 60
        val hours2 = backward / 60
        val minutes2 = backward % 60
        val keyText = styleText(key, keyValue)
        val maxTimeText = styleText(maxText, hours.toString(), minutes.toString())
        val forwardTimeText = styleText(forwardText, hours2.toString(), minutes2.toString())
        val dateText = styleText(label, labelValue)
        return listOf()
    }


    fun observeState(lifecycle: Lifecycle, context:Context) {
        lifecycle.addObserver(BatteryReceiver(context){ state.postValue(it) })
    }


    fun styleText(str: String, vararg r: String) : SpannableString {
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 254))
        return SpanStyler.applyColorSizeBold(str, arrayOf<String?>(*r), color = color, textSize = 24, isBold = true)
    }

    fun formatTime(elapsed: Int): String {
        val minutes = elapsed / 60
        val seconds = elapsed % 60
        val timeText =
            (if (minutes > 0) minutes.toString() + StringDecryptor.decrypt(byteArrayOf(), 66) else "") +
                (if (seconds > 0) seconds.toString() + StringDecoder.decode(byteArrayOf(), 95) else "")
        return timeText
    }

}
