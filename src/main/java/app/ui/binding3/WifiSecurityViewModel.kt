/*
 * Runs four checks on the active network in turn. refreshStatuses marks each item loading and
 * publishes the list. It then waits 1.5 seconds before each check, stores its result, sets it to
 * STATE_WORKING and republishes the same list. After all four it fills summary and sets running to
 * true.
 */
package app.ui.binding3

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import com.shjdha.android.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Checks the current Wi-Fi connection one item after another; [running] turns true once all are done. */
class WifiSecurityViewModel : BaseViewModel() {
    val running = MutableLiveData<Boolean>()
    val itemsLiveData = MutableLiveData<List<StatusItem>>()
    var summary: String = ""

    /**
     * These are getters rather than stored values, so each check reads the network that is active
     * when it runs. A null network makes every lookup null.
     */
    private val connectivity get() = application.getSystemService(ConnectivityManager::class.java)!!
    private val network get() = connectivity.activeNetwork
    private val capabilities get() = network?.let { connectivity.getNetworkCapabilities(it) }
    private val links get() = network?.let { connectivity.getLinkProperties(it) }

    private val items = listOf(
        StatusItem(application.getString(R.string.c_check_wifi)) { capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true },
        StatusItem(application.getString(R.string.c_check_portal)) { capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true },
        StatusItem(application.getString(R.string.c_check_proxy)) { links?.httpProxy == null },
        StatusItem(application.getString(R.string.c_check_dns)) { links?.dnsServers?.isNotEmpty() == true },
    )

    fun refreshStatuses() {
        viewModelScope.launch {
            running.value = false
            items.forEach { it.state = StatusItem.STATE_LOADING }
            itemsLiveData.value = items
            for (item in items) {
                delay(1500)
                item.result = item.action()
                item.state = StatusItem.STATE_WORKING
                itemsLiveData.value = items
            }
            // For example, with three of the four checks passing, 3 and 4 are passed to the format
            // string.
            summary = application.getString(R.string.c_check_summary, items.count { it.result }, items.size)
            running.value = true
        }
    }
}
