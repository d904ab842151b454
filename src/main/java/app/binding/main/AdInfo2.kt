/*
 * Watches Wi-Fi connectivity for as long as a LifecycleOwner lives. Construction subscribes to the
 * owner's lifecycle. onCreate registers a broadcast receiver and a ConnectivityManager callback
 * that matches only Wi-Fi transport, and onDestroy cancels the coroutine job and unregisters both.
 * The callback keeps the latest available network in currentNetwork, clears it when a network is
 * losing, lost or unavailable, and passes the available and lost events to one NetworkListener on
 * the main dispatcher. The receiver mostly logs intent extras, and for one action it passes
 * readySignal a string chosen by the active network type.
 */
package app.binding.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core5.FragmentHelper
import app.crypt.strings.codec.impl.StringDecoder
import app.diagnostics.logging.core.debug.output.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * All state is per instance, so each instance registers its own receiver and callback with the
 * application context.
 */
class NetworkMonitor2(owner: LifecycleOwner) : DefaultLifecycleObserver {

    /**
     * Only one listener is held. setListener replaces any earlier one, and after onDestroy sets it
     * to null, pending deliveries call nothing.
     */
    private var listener: NetworkListener? = null
    /**
     * When this is null, the receiver's network-type branches do nothing.
     */
    private var readySignal: ((String) -> Unit)? = null
    private var currentNetwork: Network? = null
    /**
     * The scope has no dispatcher of its own, so every launch names Dispatchers.Main. Cancelling
     * this job in onDestroy drops deliveries that are still queued.
     */
    private val job = Job()
    private val scope = CoroutineScope(job)

    /**
     * The service is fetched on first use, which is the callback registration in onCreate. A null
     * or differently typed service would make the cast throw there.
     */
    private val connectivityManagerLazy: Lazy<ConnectivityManager> = lazy {
        FragmentHelper.getApplication().getSystemService(com.d.wa.StringDecoder.decode(byteArrayOf(), 62)) as ConnectivityManager
    }

    private val connectivityManager: ConnectivityManager get() = connectivityManagerLazy.value

    /**
     * Requiring Wi-Fi transport means mobile-only networks never reach networkCallback.
     */
    private val request = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Logger2.log(com.d.wa.StringDecoder.decode(byteArrayOf(), 93), com.d.wa.StringDecoder.decode(byteArrayOf(), 158))
            super.onAvailable(network)
            currentNetwork = network
            // The listener is read when the coroutine runs, not when it is launched, so a listener
            // set or cleared in between decides who receives the event.
            scope.launch(Dispatchers.Main) {
                listener?.onAvailable2(network)
            }
        }

        override fun onLosing(network: Network, first: Int) {
            Logger2.log(com.d.wa.StringDecoder.decode(byteArrayOf(), 84), com.d.wa.StringDecoder.decode(byteArrayOf(), 201))
            super.onLosing(network, first)
            // Losing a network only clears currentNetwork. Just onAvailable and onLost reach the
            // listener.
            currentNetwork = null
        }

        override fun onLost(network: Network) {
            Logger2.log(com.d.wa.StringDecoder.decode(byteArrayOf(), 246), StringDecoder.decrypt2(byteArrayOf(), 5))
            super.onLost(network)
            currentNetwork = null
            scope.launch(Dispatchers.Main) {
                listener?.onLost2(network)
            }
        }

        override fun onUnavailable() {
            Logger2.log(StringDecoder.decrypt2(byteArrayOf(), 3), com.d.wa.StringDecoder.decode(byteArrayOf(), 41))
            super.onUnavailable()
            currentNetwork = null
        }
    }

    private val receiver: ConnectivityReceiver = ConnectivityReceiver()

    companion object {
        init {
            // Decoded once when the class loads; the result is not used
            StringDecoder.decrypt2(byteArrayOf(), 241)
        }
    }

    init {
        // AndroidX replays missed lifecycle events to a new observer, so onCreate still runs if
        // the owner is already created.
        owner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val intentFilter = IntentFilter()
        intentFilter.addAction(StringDecoder.decrypt2(byteArrayOf(), 84))
        intentFilter.addAction(com.d.wa.StringDecoder.decode(byteArrayOf(), 27))
        intentFilter.addAction(StringDecoder.decrypt2(byteArrayOf(), 41))
        intentFilter.addAction(com.d.wa.StringDecoder.decode(byteArrayOf(), 87))
        FragmentHelper.getApplication().registerReceiver(receiver, intentFilter)
        // The receiver is registered before the callback and unregistered after it in onDestroy.
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The job is cancelled first so that queued main-thread deliveries stop before the
        // listener is cleared.
        job.cancel()
        listener = null
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            FragmentHelper.getApplication().unregisterReceiver(receiver)
        } catch (e: Exception) {
            // Игнорируем исключение
        }
    }

    fun setListener(listener: NetworkListener) {
        this.listener = listener
    }

    interface NetworkListener {
        fun onAvailable2(network: Network)
        fun onLost2(network: Network)
    }

    /**
     * The receiver is inner so that it can reach connectivityManager and readySignal of the
     * monitor.
     */
    inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val action = intent?.action
            // Both values must be non-null, because the action is derived from a nullable intent.
            if (action != null && intent != null) {
                if (action == StringDecoder.decrypt2(byteArrayOf(), 199)) {
                    // The default 0 equals WifiManager.WIFI_STATE_DISABLING, so an intent without
                    // this extra is logged as disabling.
                    val wifiStateExtra = intent.getIntExtra(StringDecoder.decrypt2(byteArrayOf(), 123), 0)
                    when (wifiStateExtra) {
                        WifiManager.WIFI_STATE_DISABLING -> {
                            Logger2.log(com.d.wa.StringDecoder.decode(byteArrayOf(), 233), StringDecoder.decrypt2(byteArrayOf(), 103))
                        }
                        WifiManager.WIFI_STATE_DISABLED -> {
                            Logger2.log(com.d.wa.StringDecoder.decode(byteArrayOf(), 192), com.d.wa.StringDecoder.decode(byteArrayOf(), 93))
                        }
                        WifiManager.WIFI_STATE_ENABLING -> {
                            Logger2.log(StringDecoder.decrypt2(byteArrayOf(), 232), StringDecoder.decrypt2(byteArrayOf(), 64))
                        }
                        WifiManager.WIFI_STATE_ENABLED -> {
                            Logger2.log(StringDecoder.decrypt2(byteArrayOf(), 129), com.d.wa.StringDecoder.decode(byteArrayOf(), 76))
                        }
                        WifiManager.WIFI_STATE_UNKNOWN -> {
                            Logger2.log(com.d.wa.StringDecoder.decode(byteArrayOf(), 158), com.d.wa.StringDecoder.decode(byteArrayOf(), 111))
                        }
                    }
                }
                if (action == StringDecoder.decrypt2(byteArrayOf(), 32)) {
                    // -200 stands in for a missing extra and is appended to the log text as is,
                    // for example -200.
                    val rssi = intent.getIntExtra(com.d.wa.StringDecoder.decode(byteArrayOf(), 85), -200)
                    Logger2.log(StringDecoder.decrypt2(byteArrayOf(), 61), StringDecoder.decrypt2(byteArrayOf(), 153) + rssi)
                }
                if (action == com.d.wa.StringDecoder.decode(byteArrayOf(), 64)) {
                    val linkSpeed = intent.getIntExtra(com.d.wa.StringDecoder.decode(byteArrayOf(), 57), -200)
                    Logger2.log(com.d.wa.StringDecoder.decode(byteArrayOf(), 161), com.d.wa.StringDecoder.decode(byteArrayOf(), 39) + linkSpeed)
                }
                if (action == StringDecoder.decrypt2(byteArrayOf(), 133)) {
                    // On API 23 and above, the string comes from the active network's legacy type.
                    // Below that, one fixed string is always sent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // activeNetworkInfo is null when there is no active network, which selects
                        // the null branch. Any type other than mobile or Wi-Fi falls to else.
                        when (connectivityManager.activeNetworkInfo?.type) {
                            ConnectivityManager.TYPE_MOBILE -> {
                                readySignal?.invoke(com.d.wa.StringDecoder.decode(byteArrayOf(), 32))
                            }

                            ConnectivityManager.TYPE_WIFI -> {
                                readySignal?.invoke(com.d.wa.StringDecoder.decode(byteArrayOf(), 63))
                            }

                            null -> {
                                readySignal?.invoke(StringDecoder.decrypt2(byteArrayOf(), 205))
                            }

                            else -> {
                                readySignal?.invoke(StringDecoder.decrypt2(byteArrayOf(), 178))
                            }
                        }
                    } else {
                        readySignal?.invoke(StringDecoder.decrypt2(byteArrayOf(), 50))
                    }
                }
            }
        }
    }

}
