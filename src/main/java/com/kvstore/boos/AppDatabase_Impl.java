/*
 * Builds the SQLite open helper for AppDatabase at schema version 2 with two tables, HistoryEntry
 * and kvlite. Room calls createOpenHelper and createInvalidationTracker while the database is
 * being built. After that, workDao and kvDao each create their DAO once on first use and return
 * that same instance on every later call, from any thread. The table names in the CREATE, DROP and
 * DELETE statements must match the names given to the invalidation tracker, or observers miss
 * changes.
 */
package com.kvstore.boos;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.db.dao.WorkLogDao;
import app.db.dao.WorkLogDaoImpl;
import app.cache.store.HistoryDao;
import app.cache.store.KvDao;

/** What Room's compiler would generate for {@link AppDatabase}. */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile, so the double-checked locking below never hands another thread a DAO that is only
     * partly built.
     */
    private volatile WorkLogDao workDao;
    private volatile KvDao kvDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The 2 is the schema version and must match the @Database version of AppDatabase.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryEntry` (`recordId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `time` TEXT NOT NULL)");
                // keys is the primary key, so kvlite holds one row per key. text1 may be null, and
                // the other columns default to 0.
                db.execSQL("CREATE TABLE IF NOT EXISTS `kvlite` (`keys` TEXT NOT NULL, `text1` TEXT DEFAULT '', `int1` INTEGER NOT NULL DEFAULT 0, `int2` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL DEFAULT 0, `update_at` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`keys`))");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `HistoryEntry`");
                db.execSQL("DROP TABLE IF EXISTS `kvlite`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Storing the open database lets RoomDatabase run its own queries on it; the
                // tracker is started only after that.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Every existing schema is reported as valid, without comparing its columns to the
                // statements above.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // RoomOpenHelper stores the identity hash "2" on create and compares it on every later
        // open.
        RoomOpenHelper callback = new RoomOpenHelper(config, delegate, "2", "2");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "HistoryEntry", "kvlite");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Rows are deleted but the AUTOINCREMENT counter is kept, so recordId values keep rising
        // after a clear.
        db.execSQL("DELETE FROM `HistoryEntry`");
        db.execSQL("DELETE FROM `kvlite`");
    }

    @NonNull
    @Override
    public WorkLogDao workDao() {
        if (workDao == null) {
            synchronized (this) {
                // Checked a second time under the lock, so two racing threads still build only one
                // DAO.
                if (workDao == null) {
                    workDao = new WorkLogDaoImpl(this);
                }
            }
        }
        return workDao;
    }

    @NonNull
    @Override
    public KvDao kvDao() {
        if (kvDao == null) {
            synchronized (this) {
                if (kvDao == null) {
                    // The KvDao handed out here is a HistoryDao built over this database.
                    kvDao = new HistoryDao(this);
                }
            }
        }
        return kvDao;
    }
}
