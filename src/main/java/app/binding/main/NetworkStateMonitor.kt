/*
 * Answers connectivity questions from the system ConnectivityManager and branches on Android Q.
 * From Q it reads the capabilities of the network; earlier versions use the deprecated
 * NetworkInfo. When no network is given and none is active, getTransportType falls back to
 * requestDefaultNetwork, which registers a Wi-Fi callback at most once. The nested
 * NetworkStateCallback then writes each available or lost network into the shared currentNetwork
 * field. The fallback returns that field, so it stays null until onAvailable has run.
 */
package app.binding.main

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi
import app.core5.FragmentHelper
import app.crypt.StringDecoder
import app.diagnostics.logging.core.debug.output.Logger2
import com.d.wa.StringCipher
import java.util.concurrent.atomic.AtomicBoolean

object NetworkStateMonitor {
    @get:JvmName("connectivityManagerLazy")
    private val connectivityManager by lazy {
        NetworkHelper.getConnectivityManager(FragmentHelper.getApplication())
    }
    /**
     * The last network reported by NetworkStateCallback. It is null before any callback and after
     * a losing, lost or unavailable event.
     */
    var currentNetwork: Network? = null
    /**
     * Lets requestDefaultNetwork register its callback at most once, even when several callers
     * arrive at the same time.
     */
    private val callbackRegistered = AtomicBoolean(false)

    init {
        StringDecoder.decode(byteArrayOf(), 103)
    }

    /**
     * Mirrors framework events into currentNetwork after logging each one. onAvailable stores the
     * network and the other three overrides clear it.
     */
    class NetworkStateCallback: ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Logger2.log(StringCipher.decode(byteArrayOf(), 22), StringDecoder.decode(byteArrayOf(), 178))
            super.onAvailable(network)
            setCurrentNetwork(network)
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            Logger2.log(StringDecoder.decode(byteArrayOf(), 200), StringDecoder.decode(byteArrayOf(), 51))
            super.onLosing(network, maxMsToLive)
            // Clearing here, before the network is actually lost, keeps a network that is about to
            // disconnect from being returned.
            setCurrentNetwork(null)
        }

        override fun onLost(network: Network) {
            Logger2.log(StringCipher.decode(byteArrayOf(), 187), StringDecoder.decode(byteArrayOf(), 162))
            super.onLost(network)
            setCurrentNetwork(null)
        }

        override fun onUnavailable() {
            Logger2.log(StringDecoder.decode(byteArrayOf(), 80), StringCipher.decode(byteArrayOf(), 246))
            super.onUnavailable()
            setCurrentNetwork(null)
        }
    }

    @JvmName("updateCurrentNetwork")
    private fun setCurrentNetwork(network: Network?) {
        currentNetwork = network
    }

    fun getConnectivityManager(): ConnectivityManager {
        return connectivityManager as ConnectivityManager
    }

    @SuppressLint("MissingPermission")
    fun  isNetworkConnected(context: Context, network: Network?): Boolean {
        return try {
            val conManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 142)) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
               val capabilities = conManager.getNetworkCapabilities(conManager.activeNetwork)
                 // From Q, connected means the active network has capabilities with cellular,
                 // Wi-Fi or Ethernet transport. For example, a network with only Bluetooth
                 // transport gives false.
                 capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            }else{
                conManager.activeNetworkInfo?.isConnected == true
            }
        }catch (e: Exception) {
            // Any exception, such as a failed cast or a SecurityException, is printed and turned
            // into false.
            e.printStackTrace()
            false
        }
    }

    fun isWifi(context: Context, network: Network?): Boolean{
        return getNetworkType(context, network) == ConnectivityManager.TYPE_WIFI
    }

    @SuppressLint("MissingPermission")
    fun getNetworkType(context: Context, network: Network?): Int? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            return getTransportType(context.getSystemService(StringDecoder.decode(byteArrayOf(), 244)) as ConnectivityManager, network)
        }else {
            val conManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 244)) as ConnectivityManager
            return conManager.activeNetworkInfo?.let { netowrkInfo -> netowrkInfo.type
            } ?: null
        }
    }

    @SuppressLint("MissingPermission")
    fun getTransportType(manager: ConnectivityManager, network: Network?): Int? {
        // Inspects the given network, else the active one, else the one recorded by the Wi-Fi
        // callback. Returns null when all three are absent.
        val action = network ?: manager.activeNetwork ?: requestDefaultNetwork() ?: return null

        val capabilities = manager.getNetworkCapabilities(action) ?: return null
        var type: Int? = null
        // The order sets priority: a network with both Wi-Fi and VPN transports maps to TYPE_WIFI.
        // Transports outside these four, such as Ethernet, leave null.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            type = ConnectivityManager.TYPE_WIFI
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            type = ConnectivityManager.TYPE_MOBILE
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            type = ConnectivityManager.TYPE_BLUETOOTH
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            type = ConnectivityManager.TYPE_VPN
        }

        return type
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.N)
    fun requestDefaultNetwork(): Network? {
        // compareAndSet lets only the first caller register; every later call just reads
        // currentNetwork.
        if (callbackRegistered.compareAndSet(false, true)){
            // Because the request names only Wi-Fi, currentNetwork is set only from Wi-Fi
            // networks.
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()
            val callback = NetworkStateCallback()
            try {
                getConnectivityManager().registerNetworkCallback(request, callback)
            }catch (e: Exception){
                // A failed registration is printed and swallowed. callbackRegistered stays true,
                // so registration is not retried.
                e.printStackTrace()
            }
        }


        // Callbacks arrive asynchronously, so right after the first registration this can still be
        // null.
        return currentNetwork
    }

}
