/*
 * Static connectivity helpers. The two permission-annotated checks forward to NetworkStateMonitor
 * and pass the optional network through unchanged. The other methods fetch the ConnectivityManager
 * system service themselves, using a service name produced at run time by a decoder call.
 */
package app.binding.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import androidx.annotation.RequiresPermission
import app.core5.FragmentHelper
import app.crypt.StringDecoder
import com.d.wa.StringCipher

object NetworkHelper {
    @RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
    fun isNetworkConnected(context: Context, network: Network? = null): Boolean{
        return NetworkStateMonitor.isNetworkConnected(context = context, network = network)
    }

    @RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
    fun isWifi(context: Context, network: Network? = null): Boolean{
        return NetworkStateMonitor.isWifi(context = context, network = network)
    }

    @RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
    fun getConnectivityManager(context: Context): ConnectivityManager {
        // The unchecked cast throws if the lookup returns null or a service of another type.
        return context.getSystemService(StringCipher.decode(byteArrayOf(), 92)) as ConnectivityManager
    }
    fun isWifiConnected(): Boolean {
        // Uses the application context, so callers need no Context of their own.
        val networkInfo = getActiveNetworkInfo4(FragmentHelper.getApplication())
        // True only when an active NetworkInfo exists, reports connected and has Wi-Fi type. A
        // connected cellular network gives false.
        return networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_WIFI
    }

    @Suppress("DEPRECATION")
    fun getActiveNetworkInfo4(context: Context): NetworkInfo? =
        context.getSystemService(StringDecoder.decode(byteArrayOf(), 25)).let { it as ConnectivityManager }.activeNetworkInfo

}
