/*
 * Reports battery readings as a ConnectionConfig through the callback. onCreate registers for
 * ACTION_BATTERY_CHANGED and at once handles the sticky intent that registerReceiver returns, so a
 * first reading arrives without waiting for a change. onDestroy unregisters, so it must follow an
 * onCreate on the same context.
 */
package app.battery.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.net.conn.params.ConnectionConfig

/**
 * Reports the battery while its owner is created: timeout = level in percent, retries = status
 * (2 charging), port = health, key = temperature, label = voltage, region = technology.
 */
class BatteryReceiver(
    private val context: Context,
    private val callback: (ConnectionConfig) -> Unit
) : BroadcastReceiver(), DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        context.registerReceiver(this, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.let { onReceive(context, it) }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        // A missing or non-positive scale falls back to 100, so the division below never divides
        // by zero. For example, level 45 with scale 50 gives 45 * 100 / 50 = 90.
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100).takeIf { it > 0 } ?: 100
        callback(
            ConnectionConfig(
                timeout = level * 100 / scale,
                retries = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN),
                port = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN),
                key = "${intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f}°C",
                label = "${intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000f}V",
                region = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: ""
            )
        )
    }
}
