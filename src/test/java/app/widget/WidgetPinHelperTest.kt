/*
 * Uses Robolectric's AppWidgetManager shadow to check WidgetPinHelper. The first test expects
 * requestPinWidget and WidgetManager.isWidgetPlaced to be false while pinning is unsupported and
 * nothing is bound, and both to be true once ids 1 and 2 are bound to the two providers. The
 * second starts the helper with pinning supported, requests a pin and checks that a broadcast
 * PendingIntent already exists for the action of the last registered receiver.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import app.common.util.AppHolder
import app.widget2.WidgetManager
import com.app.widget.WidgetProvider
import com.app.widget2.HomeWidgetProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetPinHelperTest {
    @Test
    fun pinIsAskedOnlyWhenSupportedAndNoWidgetIsPlaced() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.init(app)
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        // With no ids bound and pin requests unsupported, neither call may report a widget.
        manager.setRequestPinAppWidgetSupported(false)
        assertFalse(WidgetPinHelper.requestPinWidget(app))
        assertFalse(WidgetManager.isWidgetPlaced(app))

        manager.bindAppWidgetId(1, ComponentName(app, HomeWidgetProvider::class.java))
        manager.bindAppWidgetId(2, ComponentName(app, WidgetProvider::class.java))
        assertTrue(WidgetPinHelper.requestPinWidget(app))
        assertTrue(WidgetManager.isWidgetPlaced(app))
    }

    @Test
    fun anAcceptedPinIsBroadcastToTheAppsWidgetReceiver() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.init(app)
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true)
        WidgetPinHelper.start(app)
        assertTrue(WidgetPinHelper.requestPinWidget(app))
        // The test takes the newest registered receiver to be the one start registered.
        // FLAG_NO_CREATE makes getBroadcast return null unless a matching PendingIntent already
        // exists.
        val action = shadowOf(app).registeredReceivers.last().intentFilter.getAction(0)
        val callback = Intent(action).setPackage(app.packageName)
        assertNotNull(PendingIntent.getBroadcast(app, 0, callback, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE))
    }
}
