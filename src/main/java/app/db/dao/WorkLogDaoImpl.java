/*
 * Implements WorkLogDao by hand against a RoomDatabase. insert runs a prepared insertion adapter
 * inside a transaction. getLogs and getLatest acquire a pooled RoomSQLiteQuery, run it through
 * DBUtil.query, map the wid, message and date columns onto HistoryEntry objects, and close the
 * cursor and release the statement in finally. The statement texts and column names are all
 * supplied by StringDecoder.decode calls.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.shield.strings.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkLogDaoImpl implements WorkLogDao {
    // Database through which every method opens its transactions and queries.
    private final RoomDatabase db;

    // Built once in the constructor and reused for each insert call.
    private final EntityInsertionAdapter<HistoryEntry> insertAdapter;

    public WorkLogDaoImpl(final RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new EntityInsertionAdapter<HistoryEntry>(database) {
            @Override
            public String createQuery() {
                return app.common.util.text.crypt.StringDecoder.decode(new byte[]{}, 147);
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final HistoryEntry entity) {
                // Bind positions follow the insertion statement's placeholders: 1 is the record
                // id, 2 the name and 3 the time. This order must match createQuery's text.
                statement.bindLong(1, entity.getRecordId());
                // A null name or time is bound explicitly with bindNull, so it is stored as SQL
                // NULL.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getTime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTime());
                }
            }
        };
    }

    // Always returns the immutable empty list, so callers get no classes from it.
    public static List<Class<?>> getEntityClasses() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final HistoryEntry item) {
        // Room's guard against blocking work inside a suspending transaction; it throws
        // IllegalStateException in that case.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertAdapter.insert(item);
            // Marked successful only after the insert returns. If insert throws, this is skipped
            // and endTransaction in finally rolls the row back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<HistoryEntry> getLogs(final int limit) {
        final String _sql = StringDecoder.decode(
                new byte[]{}, 146);
        // Acquires a pooled query with one bind argument for the single limit value. It must be
        // released after use, as the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(
                new byte[]{},
                66), 1);
        // Bind indexes start at 1, so the limit goes to position 1.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        db.assertNotSuspendingTransaction();
        // Runs without a cancellation signal (null) and without copying the cursor (false).
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column indexes are looked up once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if the result lacks a column.
            final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, app.common.util.text.crypt.StringDecoder.decode(
                    new byte[]{},
                    19));
            final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
                    new byte[]{},
                    186));
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
                    new byte[]{},
                    71));
            // Sized to the row count so the list does not grow while filling. An empty result
            // yields an empty list, never null.
            final List<HistoryEntry> _result = new ArrayList<HistoryEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HistoryEntry _item;
                _item = new HistoryEntry();
                final int _tmpWid;
                _tmpWid = _cursor.getInt(_cursorIndexOfWid);
                _item.setRecordId(_tmpWid);
                final String _tmpMsg;
                // SQL NULL is mapped to a null name explicitly rather than relying on getString.
                if (_cursor.isNull(_cursorIndexOfMsg)) {
                    _tmpMsg = null;
                } else {
                    _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
                }
                _item.setName(_tmpMsg);
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                _item.setTime(_tmpDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when mapping throws, so the cursor is closed and the query returns to
            // Room's pool on every path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public HistoryEntry getLatest() {
        final String _sql = StringDecoder.decode(
                new byte[]{}, 236);
        // Zero bind arguments, since this query takes no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(app.common.util.text.crypt.StringDecoder.decode(
                new byte[]{},
                141), 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
                    new byte[]{},
                    23));
            final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
                    new byte[]{},
                    15));
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, app.common.util.text.crypt.StringDecoder.decode(
                    new byte[]{},
                    79));
            final HistoryEntry _result;
            // Only the first row is read. With no rows the method returns null rather than
            // throwing.
            if (_cursor.moveToFirst()) {
                _result = new HistoryEntry();
                final int _tmpWid;
                _tmpWid = _cursor.getInt(_cursorIndexOfWid);
                _result.setRecordId(_tmpWid);
                final String _tmpMsg;
                if (_cursor.isNull(_cursorIndexOfMsg)) {
                    _tmpMsg = null;
                } else {
                    _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
                }
                _result.setName(_tmpMsg);
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                _result.setTime(_tmpDate);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Same cleanup as getLogs: the cursor is closed and the statement released on every
            // path, including a thrown exception.
            _cursor.close();
            _statement.release();
        }
    }
}
