/*
 * Holds Gson-mapped rule settings, all nullable and null until set: a list of RuleItem rank/delay
 * entries, a string list ruleOutList, a query interval and an enable value. getDelayMap turns the
 * RuleItem list into a lookup keyed by start and end rank pairs, and parseQueryInvTime returns the
 * interval as a Long.
 */
package app.config

import com.d.wa.StringCipher
import com.google.gson.annotations.SerializedName
import java.util.HashMap

class RuleConfig {
    @SerializedName("delayRank")
    var delayRank: List<RuleItem>? = null

    @SerializedName("ruleOutList")
    var ruleOutList: List<String>? = null

    @SerializedName("queryInvTime")
    var queryInvTime: String? = null

    @SerializedName("enable")
    var enable: String? = null

    /** Maps each two-part rank range to its delay; unparsable numbers become 0. */
    fun getDelayMap(): HashMap<Pair<Long, Long>, Long> {
        val map = HashMap<Pair<Long, Long>, Long>()
        // A null delayRank yields an empty map, and a later item with the same pair overwrites an
        // earlier one.
        delayRank?.forEach { item ->
            val rankParts = item.rank.split(StringCipher.decrypt(byteArrayOf(-4), 42))
            // Items whose rank does not split into exactly two parts are skipped. For example,
            // parts "10" and "20" with delay "5" give (10, 20) -> 5, while "a" and "20" give (0,
            // 20).
            if (rankParts.isNotEmpty() && rankParts.size == 2) {
                val startRank = rankParts[0].toLongOrNull() ?: 0
                val endRank = rankParts[1].toLongOrNull() ?: 0
                val delayTime = item.delay.toLongOrNull() ?: 0
                map[Pair(startRank, endRank)] = delayTime
            }
        }
        return map
    }

    /** Query interval, falling back to 30 when missing or not a number. */
    fun parseQueryInvTime(): Long {
        return queryInvTime?.toLongOrNull() ?: 30
    }
}
