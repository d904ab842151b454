/*
 * Turns widget and network lifecycle callbacks into analytics events and screen views through
 * AnalyticsTracker. onCreate records a start time and resets two one-shot flags. After that, the
 * connectivity callback and the network-available callback each log at most once until the next
 * onCreate. onDestroy reports the time elapsed since that start time. Install events go through
 * reportEvent, which sorts the item by its type and image count before logging. The deviceId
 * property reads a value from the application's manifest metadata.
 */
package app.tracking

import android.content.Context
import app.activity.stack.AppState
import app.bootstrap.AnalyticsTracker
import app.config.ConfigKeys
import app.hotnews.model.HotItem as AdHost
import app.hotnews.model.WidgetEventListener
import app.media.request.model.LoadRequest
import app.packages.MetaDataReader
import com.text.codec.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class WidgetTracker : WidgetEventListener {
    private var startTime = 0L
    /**
     * Both flags start true, so the first callback logs even if onCreate has not run.
     * compareAndSet then sets them to false, which skips every later callback.
     */
    private val connectedReported = AtomicBoolean(true)
    private val networkReported = AtomicBoolean(true)

    /**
     * Logs one event per item with five fields: the item's id, a category label cs chosen from its
     * type, the tab text, the sdk type and one fixed pair.
     */
    private fun reportEvent(adHost: AdHost) {
        val type = adHost.type
        // For type 1, an image list of three or more picks one label. Fewer images pick the other
        // label, and a null list counts as empty, so size 2 or null takes the second branch. Type
        // 0 has its own label, and every other type shares a third label.
        val cs = when (type) {
            1 -> {
                val normalized = if ((adHost.imgList ?: emptyList()).size >= 3)
                    StringDecoder.decrypt2(byteArrayOf(), 235)
                else
                    StringDecoder.decrypt2(byteArrayOf(), 180)
                normalized
            }
            0 -> {
                app.crypt.StringDecoder.decrypt2(byteArrayOf(), 130)
            }
            else -> {
                StringDecoder.decrypt2(byteArrayOf(), 238)
            }
        }
        AnalyticsTracker.logEvent(
            StringDecoder.decrypt2(byteArrayOf(), 42),
            mapOf(
                StringDecoder.decrypt2(byteArrayOf(), 107) to adHost.hotId.toString(),
                StringDecoder.decrypt2(byteArrayOf(), 213) to cs,
                StringDecoder.decrypt2(byteArrayOf(), 96) to (adHost.newsTab?.text
                    ?: app.crypt.StringDecoder.decrypt2(byteArrayOf(), 80)),
                StringDecoder.decrypt2(byteArrayOf(), 106) to adHost.sdkType,
                app.crypt.StringDecoder.decrypt2(byteArrayOf(), 173) to StringDecoder.decrypt2(byteArrayOf(), 28)
            )
        )
    }

    override fun onConnectivityChanged(networkType: Int, isAvailable: Boolean, isSlow: Boolean) {
        // The check and the clear happen in one atomic step, so if two threads call at the same
        // time only one logs. Slow and non-slow connections log under different event names.
        if (networkReported.compareAndSet(true, false)) {
            if (isSlow) {
                AnalyticsTracker.logEvent(
                    StringDecoder.decrypt2(byteArrayOf(), 54),
                    mapOf(
                        StringDecoder.decrypt2(byteArrayOf(), 210) to app.crypt.StringDecoder.decrypt2(
                            byteArrayOf(),
                            192
                        )
                    )
                )
            } else {
                AnalyticsTracker.logEvent(
                    app.crypt.StringDecoder.decrypt2(byteArrayOf(), 13),
                    mapOf(
                        app.crypt.StringDecoder.decrypt2(byteArrayOf(), 37) to StringDecoder.decrypt2(
                            byteArrayOf(),
                            39
                        )
                    )
                )
            }
        }
    }

    override fun onInstall(context: Context, adHost: AdHost) {
        reportEvent(adHost)
    }

    override fun onUpdate(context: Context, user: LoadRequest) {
        // The event name comes from ConfigKeys, not a fixed string. The request argument is not
        // read.
        AnalyticsTracker.logEvent(
            ConfigKeys.eventName(),
            mapOf(
                app.crypt.StringDecoder.decrypt2(byteArrayOf(), 159) to StringDecoder.decrypt2(
                    byteArrayOf(),
                    48
                )
            )
        )
    }

    override fun onAppWidgetEvent(context: Context, user: LoadRequest) {
    }

    /**
     * Resets the start time and both one-shot flags, so a new lifecycle reports connectivity once
     * more.
     */
    override fun onCreate() {
        startTime = System.currentTimeMillis()
        connectedReported.set(true)
        networkReported.set(true)
    }

    override fun onDestroy() {
        // startTime stays 0 until onCreate runs, so onDestroy logs nothing if onCreate never ran.
        // Otherwise it logs the duration in milliseconds as text: created at 1000 and destroyed at
        // 4500 gives "3500".
        if (startTime != 0L) {
            AnalyticsTracker.logEvent(
                StringDecoder.decrypt2(byteArrayOf(), 134),
                mapOf(
                    StringDecoder.decrypt2(byteArrayOf(), 198) to (System.currentTimeMillis() - startTime).toString()
                )
            )
        }
    }

    override fun onDisable(context: Context, adHost: AdHost) {
        AnalyticsTracker.logEvent(
            StringDecoder.decrypt2(byteArrayOf(), 131),
            mapOf(
                app.crypt.StringDecoder.decrypt2(
                    byteArrayOf(),
                    126
                ) to StringDecoder.decrypt2(byteArrayOf(), 174)
            )
        )
    }

    override fun onEnabled(context: Context, user: LoadRequest) {
        // The extra screen view is logged only when the request title equals a fixed string. The
        // ConfigKeys screen below is tracked on every call.
        if (user.title == app.crypt.StringDecoder.decrypt2(byteArrayOf(), 111)) {
            AnalyticsTracker.trackScreen(StringDecoder.decrypt2(byteArrayOf(), 46))
        }
        AnalyticsTracker.trackScreen(ConfigKeys.screenName())
    }

    override fun onNetworkAvailable(networkType: Int, isActive: Boolean) {
        if (connectedReported.compareAndSet(true, false)) {
            AnalyticsTracker.logEvent(
                app.crypt.StringDecoder.decrypt2(byteArrayOf(), 189),
                mapOf(
                    app.crypt.StringDecoder.decrypt2(
                        byteArrayOf(),
                        182
                    ) to app.crypt.StringDecoder.decrypt2(byteArrayOf(), 12)
                )
            )
        }
    }

    /**
     * Computed again on every read. A null result from readMetaData becomes an empty string.
     */
    override val deviceId: String
        get() {
            return MetaDataReader.readMetaData(
                AppState.getApplication(),
                StringDecoder.decrypt2(byteArrayOf(), 146),
                ""
            ) ?: ""
        }

    override fun onResume() {
    }
}
