/*
 * Reads Wi-Fi and carrier details from the system services on every property access; only the
 * radio state is cached, until clearCache is called. Callers share one instance through listAll or
 * getInstance, which return the same lazily made object. Channel levels come from the latest scan
 * results, and addresses held as ints are turned into dotted text by ipText.
 */
package app.binding.main

import android.annotation.SuppressLint
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import app.core5.FragmentHelper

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

    /**
     * The platform reports a UTF-8 name in quotes, so "Home" in quotes comes back as Home; a name
     * without quotes is returned as is.
     */
    val ssid: String get() = wifiInfo.ssid.removeSurrounding("\"")

    val frequency: String get() = wifiInfo.frequency.toString()

    val linkSpeed: String get() = "${wifiInfo.linkSpeed}${WifiInfo.LINK_SPEED_UNITS}"

    @Suppress("DEPRECATION")
    val ipAddress: String
        get() = ipText(wifiInfo.ipAddress)

    val macAddress: String get() = wifiInfo.macAddress ?: ""

    /**
     * True only when the scan result with the current BSSID lists WEP, WPA, PSK, EAP or SAE in its
     * capabilities, matched case-sensitively; false when that network is not among the scan
     * results.
     */
    val isSecured: Boolean
        get() = wifiManager.scanResults.firstOrNull { it.BSSID == wifiInfo.bssid }
            ?.capabilities?.let { caps -> SECURED.any { caps.contains(it) } } ?: false

    /** The best signal level (0-4) seen on each of channels 1-13; 0 where no network is heard. */
    @Suppress("DEPRECATION")
    fun getChannelList(): IntArray? {
        val results = wifiManager.scanResults ?: return null
        val levels = IntArray(13)
        for (result in results) {
            // Maps a 2.4 GHz centre frequency to its channel: 2412 MHz gives 1 and 2472 MHz gives
            // 13, while 2484 MHz (15 here) and 5 GHz results such as 5180 MHz (554) fall outside
            // 1..13 and are skipped.
            val channel = (result.frequency - 2407) / 5
            if (channel in 1..13) {
                levels[channel - 1] = maxOf(levels[channel - 1], WifiManager.calculateSignalLevel(result.level, 5))
            }
        }
        return levels
    }

    fun levelText(level: Int): String = "$level/4"

    private var currentItem: PromptInfo? = null

    /** The Wi-Fi radio's state (disabling, disabled, enabling, enabled, unknown), as last read. */
    fun getCurrentItem(): PromptInfo =
        currentItem ?: PromptInfo.values()[wifiManager.wifiState.coerceIn(0, 4)].also { currentItem = it }

    fun clearCache() {
        currentItem = null
    }

    fun getStatusText(): String = ssid

    fun getSignalStrength(): String = "${wifiInfo.rssi} dBm"

    @Suppress("DEPRECATION")
    fun getGateway(): String = ipText(wifiManager.dhcpInfo.gateway)

    @Suppress("DEPRECATION")
    fun getDnsServer(): String = ipText(wifiManager.dhcpInfo.dns1)

    private val telephony: TelephonyManager
        get() = FragmentHelper.getApplication().getSystemService(TelephonyManager::class.java)!!

    fun getCarrierName(): String = telephony.networkOperatorName

    fun getCountryCode(): String = telephony.networkCountryIso

    fun isRoaming(): Boolean = telephony.isNetworkRoaming

    fun getDeviceName(): String = Build.MODEL

    /**
     * Takes the address with its first octet in the lowest byte, so 0x0101A8C0 gives 192.168.1.1.
     */
    private fun ipText(ip: Int) = "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"

    companion object {
        private val SECURED = listOf("WEP", "WPA", "PSK", "EAP", "SAE")
        private val shared by lazy { BannerAdapter() }

        @JvmStatic
        fun listAll(): BannerAdapter = shared

        @JvmStatic
        fun getInstance(): BannerAdapter = shared
    }
}
