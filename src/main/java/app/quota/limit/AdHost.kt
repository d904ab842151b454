/*
 * Keeps daily counts of pulls and clicks and compares their ratio with a float threshold from
 * settings to decide what queryValue returns. One lazily created AdHost holds a single
 * QuotaRecord, loaded from shared preferences once. setMode(0) counts a pull. queryValue resets
 * the counts on a new day, counts a click and saves, then returns 0 when isBlocked is true and 5
 * otherwise.
 */
package app.quota.limit

import app.config.SettingsReader
import app.crypt.StringDecoder
import app.crypt.TextCipher
import app.device.info.CachedValueStore
import app.log.LogPrinter
import app.prefs.api.SharedPrefsFacade
import app.quota.core.PackageStatus
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AdHost : DataSource {
    /**
     * Loaded once when the instance is built, then changed in place; each save writes these
     * in-memory counts.
     */
    private val record = QuotaRecord.load()

    /**
     * Only mode 0 counts. There is no refresh here, so a pull on a new day adds to the old day's
     * counts until the next queryValue resets them.
     */
    override fun setMode(mode: Int) {
        if (mode == 0) {
            record.pullCount++
            QuotaRecord.save(record)
        }
    }

    override suspend fun saveValue(key: String, miss: Boolean): Int {
        return 0
    }

    override suspend fun queryValue(key: String): Int {
        // Runs before the increment so the previous day's counts never enter today's ratio.
        QuotaRecord.refresh(record)
        record.clickCount++
        QuotaRecord.save(record)
        return if (isBlocked()) 0 else 5
    }

    override suspend fun loadConfig(): PackageStatus? {
        return null
    }

    private fun isBlocked(): Boolean {
        val threshold = SettingsReader.readFloatSetting()
        // Example: 3 pulls and 4 clicks give 0.75. When called from queryValue, clickCount has
        // just been incremented, so it is at least 1.
        val pullRate = record.pullCount.toFloat() / record.clickCount.toFloat()
        LogPrinter.log(
            CachedValueStore,
            StringDecoder.decrypt2(byteArrayOf(), 111),
            StringDecoder.decrypt2(byteArrayOf(), 244) + threshold + StringDecoder.decrypt2(byteArrayOf(), 62) + pullRate +
                TextCipher.decode(byteArrayOf(), 51) + record.pullCount +
                StringDecoder.decrypt2(byteArrayOf(), 213) + record.clickCount
        )

        // A threshold of zero always passes
        return if (threshold == 0f) {
            // Example: with a rate of 0.75, a threshold of 0.8 returns true, so queryValue returns
            // 0; a threshold of 0.5 returns false, so it returns 5.
            true
        } else threshold > pullRate
    }

    companion object {
        @JvmField
        val tag = TextCipher.decode(
            byteArrayOf(), 245
        )
        private val cacheKey = StringDecoder.decrypt2(
            byteArrayOf(), 141
        )

        /**
         * The default lazy mode is synchronized, so concurrent callers get the same instance.
         */
        private val lazyInstance = lazy { AdHost() }

        private fun instance(): AdHost {
            return lazyInstance.value
        }

        @JvmStatic
        val host: AdHost
            get() = instance()
    }

    class QuotaRecord {
        @SerializedName("pull_c")
        var pullCount: Int = 0

        @SerializedName("click_c")
        var clickCount: Int = 0

        @SerializedName("date")
        var date: String = ""

        companion object RecordStore {
            private val currentDate: String
                get() = SimpleDateFormat(StringDecoder.decrypt2(byteArrayOf(), 213), Locale.getDefault()).format(
                    Date()
                )

            fun load(): QuotaRecord {
                val raw = SharedPrefsFacade.getString2(StringDecoder.decrypt2(byteArrayOf(), 111), "")
                // The stored string is used only if it is non-empty, contains the marker and
                // splits into exactly three parts, read as date, clicks and pulls. A count that is
                // not a number becomes 0.
                if (raw.isNotEmpty() && raw.contains(TextCipher.decode(byteArrayOf(), 203))) {
                    val parts = raw.split(TextCipher.decode(byteArrayOf(), 169))
                    if (parts.size == 3) {
                        val record = QuotaRecord()
                        record.date = parts[0]
                        record.clickCount = parts[1].toIntOrNull() ?: 0
                        record.pullCount = parts[2].toIntOrNull() ?: 0
                        return record
                    }
                }
                // 重新创建
                val record = QuotaRecord()
                record.date = currentDate
                return record
            }

            fun save(record: QuotaRecord) {
                // Example: 4 clicks and 3 pulls on date d are stored as "d:4:3". Clicks come
                // before pulls, the order load reads them back.
                val raw = "${record.date}:${record.clickCount}:${record.pullCount}"
                SharedPrefsFacade.putString(TextCipher.decode(byteArrayOf(), 15), raw)
            }

            fun refresh(record: QuotaRecord) {
                val storedDate = record.date
                val today = currentDate
                LogPrinter.log(
                    CachedValueStore,
                    StringDecoder.decrypt2(byteArrayOf(), 30),
                    StringDecoder.decrypt2(byteArrayOf(), 241) + storedDate + StringDecoder.decrypt2(byteArrayOf(), 196) + today
                )
                // This is a plain string comparison, so any difference in the formatted date
                // clears both counts.
                if (storedDate != today) {
                    record.date = today
                    record.clickCount = 0
                    record.pullCount = 0
                }
            }
        }
    }
}
