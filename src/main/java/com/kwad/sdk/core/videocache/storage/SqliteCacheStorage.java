/*
 * Stores cache entries in SQLite, one row per string key holding a URL, a length and a MIME type.
 * save asks query whether the key already has a row, then updates that row or inserts one built by
 * toContentValues. query turns the first matching row back into an entry with readEntry. The
 * schema is created in onCreate for version 1.
 */
package com.kwad.sdk.core.videocache.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.d.wa.ifExeE;
import com.kwad.sdk.core.videocache.CacheEntry;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.Preconditions;

import app.crypt.ooooOooo;

public final class SqliteCacheStorage extends SQLiteOpenHelper implements com.kwad.sdk.core.videocache.storage.CacheStorage {

    /**
     * Passed as the query projection. The Android query builder treats an empty array like null
     * and selects every column, which readEntry needs.
     */
    private static final String[] emptyColumns = {};
    public SqliteCacheStorage(Context context) {
        super(context, ifExeE.ooooOooo(new byte[]{}, 68), null, 1);
        Preconditions.checkNotNull(context);
    }

    /**
     * Looks up each column by name and throws IllegalArgumentException if the cursor lacks one, so
     * the projection and schema must include all three.
     */
    private static CacheEntry readEntry(Cursor cursor) {
        return new CacheEntry(
                cursor.getString(cursor.getColumnIndexOrThrow(ooooOooo.ooooOooo(new byte[]{}, 119))),
                cursor.getLong(cursor.getColumnIndexOrThrow(ooooOooo.ooooOooo(new byte[]{}, 244))),
                cursor.getString(cursor.getColumnIndexOrThrow(ifExeE.ooooOooo(new byte[]{}, 94)))
         );
    }

    @Override
    public final void save(String key, CacheEntry cacheEntry) {
        Preconditions.checkAllNotNull(key, cacheEntry);
        // An empty key passes the null check above but is rejected inside query, so save also
        // requires a non-empty key.
        boolean exists = query(key) != null;
        ContentValues toContentValues = toContentValues(cacheEntry);
        if (exists) {
            getWritableDatabase().update(
                    ifExeE.ooooOooo(new byte[]{}, 252),
                    toContentValues,
                    ooooOooo.ooooOooo(new byte[]{}, 112),
                    new String[]{key});
        } else {
            getWritableDatabase().insert(
                    ifExeE.ooooOooo(new byte[]{}, 211),
                    null,
                    toContentValues
             );
        }
    }

    @Override
    public final CacheEntry query(String key) {
        Preconditions.checkNotEmpty(key);
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(
                    ooooOooo.ooooOooo(new byte[]{}, 99),
                    emptyColumns,
                    ooooOooo.ooooOooo(new byte[]{}, 161),
                    new String[]{key},
                    null,
                    null,
                    null
            );
            // No row for the key yields null, which save reads as absent; if several rows match,
            // only the first is used.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return readEntry(cursor);
        } finally {
            IoUtils.closeQuietly(cursor);
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        Preconditions.checkNotNull(database);
        database.execSQL(ooooOooo.ooooOooo(new byte[]{}, 223));
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any schema version change aborts opening the database with IllegalStateException,
        // because no migration is defined.
        throw new IllegalStateException(ifExeE.ooooOooo(new byte[]{}, 44));
    }

    private static ContentValues toContentValues(CacheEntry cacheEntry) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ooooOooo.ooooOooo(new byte[]{}, 73), cacheEntry.url);
        contentValues.put(ooooOooo.ooooOooo(new byte[]{}, 132), Long.valueOf(cacheEntry.length));
        contentValues.put(ooooOooo.ooooOooo(new byte[]{}, 111), cacheEntry.mime);
        return contentValues;
    }

}
