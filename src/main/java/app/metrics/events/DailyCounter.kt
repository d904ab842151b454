/*
 * Counts how many times each event key was recorded on the current day, storing it in shared
 * preferences as the formatted date joined to the number. getCount treats a missing, malformed or
 * earlier-dated entry as zero, so counts lapse when the date changes; canRecord and isBelowLimit
 * compare the count against LIMIT.
 */
package app.metrics.events

import app.prefs.api.SharedPrefsFacade
import app.strings.core.codec.decode.TextDecoder
import com.d.wa.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** 事件频率控制器 按天记录每个事件的次数 */
object DailyCounter {
    @JvmField
    val KEY_PREFIX = TextDecoder.decode(byteArrayOf(), 80)

    private val today: String
        get() = SimpleDateFormat(TextDecoder.decode(byteArrayOf(), 177), Locale.getDefault()).format(Date())

    private fun buildKey(key: String): String {
        return TextDecoder.decode(byteArrayOf(), 242) + key
    }

    fun getCount(key: String): Int {
        val rawValue = SharedPrefsFacade.getString2(buildKey(key), "")
        if (rawValue.isEmpty()) {
            return 0
        }
        val parts = rawValue.split(StringDecoder.decode(byteArrayOf(), 217))
        if (parts.size != 2) {
            return 0
        }
        // An entry stamped with a different date yields 0, which is how the count restarts each
        // day.
        if (today != parts[0]) {
            return 0
        }
        return parts[1].toIntOrNull() ?: 0
    }

    fun setCount(key: String, count: Int): Boolean {
        SharedPrefsFacade.putString(buildKey(key), today + "_" + count)
        return true
    }

    /** 检查指定事件是否可以记录 - 判断计数是否低于 LIMIT */
    fun canRecord(trackName: String): Boolean {
        return isBelowLimit(getCount(trackName))
    }

    /** 判断计数是否低于每日记录限制 - 检查当前记录次数是否小于 LIMIT */
    fun isBelowLimit(count: Int): Boolean {
        return count < LIMIT
    }

    // 每日限制次数
    const val LIMIT = 10
}
