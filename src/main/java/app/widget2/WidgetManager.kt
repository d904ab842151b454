/*
 * Wraps AppWidgetManager calls for the app's WidgetProvider widgets, letting callers redraw every
 * placed instance, tell their collection views to reload, check whether any are placed and ask the
 * launcher to pin a new one. Each public method returns false below Android O before touching the
 * system service. update and notifyWidgetsChanged take their context from AppHolder and turn any
 * Exception into false rather than throwing.
 */
package app.widget2

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import app.common.util.AppHolder
import app.sdk.log.DefaultLogTag
import app.widget.view.WeekdayWidgetViews
import app.guard.strings.codec.impl.StringCipher
import com.shjdha.android.R
import com.app.widget.WidgetProvider
import com.d.wa.StringDecoder

object WidgetManager {

    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 94)

    /**
     * A null or empty id array counts as no widgets, and a thrown exception is printed and also
     * reported as false.
     */
    private fun hasWidgets(appWidgetManager: AppWidgetManager, cn: ComponentName): Boolean {
        return try {
            val ids = appWidgetManager.getAppWidgetIds(cn)
            ids != null && ids.isNotEmpty()
        } catch (t: Exception) {
            t.printStackTrace()
            false
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun getAppWidgetManager(context: Context): AppWidgetManager {
        // The class-based getSystemService overload needs API 23, hence the annotation; callers
        // reach it only on O or later, and the non-null assertion throws if the service comes back
        // null.
        return context.getSystemService(AppWidgetManager::class.java)!!
    }

    fun update(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        return try {
            val appContext = AppHolder.getContext()
            val appWidgetManager = getAppWidgetManager(appContext)
            val cn = ComponentName(appContext, WidgetProvider::class.java)

            // A fresh WeekdayWidgetViews is built and filled for each widget id, then pushed to
            // that id; a null id array skips the loop and still returns true.
            appWidgetManager.getAppWidgetIds(cn)?.forEach { appWidgetId ->
                WeekdayWidgetViews().run {
                    update()
                    appWidgetManager.updateAppWidget(appWidgetId, this)
                }
            }
            true
        } catch (t: Exception) {
            t.printStackTrace()
            false
        }
    }

    fun isWidgetPlaced(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val appWidgetManager = getAppWidgetManager(context)
        return hasWidgets(appWidgetManager, ComponentName(context, WidgetProvider::class.java))
    }

    fun notifyWidgetsChanged(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        return try {
            val appContext = AppHolder.getContext()
            val appWidgetManager = getAppWidgetManager(appContext)
            val cn = ComponentName(appContext, WidgetProvider::class.java)

            // Only the collection view R.id.oyg of each widget is prompted to reload its data,
            // without rebuilding the rest of that widget's layout.
            appWidgetManager.getAppWidgetIds(cn)?.forEach { id ->
                appWidgetManager.notifyAppWidgetViewDataChanged(id, R.id.oyg)
            }

            true
        } catch (t: Exception) {
            t.printStackTrace()
            false
        }
    }

    fun requestPinWidget(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        val appWidgetManager = getAppWidgetManager(context)
        val cn = ComponentName(context, WidgetProvider::class.java)
        // An empty broadcast serves as the pin callback.
        val pin = if (appWidgetManager.isRequestPinAppWidgetSupported) {
            // FLAG_CANCEL_CURRENT replaces any earlier matching broadcast with request code 0, and
            // FLAG_IMMUTABLE stops the receiving side from altering the intent.
            val flags = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            val pi = PendingIntent.getBroadcast(context, 0, Intent(), flags)
            pi
        } else null
        // When the launcher cannot pin widgets, this is logged and false returned; otherwise the
        // result only says whether the request reached the launcher, not whether the user placed
        // the widget.
        return if (pin == null) {
            DefaultLogTag.log(StringCipher.decode(byteArrayOf(), 211), StringCipher.decode(byteArrayOf(), 137))
            (false)
        } else {
            val requested = appWidgetManager.requestPinAppWidget(cn, null, pin)
            DefaultLogTag.log(StringCipher.decode(byteArrayOf(), 74), StringCipher.decode(byteArrayOf(), 251) + requested)
            (requested)
        }
    }

}
