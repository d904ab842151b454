package com.kvstore.boos

import androidx.room.Database
import androidx.room.RoomDatabase
import app.cache.store.KvDao
import app.cache.store.KvEntity
import app.db.dao.HistoryEntry
import app.db.dao.WorkLogDao

/** The app's Room database: the history store of [app.db.dao.EventType] and the key-value store of [app.cache.store.CacheStore]. */
@Database(entities = [HistoryEntry::class, KvEntity::class], version = 2, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun workDao(): WorkLogDao

    abstract fun kvDao(): KvDao
}
