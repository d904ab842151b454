/*
 * Feeds two views: usageData lists today's foreground time per package, and resultLiveData carries
 * the battery readings that a lifecycle-bound BatteryReceiver posts. Call hasUsagePermission
 * first, since without usage access the query returns no stats and an empty list is posted.
 */
package app.binding.bundle

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.battery.receiver.BatteryReceiver
import app.net.conn.params.ConnectionConfig
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

/** Today's foreground time per app (needs usage access) and the battery card. */
class UsageViewModel : BaseViewModel() {
    val usageData = MutableLiveData<List<Pair<String, Long>>>()
    val resultLiveData = MutableLiveData<ConnectionConfig?>()
    var isPermissionGranted = false

    fun observeResult(lifecycle: Lifecycle, context: Context) {
        // Each call adds a new receiver, so two calls with one lifecycle deliver every reading
        // twice.
        lifecycle.addObserver(BatteryReceiver(context) { resultLiveData.postValue(it) })
    }

    @Suppress("DEPRECATION")
    fun hasUsagePermission(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Android 10 (Q) added unsafeCheckOpNoThrow and deprecated checkOpNoThrow; both check this
        // app's own uid and package.
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        } else {
            appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        }
        // Only MODE_ALLOWED counts. MODE_DEFAULT and any other mode read as not granted.
        return mode == AppOpsManager.MODE_ALLOWED
    }

    fun openUsageSettings(context: Context) {
        // NEW_TASK lets a non-activity context open the settings screen.
        context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun loadUsageStats(context: Context) {
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        viewModelScope.launch(Dispatchers.IO) {
            // Midnight today in the device's time zone. Milliseconds are kept, so start may be up
            // to 999 ms past midnight.
            val start = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
            }.timeInMillis
            val stats = manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, start, System.currentTimeMillis())
            // Zero-time stats are dropped and each package's stats are summed: entries of 60000 ms
            // and 30000 ms give one pair of 90000. The longest time comes first.
            usageData.postValue(
                stats.filter { it.totalTimeInForeground > 0 }
                    .groupBy { it.packageName }
                    .map { (name, list) -> name to list.sumOf { it.totalTimeInForeground } }
                    .sortedByDescending { it.second }
            )
        }
    }
}
