package app.timer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import app.crypt.StringDecryptor
import app.fragment.util.ValuePair
import app.fragment.util.pairOf
import com.d.wa.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ViewModel that flips a fixed list of flags one after another,
 * posting the list after each step.
 */
class TimerViewModel : BaseViewModel() {

    // List of sequential items with boolean flags
    private val items: List<ValuePair<String, Boolean>> = listOf(
        pairOf(StringDecoder.decode(byteArrayOf(), 174), false),
        pairOf(StringDecryptor.decrypt(byteArrayOf(), 129), false),
        pairOf(StringDecoder.decode(byteArrayOf(), 160), false),
        pairOf(StringDecryptor.decrypt(byteArrayOf(), 249), false)
    )

    // LiveData wrapper of items
    val itemsLiveData = MutableLiveData(items)

    // False while items are being flagged, true once every item is flagged
    val running = MutableLiveData<Boolean>()

    var elapsed = 0

    fun startPlayback() {
        viewModelScope.launch {
            running.postValue(false)

            // Iterate through items and flip flags sequentially
            items.forEach { item ->
                item.second = true
                itemsLiveData.postValue(items)
                delay(1500)
            }

            running.postValue(true)
        }
    }
}
