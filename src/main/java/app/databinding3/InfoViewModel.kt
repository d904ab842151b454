/*
 * Gathers network details from the object returned by BannerAdapter.listAll and publishes them as
 * InfoItem lists through two LiveData fields: items for a short summary and detailItems for a
 * longer detail list. Without wifi, each value becomes fixed decoded text instead. togglePolling
 * drives both and can repeat the summary on a timer held in job.
 */
package app.databinding3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import app.binding.main.BannerAdapter
import app.binding.main.Navigator
import app.binding.main.NetworkHelper
import app.lifecycle.startup.AppContextHolder as ContextProvider
import app.crypt.StringDecoder
import com.d.wa.StringCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InfoViewModel : BaseViewModel() {
    /**
     * Created on first use, which may happen on the Default dispatcher in loadInfo or on the
     * caller's thread in updateSummary.
     */
    private val repository by lazy { BannerAdapter.listAll() }
    /**
     * Lets a later togglePolling call or onCleared cancel the running loop.
     */
    private var job: Job? = null
    val items = MutableLiveData<List<InfoItem>>()
    val detailItems = MutableLiveData<List<InfoItem>>()

    /**
     * The wifi default is read once per call. The list is filled on Dispatchers.Default and
     * assigned to detailItems only after returning to Main, as LiveData.value is set on the main
     * thread.
     */
    fun loadInfo(wifi:Boolean=NetworkHelper.isWifiConnected()){
        val list = arrayListOf<InfoItem>()
        viewModelScope.launch(Dispatchers.Main) {
            // Build the detail list off the main thread, then publish it
            withContext(Dispatchers.Default) {
                list.clear()
                val sSignalStrength = if(wifi) repository.getSignalStrength()else StringCipher.decrypt(byteArrayOf(),168)
                val sGateway = if(wifi) repository.getGateway()else StringDecoder.decrypt2(byteArrayOf(),5)
                val sDns = if(wifi) repository.getDnsServer()else StringCipher.decrypt(byteArrayOf(),65)
                val sCarrierName = if(wifi) repository.getCarrierName()else StringDecoder.decrypt2(byteArrayOf(),72)
                val sCountryCode = if(wifi) repository.getCountryCode()else StringDecoder.decrypt2(byteArrayOf(),134)
                // Three outcomes, each with its own text: wifi and roaming, wifi without roaming,
                // or no wifi.
                val sRoamingStatus = if(wifi) { if (repository.isRoaming() ) StringCipher.decrypt(byteArrayOf(),172) else StringCipher.decrypt(byteArrayOf(),193) } else StringCipher.decrypt(byteArrayOf(),3)

                val history = repository.getChannelList()
                list.add(0, InfoItem(StringDecoder.decrypt2(byteArrayOf(),21), sSignalStrength))
                list.add(InfoItem(StringCipher.decrypt(byteArrayOf(),199), sGateway, StringDecoder.decrypt2(byteArrayOf(),50)))
                list.add(InfoItem(StringCipher.decrypt(byteArrayOf(),120), sDns))
                list.add(InfoItem(StringCipher.decrypt(byteArrayOf(),90), sCarrierName))
                list.add(InfoItem(StringDecoder.decrypt2(byteArrayOf(),118), sCountryCode))
                // Adds one row per entry, with the index appended to the title, so the third entry
                // ends in 2. A zero entry gets fixed text instead of levelText.
                if (history != null) {
                    for (i in 0 until history.size) {
                        list.add(
                            InfoItem (
                                title = StringCipher.decrypt(byteArrayOf(),170) + i.toString(),
                                value = if ( history[i].toInt() == 0 ) StringDecoder.decrypt2(byteArrayOf(),243) else repository.levelText( history[i].toInt() ) ))
                    }
                }
                list.add(InfoItem(StringDecoder.decrypt2(byteArrayOf(),112),sRoamingStatus))
            }
            detailItems.value = list
        }
    }

    /**
     * Sets items directly on the caller's thread, so it must run on the main thread. The polling
     * loop meets this because viewModelScope dispatches on Main.
     */
    fun updateSummary(wifi:Boolean = NetworkHelper.isWifiConnected() ) {
        val list = arrayListOf<InfoItem>()
        list.clear()
        val deviceName = if (wifi) repository.getDeviceName().toString() else StringCipher.decrypt(byteArrayOf(),201)
        val ipAddress = if (wifi) repository.ipAddress.toString() else StringDecoder.decrypt2(byteArrayOf(),66)
        val macAddr =   if(wifi) Navigator.getLabel(repository.macAddress) else StringDecoder.decrypt2(byteArrayOf(),244)
        list.add(InfoItem(StringDecoder.decrypt2(byteArrayOf(),243), deviceName))
        list.add(InfoItem(StringDecoder.decrypt2(byteArrayOf(),101), ipAddress,StringCipher.decrypt(byteArrayOf(),71)))
        list.add(InfoItem(StringDecoder.decrypt2(byteArrayOf(),153), macAddr))
        items.value = list
    }

    /**
     * true (by default, whether any network is connected) starts a repeating loop, and false
     * refreshes the summary once. Cancelling first keeps at most one loop alive.
     */
    fun togglePolling(pause: Boolean = NetworkHelper.isNetworkConnected(ContextProvider.getContext())) {
        loadInfo()
        job?.cancel()
        if (pause) {
            // Refresh the summary every 5 seconds while the scope is active
            job = viewModelScope.launch {
                while(isActive) {
                    // The wifi default is re-read on each pass, so the summary follows connection
                    // changes.
                    updateSummary()
                    delay(5000)
                }
            }
        } else {
            updateSummary()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the polling loop when the view model is discarded.
        job?.cancel()
    }

    companion object {

    }

}
