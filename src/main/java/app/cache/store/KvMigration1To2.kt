/*
 * Upgrades the database from schema version 1 to 2 by executing the statement returned by
 * ifExeE.ooooOooo.
 */
package app.cache.store

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.d.wa.ifExeE

class KvMigration1To2 : Migration(
/* startVersion = */ 1,
/* endVersion = */ 2
) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(ifExeE.ooooOooo(byteArrayOf(), 77))
    }
}
