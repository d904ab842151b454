/*
 * Runs a home-screen widget provider that logs each lifecycle callback and drives refreshes
 * through WidgetUpdater: it schedules them when the widget is enabled and cancels them all when it
 * is disabled. The companion keeps one ItemList in an AtomicReference, and every setter and reader
 * goes through getThreadInstance, so they all share that same object across threads. onReceive
 * checks that shared list for one decoded action: when the list is empty it sets mode 1 and asks
 * WidgetManager to redraw, and then it schedules a first update. onUpdate builds new views for
 * each widget id and pushes them.
 */
package com.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import ads.cpu.feed.ItemList
import app.hotnews.model.HotItem
import app.sdk.log.DefaultLogTag
import app.widget.refresh2.WidgetUpdater
import app.widget2.WidgetManager
import com.d.wa.StringDecoder

/**
 * The system sends widget broadcasts to onReceive, and the super call there passes them on to the
 * on* callbacks below.
 */
class WidgetProvider : AppWidgetProvider() {
    companion object {
        @JvmField
        val ACTION_WIDGET_TAP = StringDecoder.decrypt(byteArrayOf(), 106)
        @JvmField
        val ACTION_WIDGET_UPDATE = StringDecoder.decrypt(byteArrayOf(), 251)
        @JvmField
        val KEY_WIDGET_ID = app.crypt.StringDecoder.decrypt2(byteArrayOf(), 131)

        /**
         * This is a single reference that every caller shares, not one per thread. It starts
         * non-null, and getThreadInstance rebuilds it if it ever holds null.
         */
        private val threadHolder = java.util.concurrent.atomic.AtomicReference(
            ads.cpu.feed.ItemList()
        )

        /**
         * Replaces the items of the shared list with the given list, and passes null straight
         * through.
         */
        fun reportListeners(value: List<HotItem>?) {
            val storage: ads.cpu.feed.ItemList = getThreadInstance()
            storage.replaceItems(value)
        }

        fun setSlot(newValue: Int) {
            val storage: ads.cpu.feed.ItemList = getThreadInstance()
            // onReceive sets this to 1 when the list has no items.
            storage.mode = newValue
        }

        fun setKey(key: String?) {
            val storage: ads.cpu.feed.ItemList = getThreadInstance()
            // A null key is stored as an empty string, so name is never set to null here.
            storage.name = key ?: ""
        }

        // Returns the shared item list, creating it again if it was cleared
        fun getThreadInstance(): ads.cpu.feed.ItemList {
            // Callers always get a non-null list: if the reference is empty, a new list is stored
            // and returned.
            var storage: ads.cpu.feed.ItemList? = threadHolder.get()
            if (storage == null) {
                storage = ItemList()
                threadHolder.set(storage)
            }
            return storage
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        app.log.LogPrinter.log(
            DefaultLogTag,
            StringDecoder.decrypt(byteArrayOf(), 226),
            app.crypt.StringDecoder.decrypt2(byteArrayOf(), 46)
        )
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        app.log.LogPrinter.log(
            DefaultLogTag,
            StringDecoder.decrypt(byteArrayOf(), 116),
            app.crypt.StringDecoder.decrypt2(byteArrayOf(), 53)
        )
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        app.log.LogPrinter.log(
            DefaultLogTag,
            StringDecoder.decrypt(byteArrayOf(), 187),
            StringDecoder.decrypt(byteArrayOf(), 91)
        )
        // The platform calls onDisabled after the last widget instance is removed, so all pending
        // refreshes are stopped.
        WidgetUpdater.INSTANCE.cancelAll()
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        app.log.LogPrinter.log(
            DefaultLogTag,
            StringDecoder.decrypt(byteArrayOf(), 123),
            app.crypt.StringDecoder.decrypt2(byteArrayOf(), 166)
        )

        // The platform calls onEnabled when the first instance is added, and refreshes start from
        // that point.
        WidgetUpdater.INSTANCE.scheduleDefault()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The super call comes first so the standard dispatch to onUpdate, onDeleted and the
        // others still happens for every broadcast.
        super.onReceive(context, intent)
        if (context == null || intent == null) return

        // Intents with no action stop here, before they are logged.
        val action = intent.action ?: return
        app.log.LogPrinter.log(
            DefaultLogTag,
            StringDecoder.decrypt(byteArrayOf(), 69),
            StringDecoder.decrypt(byteArrayOf(), 167) + action
        )
        when (action) {
            StringDecoder.decrypt(byteArrayOf(), 194) -> {
                val itemList = Companion.getThreadInstance().items
                // Both a null list and an empty list lead to mode 1 and a redraw of all widgets.
                if (itemList.isNullOrEmpty()) {
                    WidgetProvider.Companion.setSlot(1)
                    WidgetManager.update()
                    WidgetManager.notifyWidgetsChanged()
                }

                // This runs for the matched action whether or not the list was empty.
                WidgetUpdater.INSTANCE.scheduleFirstUpdate(0)
            }
        }
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        app.log.LogPrinter.log(DefaultLogTag, StringDecoder.decrypt(byteArrayOf(), 49), app.crypt.StringDecoder.decrypt2(byteArrayOf(), 167))
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        app.log.LogPrinter.log(
            DefaultLogTag,
            StringDecoder.decrypt(byteArrayOf(), 94),
            StringDecoder.decrypt(byteArrayOf(), 212)
        )
        // The log line above is still written when any argument is null, and then nothing is
        // redrawn.
        if (context == null || appWidgetManager == null || appWidgetIds == null) return
        for (appWidgetId in appWidgetIds) {
            // Each widget id gets a new view set that is filled by update() before it is handed to
            // the manager.
            val remoteViews = app.widget.view.WeekdayWidgetViews()
            remoteViews.update()
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }

}
