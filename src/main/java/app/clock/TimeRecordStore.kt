/*
 * Stores a TimeStamp as one pipe-delimited string in shared preferences and parses it back.
 * saveRecord writes durationMs, wallTime and elapsedRealtimeBase in that order. loadRecord splits
 * on the same separator and needs exactly three fields that parse as Long. A missing, malformed or
 * non-numeric entry gives null, and each step is logged.
 */
package app.clock

import app.core.sdk.infra.Logger2
import app.prefs.api.SharedPrefsFacade
import app.common.util.SettingHolder
import app.shared.text.codec.impl.TextDecoder.decrypt2
import com.d.wa.StringDecoder.decrypt

/**
 * 时间记录存储工具类
 * 职责：提供 TimeStamp 的序列化存储与反序列化读取
 */
object TimeRecordStore {
    private val KEY_PREFIX = decrypt2(byteArrayOf(49, 16, 7, 68, 91, 70, 87, 14, 95, 5, 0, 75), 19)
    @JvmField
    val KEY_RECORD = decrypt2(byteArrayOf(66, 90, 67, 82, 87, 84, 70, 10, 89, 73), 139)
    @JvmField
    val KEY_SEPARATOR = decrypt2(byteArrayOf(88, 6, 4, 4, 92, 18, 86, 11, 68, 10), 230)
    @JvmField
    val KEY_SAVED = decrypt2(byteArrayOf(20, 20, 85, 8), 185)

    /**
     * 保存时间记录
     */
    fun saveRecord(key: String, record: TimeStamp): Boolean {
        Logger2.LogPrinter.log(SettingHolder, decrypt2(byteArrayOf(87, 80, 87, 87, 93, 90, 92, 29, 66, 94), 3), decrypt(byteArrayOf(85, 129.toByte(), 83, 89, 5, 13, 35, 78, 14, 118, 99, 18, 14, 32, 82, 54, 30, 19, 78, 35, 102, 93, 88, 88, 92, 19, 40, 71), 48) + key + decrypt(byteArrayOf(56, 65, 65, 46, 80, 75, 31, 14, 79, 111, 47, 123, 90, 9, 82, 75, 86, 18), 148) + record)
        // loadRecord reads indices 0, 1 and 2 in this order; for example durationMs 5000, wallTime
        // 6000 and base 700 are stored as "5000|6000|700".
        val value = "${record.durationMs}|${record.wallTime}|${record.elapsedRealtimeBase}"
        SharedPrefsFacade.putString(key, value)
        // Returns true whatever happens inside putString.
        return true
    }


    /**
     * 根据 key 从本地读取时间记录
     */
    fun loadRecord(key: String): TimeStamp? {
        Logger2.LogPrinter.log(SettingHolder, decrypt2(byteArrayOf(76, 2, 65, 95, 91, 89, 93, 15, 85, 86, 66, 17, 67, 75, 83, 4, 88, 94, 110, 94, 18, 13, 67, 3, 120, 10), 59), decrypt2(byteArrayOf(87, 90, 118, 113, 83, 14, 67, 31, 5, 9), 67) + key)
        // With an empty-string default, a missing key and a stored empty value both lead to the
        // same null result below.
        val value = SharedPrefsFacade.getString2(key, "")
        Logger2.LogPrinter.log(SettingHolder, decrypt(byteArrayOf(18, 80, 16, 40, 93, 37, 5, 13, 71, 31, 117, 72, 83, 50, 0, 14, 25, 64, 102, 76, 19, 1, 18, 21, 91, 81), 95), decrypt2(byteArrayOf(78, 75, 106, 119, 86, 71, 72, 8, 94, 24, 4, 65, 65, 12, 22, 11, 28, 64, 0, 28, 76, 84, 17, 86, 77, 31), 228) + value)
        if (value.isEmpty()) {
            Logger2.LogPrinter.log(SettingHolder, decrypt2(byteArrayOf(90, 88, 87, 22, 87, 92, 31, 123, 0, 48), 32), decrypt2(byteArrayOf(71, 87), 65))
            return null
        }
        val parts = value.split("|")
        // A value with a field too few or too many, such as "5000|6000" giving 2 parts, is
        // rejected whole rather than read in part.
        if (parts.size != 3) {
            Logger2.LogPrinter.log(SettingHolder, decrypt(byteArrayOf(43, 17, 31, 27, 21, 11, 7, 86, 93, 15, 35, 21), 161), decrypt(byteArrayOf(73, 93, 14, 40, 86, 105, 30, 5, 5, 17, 14, 43, 17, 21, 42, 3, 39, 12, 13, 22, 44, 87, 1, 41, 112, 27), 43) + parts.size + decrypt(byteArrayOf(27, 90, 109, 34, 8, 104, 86, 26, 57, 8, 21, 31, 10, 76, 87, 5, 1, 66), 201))
            return null
        }
        val durationMs = parts[0].toLongOrNull()
        val wallTime = parts[1].toLongOrNull()
        val base = parts[2].toLongOrNull()
        // toLongOrNull turns any non-numeric or out-of-range field, such as "abc", into null, so a
        // single bad field rejects the whole record.
        if (durationMs == null || wallTime == null || base == null) {
            Logger2.LogPrinter.log(SettingHolder, decrypt(byteArrayOf(39, 8, 87, 102, 21, 112, 83, 28, 53, 8, 23, 35, 16, 80, 6, 4, 29, 96, 28, 63, 14), 27), decrypt(byteArrayOf(54, 69, 10, 118, 17, 110, 13, 78, 76, 15, 45, 70, 3, 21), 70))
            return null
        }
        // Built in the same field order that saveRecord wrote, so a saved record loads back with
        // equal values.
        val record = TimeStamp().also {
            it.durationMs = durationMs
            it.wallTime = wallTime
            it.elapsedRealtimeBase = base
        }
        Logger2.LogPrinter.log(SettingHolder, decrypt(byteArrayOf(43, 17, 31, 27, 21, 11, 7, 86, 93, 15, 35, 21), 161), decrypt2(byteArrayOf(), 28) + record)
        return record
    }


}
