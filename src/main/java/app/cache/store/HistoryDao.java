/*
 * Data access for KvEntity rows keyed by a string. The constructor builds insert, delete and
 * update adapters, each binding entity fields to a statement whose SQL comes from StringDecoder.
 * Every write opens a transaction on the shared database, marks it successful only after the work
 * returns, and ends it in finally, so any exception rolls the work back. The upsert methods run
 * the KvDao logic inside such a transaction. Reads acquire a pooled RoomSQLiteQuery, run it
 * through DBUtil, and close the cursor and release the statement in finally.
 */
package app.cache.store;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.codec.strings.StringDecoder;

import java.util.Collections;
import java.util.List;

public final class HistoryDao extends KvDao {
    /**
     * Shared by all three adapters and both queries; every write begins and ends its own
     * transaction on it.
     */
    private final RoomDatabase database;

    private final EntityDeletionOrUpdateAdapter<KvEntity> deleteAdapter;

    private final EntityInsertionAdapter<KvEntity> insertAdapter;

    private final EntityDeletionOrUpdateAdapter<KvEntity> updateAdapter;

    public HistoryDao(RoomDatabase __db) {
        this.database = __db;
        // Binds six parameters in the order key, value, intValue, counter, createdAt, updatedAt,
        // so the insert SQL's placeholders must list the columns in that order.
        this.insertAdapter = new EntityInsertionAdapter<KvEntity>(__db) {
            @Override
            public String createQuery() {
                return app.crypt.StringDecoder.decode(new byte[]{}, 66);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, KvEntity entity) {
                String key = entity.getKey();
                // A null key is bound as SQL NULL instead of going through bindString; the value
                // column below follows the same rule.
                if (key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, key);
                }
                String value = entity.getValue();
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value);
                }
                // SupportSQLiteStatement has only a long binder for integers, so intValue is
                // widened here.
                statement.bindLong(3, entity.getIntValue());
                statement.bindLong(4, entity.getCounter());
                statement.bindLong(5, entity.getCreatedAt());
                statement.bindLong(6, entity.getUpdatedAt());
            }
        };
        // Binds only the key at index 1, so rows are matched by key alone and the other fields of
        // the entity are ignored.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<KvEntity>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, 245);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, KvEntity entity) {
                String key = entity.getKey();
                if (key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, key);
                }
            }
        };
        // Binds the six columns at 1 to 6 and the key again at 7 as the match value. Both come
        // from getKey, so an update rewrites the row with the entity's own key and cannot rename
        // it.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<KvEntity>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, 142);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, KvEntity entity) {
                String key = entity.getKey();
                if (key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, key);
                }
                String value = entity.getValue();
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value);
                }
                statement.bindLong(3, entity.getIntValue());
                statement.bindLong(4, entity.getCounter());
                statement.bindLong(5, entity.getCreatedAt());
                statement.bindLong(6, entity.getUpdatedAt());
                String whereKey = entity.getKey();
                if (whereKey == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, whereKey);
                }
            }
        };
    }

    /**
     * KvEntity needs no type converters, so this is an empty list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * The superclass upsert may issue several statements; running them in one transaction makes
     * them commit or roll back together.
     */
    @Override // app.cache.store.KvDao
    public KvEntity upsert(KvEntity entity) {
        this.database.beginTransaction();
        try {
            KvEntity __result = super.upsert(entity);
            this.database.setTransactionSuccessful();
            return __result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.cache.store.KvDao
    public void update(KvEntity entity) {
        // Room's check that the caller is not inside a coroutine-based transaction, made before
        // opening a blocking one.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.cache.store.KvDao
    public int delete(KvEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of rows deleted, so an entity whose key matches no row
            // gives 0.
            int __total = 0 + this.deleteAdapter.handle(entity);
            this.database.setTransactionSuccessful();
            return __total;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.cache.store.KvDao
    public KvEntity findByKey(String key) {
        app.crypt.StringDecoder.decode(new byte[]{}, 169);
        // One argument slot, filled with the key below.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 63), 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        this.database.assertNotSuspendingTransaction();
        // The false flag returns the database's own cursor without copying it, and null means no
        // cancellation signal.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Each column index is found by name and throws if the result lacks that column, so a
            // schema mismatch fails here rather than reading the wrong field.
            int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 115));
            int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, app.crypt.StringDecoder.decode(new byte[]{}, 7));
            int _cursorIndexOfIntValue = CursorUtil.getColumnIndexOrThrow(_cursor, app.crypt.StringDecoder.decode(new byte[]{}, 237));
            int _cursorIndexOfCounter = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 87));
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 217));
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 84));
            KvEntity _result = null;
            // Only the first row is read; with no match the method returns null.
            if (_cursor.moveToFirst()) {
                String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
                String _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
                int _tmpIntValue = _cursor.getInt(_cursorIndexOfIntValue);
                long _tmpCounter = _cursor.getLong(_cursorIndexOfCounter);
                long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                long _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _result = new KvEntity(_tmpKey, _tmpValue, _tmpIntValue, _tmpCounter, _tmpCreatedAt, _tmpUpdatedAt);
            }
            return _result;
        } finally {
            // Runs even when reading throws, so the cursor is closed and the statement goes back
            // to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * As with upsert, the whole list is handled in one transaction, so a failure on any entity
     * undoes the changes to all of them.
     */
    @Override // app.cache.store.KvDao
    public List<KvEntity> upsertAll(List<KvEntity> list) {
        this.database.beginTransaction();
        try {
            List<KvEntity> __result = super.upsertAll(list);
            this.database.setTransactionSuccessful();
            return __result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.cache.store.KvDao
    public int updateAll(List<KvEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple sums the rows updated per entity; for example three entities of which
            // two keys exist give 2.
            int __total = 0 + this.updateAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
            return __total;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.cache.store.KvDao
    public void insert(KvEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.cache.store.KvDao
    public void insertAll(List<KvEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list goes in under one transaction, so a failing row rolls back every row
            // before it.
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.cache.store.KvDao
    public int count() {
        app.crypt.StringDecoder.decode(new byte[]{}, 89);
        String sql = StringDecoder.decode(new byte[]{}, 220);
        // The count query takes no arguments, hence zero slots.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Reads the first column of the first row; an empty result gives 0.
            int _result = _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
