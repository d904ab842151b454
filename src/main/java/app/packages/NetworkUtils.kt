/*
 * Answers connectivity questions: whether a network is up, whether it is Wi-Fi or cellular, which
 * cellular generation is in use, and the connected Wi-Fi name. Most checks share
 * getConnectivityManager and branch on SDK level, reading NetworkCapabilities transports from Q on
 * and legacy NetworkInfo type codes below. getNetworkType2 calls isNetworkAvailable and then
 * isWifiConnected before reading the telephony type, and getWifiSsid calls isWifiConnected first.
 * Most checks catch exceptions and return false or an empty string.
 */
package app.packages

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.strings.StringDecrypter
import com.d.wa.StringDecoder
import java.util.Locale

object NetworkUtils {

    /**
     * Codes returned by getNetworkType2, which writes them as the matching number literals.
     */
    const val NETWORK_NONE: Int = 1
    const val NETWORK_2G: Int = 2
    const val NETWORK_3G: Int = 3
    const val NETWORK_4G: Int = 4
    const val NETWORK_5G: Int = 5
    const val NETWORK_WIFI: Int = 6
    const val NETWORK_UNKNOWN: Int = 7


    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val cm = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            ?: return false

        val info = cm.activeNetworkInfo
        return info?.isConnected ?: false
    }

    fun isMobileConnected(context: Context): Boolean {
        try {
            val connectivityManager = getConnectivityManager(context)
            // From Q on, a null capabilities object, as with no active network, gives false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val netCaps = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                return netCaps?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
            }
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // Below Q, type 0 is TYPE_MOBILE, so only a connected mobile network passes.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.type == 0
        } catch (th: Exception) {
            th.printStackTrace()
            return false
        }
    }

    // Lowest byte first, as WifiInfo reports addresses.
    fun intToIp(i: Int): String {
        return (i and 255).toString() + "." + ((i shr 8) and 255).toString() + "." + ((i shr 16) and 255).toString() + "." + ((i shr 24) and 255).toString()
    }

    /**
     * Needs API M for activeNetwork, otherwise returns false; splits the capabilities' string form
     * and tests whether the lowercased first piece contains a decoded marker, requiring at least
     * two pieces.
     */
    fun hasWifiCapability(context: Context): Boolean {
        try {
            val connectivityManager = (context.getSystemService(StringDecoder.decode(byteArrayOf(), 201))
                ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 106))) as ConnectivityManager

            var network: Network? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                network = connectivityManager.activeNetwork
            }
            if (network == null) {
                return false
            }
            val split = connectivityManager.getNetworkCapabilities(network).toString().split(*arrayOf<String>()).toTypedArray()
            if (split.size > 1) {
                return split[0].lowercase(Locale.ROOT).contains(StringDecoder.decode(byteArrayOf(), 184))
            }
        } catch (th: Exception) {
            th.printStackTrace()
        }
        return false
    }

    /**
     * Order matters: no available network gives 1, then Wi-Fi gives 6, then the telephony type
     * decides, and an unlisted type keeps 7.
     */
    fun getNetworkType2(context: Context): Int {
        var i = 7
        if (!isNetworkAvailable(context)) {
            return 1
        }
        if (isWifiConnected(context)) {
            return 6
        }
        val systemService = context.getSystemService(StringDecrypter.decrypt(byteArrayOf(), 154))
            ?: throw NullPointerException(StringDecrypter.decrypt(byteArrayOf(), 208))

        // Cases follow TelephonyManager NETWORK_TYPE codes, e.g. 1 (GPRS) gives 2, 13 (LTE) gives
        // 4 and 20 (NR) gives 5.
        when ((systemService as TelephonyManager).networkType) {
            1, 2, 4, 7, 11 -> i = 2
            3, 5, 6, 8, 9, 10, 12, 14, 15 -> i = 3
            13 -> i = 4
            20 -> i = 5
        }
        return i
    }


    fun isWifiConnected(context: Context): Boolean {
        try {
            val connectivityManager = getConnectivityManager(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val netCaps = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                return netCaps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
            }
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // Type 1 is TYPE_WIFI.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.type == 1
        } catch (th: Exception) {
            th.printStackTrace()
            return false
        }
    }

    /**
     * Finds the configured network whose networkId equals the current one and returns its SSID
     * with a decoded substring removed; no Wi-Fi, no manager, no match or any Throwable gives an
     * empty string.
     */
    fun getWifiSsid(context: Context): String {
        if (!isWifiConnected(context)) {
            return ""
        }
        val wifiManager: WifiManager? = context.applicationContext.getSystemService(
            StringDecoder.decode(byteArrayOf(), 147)
        ) as WifiManager?
        if (wifiManager != null) {
            try {
                val current: WifiInfo? = wifiManager.connectionInfo
                if (current != null) {
                    val configs = wifiManager.configuredNetworks
                    if (configs != null) {
                        for (config in configs) {
                            if (config != null && config.networkId == current.networkId && config.SSID != null) {
                                return config.SSID!!.replace(StringDecoder.decode(byteArrayOf(), 221), "")
                            }
                        }
                    }
                }
            } catch (unused: Throwable) {
            }
        }
        return ""
    }

    fun isNetworkAvailable(context: Context): Boolean {
        try {
            val connectivityManager = getConnectivityManager(context)
            // From Q on, only cellular, Wi-Fi or Ethernet transports count; below Q any connected
            // network type counts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val netCaps = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                return netCaps?.let {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            }
            val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return false
            return activeNetworkInfo.isConnected
        } catch (th: Exception) {
            th.printStackTrace()
            return false
        }
    }

    fun getActiveNetworkInfo3(context: Context): NetworkInfo? {
        return getConnectivityManager(context).activeNetworkInfo
    }

    /**
     * Throws NullPointerException when the lookup returns null; isMobileConnected, isWifiConnected
     * and isNetworkAvailable catch it and return false, while getActiveNetworkInfo3 lets it
     * propagate.
     */
    fun getConnectivityManager(context: Context): ConnectivityManager {
        val systemService = context.getSystemService(ConnectivityManager::class.java)
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 188))
        return systemService as ConnectivityManager
    }
}
