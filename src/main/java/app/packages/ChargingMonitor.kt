/*
 * Tracks whether the device is charging over USB. register attaches a receiver for a decoded
 * broadcast action. The receiver reads the status and plug extras, logs them and stores the result
 * in a volatile flag that isCharging returns. The flag stays false until a matching broadcast
 * arrives.
 */
package app.packages

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.logging.Logger2
import com.d.wa.StringDecoder

object ChargingMonitor {
    // 正在通过 USB 充电
    @Volatile
    private var charging: Boolean = false

    @JvmStatic
    fun setCharging(value: Boolean) {
        charging = value
    }

    private val logger = Logger2.create(app.crypt.StringDecoder.decrypt2(byteArrayOf(), 12))

    @JvmStatic
    fun getLogger() = logger

    // 定义一个广播接收器
    private val chargeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val status = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 58), -1)

            // A missing extra defaults to -1, which matches neither status, so the else branch
            // clears the flag.
            val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL

            if (isCharging) {
                // 继续判断充电方式
                val chargePlug = intent.getIntExtra(app.crypt.StringDecoder.decrypt2(byteArrayOf(), 199), -1)
                val isUsbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB
                val isAcCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC

                logger.log(StringDecoder.decode(byteArrayOf(), 165),
                        app.crypt.StringDecoder.decrypt2(byteArrayOf(), 101) + isUsbCharge + app.crypt.StringDecoder.decrypt2(byteArrayOf(), 122) + isAcCharge)
                // Only USB counts: a full battery on AC gives isUsbCharge false, so the flag is
                // cleared even though the device is charging.
                setCharging(isUsbCharge)
            } else {
                logger.log(StringDecoder.decode(byteArrayOf(), 176), StringDecoder.decode(byteArrayOf(), 190))
                setCharging(false)
            }
        }
    }

    /**
     * 注册广播接收器
     */
    fun register(context: Context) {
        val intentFilter = IntentFilter(StringDecoder.decode(byteArrayOf(), 74))
        try {
            // Any registration failure is swallowed, leaving the flag at its last value.
            context.registerReceiver(chargeReceiver, intentFilter)
        } catch (th: Throwable) {
            // 注册失败时忽略
        }
    }

    fun isCharging(): Boolean {
        return charging
    }
}
