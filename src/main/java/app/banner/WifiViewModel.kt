/*
 * Builds title/value rows describing the current Wi-Fi connection and publishes them through
 * infoList. refresh computes the rows on a background dispatcher, with four summary rows placed
 * ahead of the detail rows, then assigns the result on the main thread. When connected, most
 * values come from the lazily created wifiHelper; otherwise they are fixed decoded text. Titles
 * are decoded text in both cases.
 */
package app.banner

import android.annotation.SuppressLint
import android.net.wifi.WifiInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.main.BannerAdapter
import app.binding.main.NetworkHelper
import app.viewmodel.BaseViewModel
import app.crypt.strings.codec.impl.StringDecoder
import com.d.wa.EncodedStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WifiViewModel : BaseViewModel() {

    /**
     * Created on first access. Every refresh reaches it through getChannelList, even when not
     * connected.
     */
    private val wifiHelper: BannerAdapter by lazy { BannerAdapter.listAll() }

    val infoList = MutableLiveData<List<ItemInfo>>()

    /**
     * The default argument is read at call time, but the rows arrive later through infoList, not
     * when this returns.
     */
    fun refresh(isWifiConnected: Boolean = NetworkHelper.isWifiConnected()) {

        val list = arrayListOf<ItemInfo>()

        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Default) {
                list.clear()
                // Details are built first but added after the summary. With the adapter's six
                // slots per card, the first card shows the four summary rows plus the first two
                // detail rows.
                val info: ArrayList<ItemInfo> = buildDetails(isWifiConnected)
                val summary: ArrayList<ItemInfo> = buildSummary(isWifiConnected)
                list.addAll(summary)
                list.addAll(info)
                list
            }.apply {
                // This runs back on the main dispatcher, which is why value can be set directly.
                infoList.value = this
            }
        }
    }

    private fun buildSummary(wifi: Boolean): ArrayList<ItemInfo> {
        val summary: ArrayList<ItemInfo> = arrayListOf()

        val security = if (wifi) findSecurity(wifiHelper)
        else StringDecoder.decode(byteArrayOf(), 95)
        // A null bssid falls back to decoded text instead of leaving the value empty.
        val macAddress = if (wifi) wifiHelper.wifiInfo.bssid ?: StringDecoder.decode(byteArrayOf(), 166)
        else StringDecoder.decode(byteArrayOf(), 229)
        val status = if (wifi) EncodedStrings.decode(byteArrayOf(), 209)
        else EncodedStrings.decode(byteArrayOf(), 247)
        // A percent sign is appended to signalLevel, so 72 becomes "72%".
        val rssi = if (wifi) "${wifiHelper.signalLevel}%"
        else StringDecoder.decode(byteArrayOf(), 90)

        summary.add(ItemInfo(title = StringDecoder.decode(byteArrayOf(), 77), url = status))
        summary.add(ItemInfo(title = StringDecoder.decode(byteArrayOf(), 80), url = security))
        summary.add(ItemInfo(title = StringDecoder.decode(byteArrayOf(), 148), url = macAddress))
        summary.add(ItemInfo(title = StringDecoder.decode(byteArrayOf(), 115), url = rssi))

        return summary
    }

    private fun buildDetails(isWifi: Boolean): ArrayList<ItemInfo> {
        val info: ArrayList<ItemInfo> = arrayListOf()

        val ssid = if (isWifi) wifiHelper.ssid
        else EncodedStrings.decode(byteArrayOf(), 106)

        val frequency = if (isWifi) wifiHelper.frequency
        else EncodedStrings.decode(byteArrayOf(), 252)

        val linkSpeed = if (isWifi) wifiHelper.linkSpeed
        else EncodedStrings.decode(byteArrayOf(), 253)

        val ip = if (isWifi) wifiHelper.ipAddress
        else EncodedStrings.decode(byteArrayOf(), 144)

        val macAddress = if (isWifi) wifiHelper.macAddress
        else EncodedStrings.decode(byteArrayOf(), 42)

        // When connected, this value depends only on isSecured. The scan-based findSecurity result
        // feeds only the summary row.
        val security = if (isWifi) {
            if (wifiHelper.isSecured) EncodedStrings.decode(byteArrayOf(), 92)
                else EncodedStrings.decode(byteArrayOf(), 159)
            }
        else StringDecoder.decode(byteArrayOf(), 157)

        // Inserting at index 0 of an empty list simply makes this the first detail row.
        info.add(0, ItemInfo(title = StringDecoder.decode(byteArrayOf(), 243), url = ssid))
        info.add(ItemInfo(title = EncodedStrings.decode(byteArrayOf(), 32), url = frequency, itemOne = EncodedStrings.decode(byteArrayOf(), 222)))
        info.add(ItemInfo(title = StringDecoder.decode(byteArrayOf(), 254), url = linkSpeed))
        info.add(ItemInfo(title = EncodedStrings.decode(byteArrayOf(), 219), url = ip))
        info.add(ItemInfo(title = EncodedStrings.decode(byteArrayOf(), 241), url = macAddress))

        /* channel */
        wifiHelper.getChannelList()?.apply {
            // Adds one row per channel entry, titled with a decoded prefix plus the index. A zero
            // entry gets decoded text instead of levelText. A null list adds nothing, so the
            // security row then follows the MAC row directly.
            for (i in indices) {
                info.add(
                    ItemInfo(
                        title = "${StringDecoder.decode(byteArrayOf(), 106)}${i}",
                        url = if (this[i].toInt() == 0) StringDecoder.decode(byteArrayOf(), 121)
                        else wifiHelper.levelText(this[i].toInt())
                    )
                )
            }
        }

        // Always the last detail row, after any channel rows.
        info.add(ItemInfo(title = EncodedStrings.decode(byteArrayOf(), 56), url = security))

        return info
    }

    /**
     * Finds the scan result whose BSSID matches the current connection, taking the last one if
     * several match, and returns decoded text when none does. Capabilities that are blank after
     * trimming, or that equal one decoded value, map to one result. Anything else maps to the
     * other.
     */
    @SuppressLint("MissingPermission")
    private fun findSecurity(helper: BannerAdapter): String {
        return with(helper) {
            val wifiManager = wifiManager
            val wifiInfo: WifiInfo = wifiInfo
            val bssidResult =
                wifiManager.scanResults.findLast { scanResult -> scanResult.BSSID == wifiInfo.bssid }
                    ?: return StringDecoder.decode(byteArrayOf(), 163)
            bssidResult.capabilities.trim().let {
                if (it == "" || it == StringDecoder.decode(byteArrayOf(), 190)) {
                    EncodedStrings.decode(byteArrayOf(), 86)
                } else {
                    StringDecoder.decode(byteArrayOf(), 16)
                }
            }
        }
    }
}
