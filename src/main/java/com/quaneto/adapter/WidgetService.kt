/*
 * Supplies a widget collection whose rows come from the HotItem list held by the instance that
 * WidgetProvider.getThreadInstance returns. The service gives each view-factory request a new
 * WidgetFactory. The factory copies the holder's mode and items in onCreate, and again on every
 * onDataSetChanged. getViewAt then builds one WidgetRemoteViews per position from that snapshot.
 * Each row receives its position, the item at that position or null, and the stored mode value.
 */
package com.quaneto.adapter

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.log.LogPrinter
import app.sdk.log.DefaultLogTag as LogTag
import app.hotnews.model.HotItem
import app.widget.view.WidgetRemoteViews
import app.text.codec.impl.strings.TextDecoder
import com.d.wa.StringDecoder
import com.app.widget.WidgetProvider

/**
 * A [RemoteViewsService] which provides remote views backed by [WidgetProvider] data.
 */
class WidgetService : RemoteViewsService() {

    /**
     * See [RemoteViewsService.onGetViewFactory].
     */
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        // Each call creates a separate factory with this service as its context.
        return WidgetFactory(this)
    }

    /**
     * [RemoteViewsFactory] for [WidgetService].
     *
     * It is responsible for both the list and the individual views.
     *
     * @param context [Context] of the hosting service
     */
    class WidgetFactory(private val context: Context) : RemoteViewsFactory {

        companion object {
            @JvmField
            val TAG = StringDecoder.decode(byteArrayOf(), 195)
        }

        /**
         * Snapshot of the holder's items. It is null until onCreate runs and is replaced on each
         * onDataSetChanged.
         */
        private var items: List<HotItem>? = null
        /**
         * Copied from the holder's mode rather than counted from items, and passed unchanged to
         * every row.
         */
        private var itemCount: Int = 0

        /**
         * See [RemoteViewsFactory.onCreate].
         */
        override fun onCreate() {
            LogPrinter.log(LogTag.DEFAULT, TextDecoder.decode(byteArrayOf(), 84), StringDecoder.decode(byteArrayOf(), 47))
            val holder = WidgetProvider.getThreadInstance()
            itemCount = holder.mode
            items = holder.items
        }

        /**
         * See [RemoteViewsFactory.onDataSetChanged].
         */
        override fun onDataSetChanged() {
            LogPrinter.log(LogTag.DEFAULT, StringDecoder.decode(byteArrayOf(), 130), StringDecoder.decode(byteArrayOf(), 198))
            // Reads the holder again, so rows built after a data change use its current mode and
            // items.
            val holder = WidgetProvider.getThreadInstance()
            itemCount = holder.mode
            items = holder.items
        }

        /**
         * See [RemoteViewsFactory.onDestroy].
         */
        override fun onDestroy() {
            LogPrinter.log(LogTag.DEFAULT, TextDecoder.decode(byteArrayOf(), 145), TextDecoder.decode(byteArrayOf(), 160))
        }

        /**
         * See [RemoteViewsFactory.getCount].
         */
        override fun getCount(): Int = 8

        /**
         * See [RemoteViewsFactory.getViewAt].
         */
        override fun getViewAt(position: Int): RemoteViews {
            // getOrNull yields null when items was never loaded or the position is past the list
            // end. For a 3-item list, position 5 still builds a row, with a null item.
            val item = items?.getOrNull(position)
            LogPrinter.log(LogTag.DEFAULT, TextDecoder.decode(byteArrayOf(), 11), StringDecoder.decode(byteArrayOf(), 157) + item)
            val views = WidgetRemoteViews()
            views.updateView(position, item, itemCount)
            return views
        }

        /**
         * See [RemoteViewsFactory.getLoadingView].
         */
        override fun getLoadingView(): RemoteViews? = null

        /**
         * See [RemoteViewsFactory.getViewTypeCount].
         */
        override fun getViewTypeCount(): Int = 1

        /**
         * See [RemoteViewsFactory.getItemId].
         */
        override fun getItemId(position: Int): Long = position.toLong()

        /**
         * See [RemoteViewsFactory.hasStableIds].
         */
        override fun hasStableIds(): Boolean = false
    }

}
