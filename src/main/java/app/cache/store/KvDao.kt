/*
 * Room data access for the kvlite table, looked up through its keys column. upsert looks the entry
 * up by key and chooses update or insert, stamping timestamps on the way. upsertAll applies upsert
 * to each entry inside one transaction.
 */
package app.cache.store

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class KvDao {

    // Fills missing timestamps; an existing row keeps its original creation time.
    @Transaction
    open fun upsert(entry: KvEntity): KvEntity {
        val now = System.currentTimeMillis()
        // A zero timestamp counts as unset, so an entry whose createdAt is 0 gets the current
        // time.
        if (entry.createdAt == 0L) entry.createdAt = now
        if (entry.updatedAt == 0L) entry.updatedAt = now

        val existing = findByKey(entry.key)
        if (existing != null) {
            // This overwrites the passed object itself, so the returned entry carries the stored
            // creation time.
            entry.createdAt = existing.createdAt
            update(entry)
        } else {
            insert(entry)
        }

        return entry
    }

    @Transaction
    open fun upsertAll(entry : MutableList<KvEntity>): MutableList<KvEntity> {
        // Entries run in list order within one transaction, so an exception on one entry rolls
        // back the earlier entries.
        entry.forEach {
            upsert(it)
        }
        return entry
    }

    @Query("""SELECT * FROM kvlite WHERE keys = :key LIMIT 1""")
    abstract fun findByKey(key: String): KvEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entry: KvEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(entries: List<KvEntity>)

    @Update
    abstract fun update(entry: KvEntity)

    @Update
    abstract fun updateAll(entries: List<KvEntity>): Int

    @Delete
    abstract fun delete(entry: KvEntity): Int

    @Query("SELECT COUNT(*) FROM kvlite")
    abstract fun count(): Int
}
