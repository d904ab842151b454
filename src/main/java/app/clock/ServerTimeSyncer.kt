/*
 * Gets a reference time from the Date header of a randomly chosen web server. It pairs that time
 * with the local wall clock and the elapsed-realtime counter taken right after, and saves the
 * three values through TimeRecordStore. syncTime runs the fetch, builds the record and saves it.
 * getRecord returns the in-memory copy and reads it from storage when none is cached.
 */
package app.clock

import app.core.sdk.infra.Logger2
import app.common.util.SettingHolder
import app.shared.text.codec.impl.TextDecoder.decrypt2
import com.d.wa.StringDecoder.decrypt
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random

class ServerTimeSyncer {


    companion object {
        @JvmField
        val TAG: String = decrypt(byteArrayOf(65, 24, 74, 17, 66, 4, 68, 20, 7, 66, 17, 90), 125)
    }

    // 用于获取时间的服务器地址
    private val servers = arrayListOf(
        "https://www.baidu.com",
        "https://www.taobao.com",
        "https://www.jd.com",
        "https://www.bilibili.com",
    )

    /**
     * 缓存内存中的最新记录
     */
    private var cachedRecord: TimeStamp? = null

    /**
     * 更新并缓存时间记录
     */
    private fun saveRecord(record: TimeStamp?) {
        // A null record leaves both the in-memory cache and stored data untouched; otherwise the
        // cache is updated before storage.
        if (record == null) return
        cachedRecord = record
        TimeRecordStore.saveRecord(decrypt2(byteArrayOf(78, 70, 79, 1, 72, 70, 72, 78, 14, 42, 15, 70), 85), record)
    }

    /**
     * 私有方法：从远端拉取服务器时间
     */
    private fun fetchServerTime(): Long {
        val url = pickServer()

        Logger2.LogPrinter.log(SettingHolder, decrypt2(byteArrayOf(86, 47, 68, 75, 1, 89, 87, 29, 74, 68, 29, 70), 22), decrypt(byteArrayOf(83, 21, 140.toByte(), 133.toByte(), 4, 15, 138.toByte(), 145.toByte(), 41, 45, 57, 137.toByte()), 182) + url)

        val connection = URL(url).openConnection()
        if (connection is HttpURLConnection) {
            connection.requestMethod = decrypt2(byteArrayOf(71, 86, 64, 87, 65), 243)
        }
        // Both timeouts are 3000 ms, so an unreachable host fails within a few seconds and the
        // exception reaches the catch in syncTime.
        connection.readTimeout = 3000
        connection.connectTimeout = 3000
        connection.connect()

        // URLConnection.date gives the Date response header in epoch milliseconds, or 0 when the
        // header is missing; syncTime stores that 0 like any other value.
        return connection.date
    }

    /**
     * 随机选择一个服务器节点
     */
    private fun pickServer(): String? {
        // Returns null only when the list is empty; a null here makes the URL constructor throw,
        // and syncTime turns that into 0.
        return servers.randomOrNull(Random)
    }

    /**
     * 执行同步并存储校准记录
     */
    suspend fun syncTime(): Long {
        return try {
            val serverTime = fetchServerTime()
            val buildRecord = TimeStamp().also {
                it.durationMs = serverTime
                // Taken after the network round trip, so the stored wall time trails the server's
                // header time by about the request latency.
                it.wallTime = System.currentTimeMillis()
                it.elapsedRealtimeBase = android.os.SystemClock.elapsedRealtime()
            }
            saveRecord(buildRecord)
            serverTime
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure returns 0L and saves nothing, so the earlier cached record stays in
            // place.
            0L
        }
    }

    fun getRecord(): TimeStamp? {
        // 如果内存没有，从底层存储读一次
        if (cachedRecord == null) {
            // While storage keeps returning null, every call to getRecord reads storage again.
            cachedRecord = TimeRecordStore.loadRecord(decrypt2(byteArrayOf(23, 23, 23, 13, 22, 11), 29))
        }
        return cachedRecord
    }


}
