/*
 * Refreshes the app's home-screen widgets as a WorkManager task. startWork hands its future's
 * completer to a coroutine on the default dispatcher, which fetches pages from the repository. On
 * the main thread it then seeds the shared RefreshScheduler items, pushes new views to every
 * placed HomeWidgetProvider widget, and completes the future with retry or success. A success also
 * schedules the next refresh.
 */
package app.widget.refresh

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.repo.items.PageRepository
import app.log.Logger2
import com.d.wa.StringDecoder
import com.google.common.util.concurrent.ListenableFuture
import com.secure.text.codec.core.StringCipher
import com.app.widget2.HomeWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WidgetUpdateWorker(context: Context, params: WorkerParameters) :
    ListenableWorker(context, params) {

    companion object {
        @JvmField
        val TAG: String = StringCipher.decode(byteArrayOf(), 46)
    }

    /**
     * The returned future settles only when update calls completer.set, not when this lambda
     * returns.
     */
    override fun startWork(): ListenableFuture<Result> =
        CallbackToFutureAdapter.getFuture { completer: CallbackToFutureAdapter.Completer<Result> ->
            Logger2.log(StringCipher.decode(byteArrayOf(), 35), StringDecoder.decode(byteArrayOf(), 176))
            val context = applicationContext
            // the launched job serves as the future's debug tag
            GlobalScope.launch(Dispatchers.Default) {
                update(context, completer)
            }
        }

    private suspend fun update(
        applicationContext: Context,
        completer: CallbackToFutureAdapter.Completer<Result>
    ): Boolean {
        Logger2.log(StringDecoder.decode(byteArrayOf(), 172), StringCipher.decode(byteArrayOf(), 21))
        val r = PageRepository.getInstance().fetchPages()
        val items = r.payload?.items

        withContext(Dispatchers.Main) {
            // Fetched items fill the shared list only when it is null or empty, so a populated
            // list is kept as is.
            if (RefreshScheduler.getSharedInstance().items.isNullOrEmpty()) {
                RefreshScheduler.updateItems(items)
            }
            val status = updateWidgets(applicationContext)
            // A negative status asks WorkManager to retry; zero, meaning no widgets are placed,
            // still counts as success.
            if (status < 0) {
                completer.set(Result.retry())
            } else {
                completer.set(Result.success())
                // enqueue next call
                RefreshScheduler.scheduleRefresh(applicationContext, 2)
            }
        }

        return false
    }

    /**
     * Returns the number of widget ids updated (three placed widgets give 3), or 0 when there are
     * none or the id lookup throws, or -1 if the loop throws.
     */
    private fun updateWidgets(context: Context): Int {
        var re = -1
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds: IntArray = try {
            appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context, HomeWidgetProvider::class.java
                )
            )
        } catch (e: Exception) {
            intArrayOf()
        }
        if (appWidgetIds.isEmpty()) {
            re = 0
        } else {
            val scheduler = RefreshScheduler()
            try {
                for (appWidgetId in appWidgetIds) {
                    // Each widget builds and applies its views in its own coroutine, so the count
                    // returns before these updates finish.
                    GlobalScope.launch {
                        val views = scheduler.buildRemoteViews(context)
                        appWidgetManager.updateAppWidget(appWidgetId, views)
                    }
                }
                re = appWidgetIds.size
            } catch (e: Exception) {
                re = -1
            }
        }
        return re
    }
}
