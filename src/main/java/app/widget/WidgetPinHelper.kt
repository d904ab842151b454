/*
 * Checks whether a HomeWidgetProvider widget is already on the home screen and can ask the
 * launcher to pin one. It also listens for a broadcast that triggers an immediate refresh. start
 * registers the internal receiver. requestPinWidget gives the launcher a PendingIntent, addressed
 * to this app's own package, as its pin success callback. When a received action matches, the
 * receiver calls RefreshScheduler with zero delay.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.log.Logger2
import app.widget.refresh.RefreshScheduler
import com.app.widget2.HomeWidgetProvider
import com.text.codec.StringDecoder

object WidgetPinHelper {
    @JvmField
    val widgetAction = app.crypt.StringDecoder.decrypt2(byteArrayOf(), 6)

    /**
     * There is one shared receiver instance, so calling start more than once registers this same
     * object again.
     */
    private val widgetReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger2.log(
                app.crypt.StringDecoder.decrypt2(byteArrayOf(), 1),
                StringDecoder.decrypt2(byteArrayOf(), 87) + intent.action
            )
            if (intent.action == app.crypt.StringDecoder.decrypt2(byteArrayOf(), 126)) {
                RefreshScheduler.scheduleRefresh(context, 0L)
            }
        }
    }

    private fun registerReceiver(context: Context) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(app.crypt.StringDecoder.decrypt2(byteArrayOf(), 208))
        // From API 33, a receiver registered at runtime must declare whether it is exported.
        // NOT_EXPORTED still receives broadcasts sent by this app, such as the package-scoped pin
        // callback.
        if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(widgetReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        else context.registerReceiver(widgetReceiver, intentFilter)
    }

    // True when at least one instance of the home widget is already placed.
    fun hasWidgets(context: Context): Boolean {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        return !(appWidgetManager.getAppWidgetIds(
            ComponentName(
                context,
                HomeWidgetProvider::class.java
            )
        ).size == 0)
    }

    fun start(context: Context) {
        Logger2.log(
            app.crypt.StringDecoder.decrypt2(byteArrayOf(), 37),
            StringDecoder.decrypt2(byteArrayOf(), 87)
        )
        registerReceiver(context)
    }

    fun requestPinWidget(context: Context): Boolean {
        // If a widget is already placed, this returns true without prompting the user.
        if (hasWidgets(context)) return true

        // requestPinAppWidget exists only from API 26, so older devices get false here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false

        val appWidgetManager = context.getSystemService(AppWidgetManager::class.java)!!
        val provider = ComponentName(context, HomeWidgetProvider::class.java)

        val successCallback: PendingIntent? = if (appWidgetManager.isRequestPinAppWidgetSupported) {
            // FLAG_IMMUTABLE is required for PendingIntents from API 31. FLAG_CANCEL_CURRENT
            // replaces any earlier callback with request code 0. setPackage limits delivery to
            // this app.
            PendingIntent.getBroadcast(
                context,
                0,
                Intent(app.crypt.StringDecoder.decrypt2(byteArrayOf(), 208)).setPackage(context.packageName),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            null
        }
        // The result says whether the launcher accepted the request, not whether the user placed
        // the widget. It is false when pinning is not supported.
        return if (successCallback != null) appWidgetManager.requestPinAppWidget(
            provider,
            null,
            successCallback
        ) else false
    }
}
