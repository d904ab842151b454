package com.kvstore.boos

import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.dao.HistoryEntry
import app.db.dao.WorkLogDao

/** The app's Room database: the history store of [app.db.dao.EventType]. */
@Database(entities = [HistoryEntry::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun workDao(): WorkLogDao
}
