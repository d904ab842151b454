/*
 * Renders each home-screen widget instance through a RefreshScheduler and schedules a refresh when
 * the provider is first enabled. onUpdate starts one GlobalScope coroutine per widget id, and each
 * coroutine builds its own RemoteViews from the shared renderer. onDeleted clears the views of the
 * removed ids when an AppWidgetManager can be obtained.
 */
package com.app.widget2

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.os.Build

import com.text.decoder.StringDecoder

import app.widget.refresh.RefreshScheduler
import app.base.common.log.Logger
import app.diagnostics.logging.tracing.output.console.Logger2
import app.security.text.obfuscation.strings.TextDecoder

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeWidgetProvider : AppWidgetProvider() {

	private val renderer = RefreshScheduler()

	override fun onUpdate(
		context: Context,
		appWidgetManager: AppWidgetManager,
		appWidgetIds: IntArray
	) {
		super.onUpdate(context, appWidgetManager, appWidgetIds)

		Logger2.log(TextDecoder.decode(byteArrayOf(), 170), StringDecoder.decode(byteArrayOf(), 204))

		// These coroutines run after onUpdate has returned. The widgets can update in any order.
		appWidgetIds.forEach { widgetId ->
			GlobalScope.launch {
				val remoteViews = renderer.buildRemoteViews(context)
				appWidgetManager.updateAppWidget(widgetId, remoteViews)
			}
		}
	}

	override fun onEnabled(context: Context?) {
		super.onEnabled(context)
		// The context is nullable here, and a null context skips scheduling.
		if (context == null) return
		RefreshScheduler.scheduleRefresh(context, 60L)
	}

	override fun onDisabled(context: Context?) {
		super.onDisabled(context)
		Logger2.log(TextDecoder.decode(byteArrayOf(), 122), StringDecoder.decode(byteArrayOf(), 138))
	}

	override fun onDeleted(context: Context, appWidgetIds: IntArray?) {
		super.onDeleted(context, appWidgetIds)
		Logger.logWithTag(StringDecoder.decode(byteArrayOf(), 76), StringDecoder.decode(byteArrayOf(), 0))

		// getSystemService(Class) needs API 23 (M). Below that the manager is null, and the
		// clearing update on the next line is skipped.
		val appWidgetManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			context.getSystemService(AppWidgetManager::class.java)
		} else null

		appWidgetManager?.updateAppWidget(appWidgetIds, null)
	}

	companion object {
		@JvmField
		val tag: String = StringDecoder.decode(byteArrayOf(), 183)
	}
}
