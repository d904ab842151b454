package app.binding.main

import android.annotation.SuppressLint
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

/** Reads the connected Wi-Fi's details and the signal seen on each 2.4 GHz channel. */
@SuppressLint("MissingPermission")
class BannerAdapter {

    enum class PromptInfo { resolveEntry, AdJsonFetcher, collectCandidates, lazyInstance, listAll }

    val wifiManager: WifiManager get() = WifiManagerProvider()

    @Suppress("DEPRECATION")
    val wifiInfo: WifiInfo get() = wifiManager.connectionInfo

    /** Signal strength in percent. */
    @Suppress("DEPRECATION")
    val signalLevel: Int get() = WifiManager.calculateSignalLevel(wifiInfo.rssi, 101)

    val ssid: String get() = wifiInfo.ssid.removeSurrounding("\"")

    val frequency: String get() = wifiInfo.frequency.toString()

    val linkSpeed: String get() = "${wifiInfo.linkSpeed}${WifiInfo.LINK_SPEED_UNITS}"

    @Suppress("DEPRECATION")
    val ipAddress: String
        get() = wifiInfo.ipAddress.let { "${it and 0xff}.${it shr 8 and 0xff}.${it shr 16 and 0xff}.${it shr 24 and 0xff}" }

    val macAddress: String get() = wifiInfo.macAddress ?: ""

    val isSecured: Boolean
        get() = wifiManager.scanResults.firstOrNull { it.BSSID == wifiInfo.bssid }
            ?.capabilities?.let { caps -> SECURED.any { caps.contains(it) } } ?: false

    /** The best signal level (0-4) seen on each of channels 1-13; 0 where no network is heard. */
    @Suppress("DEPRECATION")
    fun getChannelList(): IntArray? {
        val results = wifiManager.scanResults ?: return null
        val levels = IntArray(13)
        for (result in results) {
            val channel = (result.frequency - 2407) / 5
            if (channel in 1..13) {
                levels[channel - 1] = maxOf(levels[channel - 1], WifiManager.calculateSignalLevel(result.level, 5))
            }
        }
        return levels
    }

    fun levelText(level: Int): String = "$level/4"

    companion object {
        private val SECURED = listOf("WEP", "WPA", "PSK", "EAP", "SAE")
        private val shared by lazy { BannerAdapter() }

        @JvmStatic
        fun listAll(): BannerAdapter = shared

        @JvmStatic
        fun getInstance(): BannerAdapter = shared
    }
}
