/*
 * Sends analytics to AnalyticsTracker, either as a screen view under a fixed name or as a named
 * event with a small ArrayMap of string parameters. Most methods report unconditionally;
 * trackWithParams, trackWithResult and trackPairAlt first call trackAndCount, which reads and
 * bumps the per-event daily count in DailyCounter, so each of those three events is logged at most
 * LIMIT times per day. The count key is the event name itself, so each name has its own limit.
 */
package app.metrics.events

import android.content.Context
import androidx.collection.ArrayMap
import app.log.LogPrinter
import app.lifecycle.startup.AppContextHolder
import app.bootstrap.AnalyticsTracker
import app.signature.LogChannel
import app.strings.core.codec.decode.TextDecoder
import com.d.wa.StringDecoder

/** 事件追踪工具 */
object EventTracker {
    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 149)

    private val context: Context
        get() = AppContextHolder.findBestEntry()

    /**
     * Each no-argument screen method in this object reports one fixed screen name and skips the
     * daily limit.
     */
    fun trackStartup() {
        AnalyticsTracker.trackScreen(TextDecoder.decode(byteArrayOf(), 187))
    }

    fun trackRefresh() {
        AnalyticsTracker.trackScreen(TextDecoder.decode(byteArrayOf(), 60))
    }

    /**
     * Logs a fixed event with one fixed key-value pair and does not count against the daily limit.
     */
    fun trackSpecial() {
        val parameters: MutableMap<String, String> = ArrayMap()
        parameters.put(TextDecoder.decode(byteArrayOf(), 20), TextDecoder.decode(byteArrayOf(), 146))
        AnalyticsTracker.logEvent(TextDecoder.decode(byteArrayOf(), 249), parameters)
    }

    /**
     * The caller's value is sent under a single fixed key, again without a daily limit.
     */
    fun trackSingle(value: String) {
        val parameters: MutableMap<String, String> = ArrayMap()
        parameters.put(TextDecoder.decode(byteArrayOf(), 1), value)
        AnalyticsTracker.logEvent(StringDecoder.decode(byteArrayOf(), 165), parameters)
        parameters.clear()
    }

    fun trackWithParams(field1: String, field2: String) {
        val title = StringDecoder.decode(byteArrayOf(), 21)
        // A false result means today's count for this title already reached LIMIT, so nothing is
        // logged.
        if (!trackAndCount(title)) {
            return
        }
        val parameters: MutableMap<String, String> = ArrayMap()
        parameters.put(StringDecoder.decode(byteArrayOf(), 221), field1)
        parameters.put(TextDecoder.decode(byteArrayOf(), 141), field2)
        AnalyticsTracker.logEvent(title, parameters)
    }

    fun trackWithResult(title: String, paramName: String) {
        // The counted and logged name is this fixed string; the title argument only travels as a
        // parameter value.
        val eventName = TextDecoder.decode(byteArrayOf(), 138)
        if (!trackAndCount(eventName)) {
            return
        }
        val parameters: MutableMap<String, String> = ArrayMap()
        parameters.put(StringDecoder.decode(byteArrayOf(), 101), title)
        parameters.put(StringDecoder.decode(byteArrayOf(), 180), paramName)
        AnalyticsTracker.logEvent(eventName, parameters)
    }

    fun trackPairAlt(heroName: String, paramName: String) {
        val eventName = StringDecoder.decode(byteArrayOf(), 71)
        if (!trackAndCount(eventName)) {
            return
        }
        val parameters: MutableMap<String, String> = ArrayMap()
        parameters.put(TextDecoder.decode(byteArrayOf(), 8), heroName)
        parameters.put(StringDecoder.decode(byteArrayOf(), 133), paramName)
        AnalyticsTracker.logEvent(eventName, parameters)
    }

    /**
     * Returns whether the caller may log eventName now, and if so records the use before the
     * caller logs. With LIMIT 10 and no entry for today, calls one through ten see counts 0 to 9,
     * store 1 to 10 and return true; the eleventh sees 10 and returns false.
     */
    fun trackAndCount(eventName: String): Boolean {
        val count = DailyCounter.getCount(eventName)
        // 输出
        LogPrinter.findBestEntry(LogChannel.EVENTS, TextDecoder.decode(byteArrayOf(), 51), StringDecoder.decode(byteArrayOf(), 36) + eventName + TextDecoder.decode(byteArrayOf(), 227) + count)
        if (!DailyCounter.isBelowLimit(count)) {
            return false
        }
        // 记录
        DailyCounter.setCount(eventName, count + 1)
        return true
    }

    fun trackPause() {
        AnalyticsTracker.trackScreen(StringDecoder.decode(byteArrayOf(), 196))
    }

    fun trackExit() {
        AnalyticsTracker.trackScreen(TextDecoder.decode(byteArrayOf(), 144))
    }

    fun trackDefault() {
        val parameters: MutableMap<String, String> = ArrayMap()
        parameters.put(StringDecoder.decode(byteArrayOf(), 147), TextDecoder.decode(byteArrayOf(), 201))
        AnalyticsTracker.logEvent(TextDecoder.decode(byteArrayOf(), 178), parameters)
    }

    fun trackError() {
        AnalyticsTracker.trackScreen(StringDecoder.decode(byteArrayOf(), 105))
    }

    fun trackLogin() {
        AnalyticsTracker.trackScreen(StringDecoder.decode(byteArrayOf(), 185))
    }

    fun trackPairs() {
        val parameters: MutableMap<String, String> = ArrayMap()
        parameters.put(TextDecoder.decode(byteArrayOf(), 95), StringDecoder.decode(byteArrayOf(), 17))
        AnalyticsTracker.logEvent(StringDecoder.decode(byteArrayOf(), 205), parameters)
    }

    fun trackFinish() {
        AnalyticsTracker.trackScreen(StringDecoder.decode(byteArrayOf(), 158))
    }

    fun trackResume() {
        AnalyticsTracker.trackScreen(StringDecoder.decode(byteArrayOf(), 17))
    }


    fun trackOpen() {
        AnalyticsTracker.trackScreen(StringDecoder.decode(byteArrayOf(), 36))
    }

    fun trackCancel() {
        AnalyticsTracker.trackScreen(TextDecoder.decode(byteArrayOf(), 7))
    }

    fun trackShare() {
        AnalyticsTracker.trackScreen(TextDecoder.decode(byteArrayOf(), 1))
    }

    fun trackLaunch() {
        AnalyticsTracker.trackScreen(StringDecoder.decode(byteArrayOf(), 121))
    }
}
