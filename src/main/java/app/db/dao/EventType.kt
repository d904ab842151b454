/*
 * Saves and reads HistoryEntry rows through a Room database that is built on first use from the
 * application context. Each suspend function switches to Dispatchers.IO before it calls workDao(),
 * so no database work runs on the caller's dispatcher.
 */
package app.db.dao

import androidx.room.Room
import app.lifecycle.startup.AppContextHolder
import com.decoder.strings.StringDecoder
import com.kvstore.boos.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object EventType {

    /**
     * The lazy delegate builds the database once and shares it across calls. Destructive fallback
     * drops stored rows when the schema version changes and no migration exists.
     */
    private val database: AppDatabase by lazy {
        Room.databaseBuilder(
            AppContextHolder.getApplication(),
            AppDatabase::class.java,
            StringDecoder.decrypt(byteArrayOf(), 137)
        )
            .enableMultiInstanceInvalidation()
            .fallbackToDestructiveMigration()
            .build()
    }

    /* Save a history object into Room. */
    suspend fun save(historyEntry: HistoryEntry) {
        withContext(Dispatchers.IO) {
            database.workDao().insert(historyEntry)
        }
    }

    /**
     * Returns the single entry from getLatest, not a list.
     */
    suspend fun loadAll(): HistoryEntry? {
        return withContext(Dispatchers.IO) {
            return@withContext database.workDao().getLatest()
        }
    }

    suspend fun loadRange(page: Int, pageSize: Int): List<HistoryEntry> {
        return withContext(Dispatchers.IO) {
            // For example, page 2 with pageSize 20 gives offset 40. pageSize is not passed to
            // getLogs, so getLogs alone decides how many rows come back.
            val offset = page * pageSize
            val rawData = database.workDao().getLogs(offset)
            return@withContext rawData
        }
    }

}
