/*
 * Turns a millisecond count into hour, minute and second text with decoded unit suffixes, leaving
 * out leading units that are zero.
 */
package app.binding.bundle

import app.crypt.text.codec.impl.StringDecoder

/**
 * 毫秒时长格式化工具类
 */
object DurationFormatter {

    /**
     * 将毫秒时长格式化为字符串
     * 规则：
     * - 至少1小时：拼接小时、分钟、秒
     * - 至少1分钟：拼接分钟、秒
     * - 至少1秒：只拼接秒
     * - 不足1秒：拼接毫秒
     *
     * @param millis 毫秒时长
     * @return 格式化后的字符串
     */
    fun formatDuration(millis: Long): String {
        // Zero and negative inputs return a fixed decoded text before any arithmetic.
        if (millis <= 0) return StringDecoder.decode(byteArrayOf(), 172)

        // Worked example: 3,725,000 ms gives totalSeconds 3725, totalMinutes 62 and totalHours 1,
        // with remainders of 2 minutes and 5 seconds.
        val totalSeconds = millis / 1000
        val totalMinutes = totalSeconds / 60
        val totalHours = totalMinutes / 60

        val remainingMillis = millis % 1000
        val remainingSeconds = totalSeconds % 60
        val remainingMinutes = totalMinutes % 60

        val sb = StringBuilder()

        // 处理小时
        if (totalHours > 0) {
            sb.append("${totalHours}${StringDecoder.decode(byteArrayOf(), 48)}")
        }

        // 处理分钟
        if (totalMinutes > 0 || sb.isNotEmpty()) {
            sb.append("${remainingMinutes}${com.d.wa.StringDecoder.getLazyInstance(byteArrayOf(), 36)}")
        }

        // 处理秒
        when {
            // 至少1秒，或前面已拼接了小时/分钟
            totalSeconds > 0 || (sb.isNotEmpty()) -> {
                sb.append("${remainingSeconds}${com.d.wa.StringDecoder.getLazyInstance(byteArrayOf(), 54)}")
            }
            // 小于1秒，显示毫秒
            else -> {
                // This branch only runs for 1 to 999 ms; for example, 250 ms appends 250 with its
                // suffix.
                sb.append("${remainingMillis}${StringDecoder.decode(byteArrayOf(), 255)}")
            }
        }

        return sb.toString().trim()
    }
}
