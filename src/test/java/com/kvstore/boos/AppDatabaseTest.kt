/*
 * Builds the Room database in memory and checks that it hands out the generated DAO and that its
 * HistoryEntry table accepts a row and numbers it.
 */
package com.kvstore.boos

import androidx.room.Room
import app.db.dao.WorkLogDaoImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    @Test
    fun historyDatabaseOpensWithTheEntityTableAndHandsOutTheDao() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        assertTrue(db.workDao() is WorkLogDaoImpl)
        val sql = db.openHelper.writableDatabase
        sql.execSQL("INSERT INTO HistoryEntry (name, time) VALUES (?, ?)", arrayOf("a", "t"))
        sql.query("SELECT recordId, name FROM HistoryEntry").use {
            assertTrue(it.moveToFirst())
            // The insert gave no recordId, yet the first row in the fresh table reads 1, so the
            // table generates the key.
            assertEquals(1, it.getInt(0))
            assertEquals("a", it.getString(1))
        }
        db.close()
    }
}
