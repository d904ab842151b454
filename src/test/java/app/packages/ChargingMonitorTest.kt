/*
 * Checks that ChargingMonitor, once registered, reports charging only while the latest battery
 * broadcast says charging over USB. Each broadcast sets a status and a plug type. AC power clears
 * the flag. When a USB charging broadcast is followed by a discharging one, the later one decides.
 */
package app.packages

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import com.d.wa.StringDecoder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChargingMonitorTest {
    // action and extra names come from the same hidden-string calls the monitor makes
    private fun battery(status: Int, plug: Int) = Intent(StringDecoder.decode(byteArrayOf(), 74))
        .putExtra(StringDecoder.decode(byteArrayOf(), 58), status)
        .putExtra(app.crypt.StringDecoder.decrypt2(byteArrayOf(), 199), plug)

    @Test
    fun tracksUsbChargingOnlyWhileCharging() {
        val app = RuntimeEnvironment.getApplication()
        ChargingMonitor.register(app)
        app.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB))
        // Idling the main looper delivers the queued broadcast before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ChargingMonitor.isCharging())

        app.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ChargingMonitor.isCharging())

        app.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB))
        // Both broadcasts are queued before one idle, so they arrive in send order and the
        // discharging status is the last one seen.
        app.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_PLUGGED_USB))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ChargingMonitor.isCharging())
    }
}
