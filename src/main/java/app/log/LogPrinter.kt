/*
 * Writes log messages at verbose, debug, info, warn and error levels through
 * PrefixedLogger.logger, each with the instance's tag and the text "method,msg". The block helpers
 * logMap, logList, logMultiline and logObject emit a framed block as a run of info calls:
 * topBorder, a count line, one linePrefix line per element or line, then bottomBorder. logObject
 * serializes with JsonUtils.toJson2 and hands off to logMultiline, which reformats JSON text
 * through processMessage before splitting it. The companion's DEFAULT instance backs static
 * helpers that join a channel value to the method text.
 */
package app.log

import android.util.Log
import app.common.util.JsonUtils
import app.core.text.StringDecoder2
import com.decode.strings.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class LogPrinter {

    /**
     * tag is open so subclasses can override it, and each level method reads it at call time.
     */
    open var tag = StringDecoder2.decrypt(byteArrayOf(), 148)

    private val topBorder = StringDecoder.decrypt(byteArrayOf(), 182)
    private val bottomBorder = StringDecoder.decrypt(byteArrayOf(), 235)
    private val linePrefix = StringDecoder.decrypt(byteArrayOf(), 179)
    /**
     * When the system property is absent, the fallback value is used instead, so lineSeparator is
     * never null when logMultiline splits on it.
     */
    private val lineSeparator = System.getProperty(StringDecoder.decrypt(byteArrayOf(), 50)) ?: StringDecoder.decrypt(byteArrayOf(), 71)

    fun verbose(method: String, msg: String, thr: Throwable? = null) {
        PrefixedLogger.logger.log(Log.VERBOSE, tag, "$method,$msg", thr)
    }

    fun warn(method: String, msg: String, thr: Throwable? = null) {
        PrefixedLogger.logger.log(Log.WARN, tag, "$method,$msg", thr)
    }

    fun logMap(method: String, map: Map<*, *>?) {
        info(method, topBorder)
        // A null map prints its size as the text "null", and no entry lines follow before the
        // bottom border.
        info(method, "$linePrefix${StringDecoder2.decrypt(byteArrayOf(), 88)}${map?.size}")
        if (map != null) {
            for (entry in map) {
                info(
                    method,
                    "$linePrefix${StringDecoder2.decrypt(byteArrayOf(), 29)}${entry.key}${StringDecoder.decrypt(byteArrayOf(), 9)}${entry.value}",
                )
            }
        }
        info(method, bottomBorder)
    }

    fun logObject(method: String, obj: Any?) {
        // A null object becomes an empty string, which still yields a framed block with one empty
        // line, because splitting an empty string returns a single empty element.
        logMultiline(method, obj?.let { JsonUtils.toJson2(it) } ?: "")
    }

    fun logMultiline(method: String, msg: String) {
        val processedMsg = processMessage(msg)
        val lines = processedMsg.split(lineSeparator)
        info(method, topBorder)
        info(
            method,
            "$linePrefix${StringDecoder2.decrypt(byteArrayOf(), 147)}${msg.length}${StringDecoder2.decrypt(byteArrayOf(), 214)}${lines.size}",
        )
        for (line in lines) {
            info(method, "$linePrefix $line")
        }
        info(method, bottomBorder)
    }

    fun error(method: String, msg: String, thr: Throwable? = null) {
        PrefixedLogger.logger.log(Log.ERROR, tag, "$method,$msg", thr)
    }

    fun logList(method: String, list: List<*>?) {
        info(method, topBorder)
        info(method, "$linePrefix${StringDecoder2.decrypt(byteArrayOf(), 43)}${list?.size}")
        if (list != null) {
            for (item in list) {
                info(method, "$linePrefix $item")
            }
        }
        info(method, bottomBorder)
    }

    fun info(msg: String) = info("", msg)

    fun log(method: String, msg: String) = info(method, msg)

    fun log(msg: String) = info("", msg)

    fun debug(msg: String) = debug("", msg)

    fun warn(msg: String) = warn("", msg)

    fun error(msg: String) = error("", msg)

    fun info(method: String, msg: String, thr: Throwable? = null) {
        PrefixedLogger.logger.log(Log.INFO, tag, "$method,$msg", thr)
    }

    // Pretty-prints JSON objects and arrays; anything else, or invalid JSON, is returned unchanged.
    private fun processMessage(msg: String): String = try {
        when {
            // toString(4) indents each nested level by four spaces, which is how one-line JSON
            // turns into several lines for the split.
            msg.startsWith(StringDecoder2.decrypt(byteArrayOf(), 236)) -> JSONObject(msg).toString(4)
            msg.startsWith(StringDecoder2.decrypt(byteArrayOf(), 197)) -> JSONArray(msg).toString(4)
            else -> msg
        }
    } catch (e: JSONException) {
        msg
    }

    fun debug(method: String, msg: String, thr: Throwable? = null) {
        PrefixedLogger.logger.log(Log.DEBUG, tag, "$method,$msg", thr)
    }

    companion object {
        @JvmField
        val DEFAULT = LogPrinter()

        @JvmStatic
        fun warn(method: String, msg: String) = DEFAULT.warn(method, msg)

        @JvmStatic
        fun log(printer: LogPrinter, method: String, msg: String) = printer.info(method, msg)

        /**
         * The channel's toString is joined to method with a space, so channel "A" and method "run"
         * give the method text "A run".
         */
        @JvmStatic
        fun log(channel: Any, method: String, msg: String) = DEFAULT.info("$channel $method", msg)

        @JvmStatic
        fun logWarn(channel: Any, method: String, msg: String) = DEFAULT.warn("$channel $method", msg)

        @JvmStatic
        fun logError(channel: Any, method: String, msg: String) = DEFAULT.error("$channel $method", msg)

        /**
         * This only forwards to printer.info, the same as the three-argument log overload above.
         */
        @JvmStatic
        fun linePrefix(printer: LogPrinter, method: String, msg: String) = printer.info(method, msg)

        @JvmStatic
        fun findBestEntry(channel: Any, method: String, msg: String) = DEFAULT.info("$channel $method", msg)
    }
}
