/*
 * Stores cache items and per-key cache configs in a local SQLite database, reached through a
 * lazily created singleton. getInstance opens a writable database through DatabaseHelper, which
 * runs the table and index statements when the file is first created, and returns null if opening
 * throws SQLiteException, so callers must check for null. Reads turn cursor rows into objects
 * through CacheConfig.fromCursor and CacheItem.fromCursor, queryAndTrim also deletes rows beyond a
 * count limit, and both insert methods share one transactional batchInsert that replaces
 * conflicting rows.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.service.ServiceProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import obfuscation.runtime.strings.codec.support.StringCodec;

public class CacheDatabase {

  /**
   * Volatile so that the double-checked locking in getInstance never hands another thread a partly
   * built instance.
   */
  private static volatile CacheDatabase instance = null;

  private final SQLiteDatabase database;

  public static final class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Passed to SQLiteOpenHelper as the schema version; onUpgrade has no body, so raising this
     * number runs no migration.
     */
    private static int dbVersion = 1;

    private String createTableSql = StringCodec.decode(new byte[]{}, 225);
    private String createIndexSql = StringCodec.decode(new byte[]{}, 14);

    public DatabaseHelper(@Nullable Context context) {
      super(context, StringCodec.decode(new byte[]{}, 2), null, dbVersion);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
      // Runs only when the database file is first created, with the table statement before the
      // index statement.
      db.execSQL(createTableSql);
      db.execSQL(createIndexSql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
  }

  private CacheDatabase(Context context) {
    // getWritableDatabase can throw SQLiteException, which getInstance catches.
    database = new DatabaseHelper(context).getWritableDatabase();
  }

  @Nullable
  public static CacheDatabase getInstance() {
    if (instance == null) {
      synchronized (CacheDatabase.class) {
        if (instance == null) {
          try {
            instance = new CacheDatabase(ServiceProvider.getAppContext());
          } catch (SQLiteException e) {
            Logger2.printStackTraceOnly(e);
            // Leaving the field null lets a later call try to open the database again.
            instance = null;
          }
        }
      }
    }
    return instance;
  }

  @WorkerThread
  public final CacheConfig queryEntry(String key) {
    Cursor cursor = null;
    try {
      // The key is bound as a selection argument, and only the first returned row is used.
      cursor = database.rawQuery(StringDecoder.decode(new byte[]{}, 141), new String[]{key});
      List<CacheConfig> configList = CacheConfig.fromCursor(cursor);
      if (configList != null && configList.size() > 0) {
        return configList.get(0);
      }
    } catch (Exception e) {
      Logger2.printStackTraceOnly(e);
    } finally {
      IoUtils.closeQuietly(cursor);
    }
    return null;
  }

  @WorkerThread
  @Nullable
  public final List<CacheItem> queryAndTrim(String key, long targetExpireTime, int availableItemCount) {
    Cursor cursor = null;
    try {
      cursor = database.rawQuery(StringCodec.decode(new byte[]{}, 207), new String[]{key});
      List<CacheItem> cacheItemList = CacheItem.fromCursor(cursor);
      if (cacheItemList == null) {
        return null;
      }

      // The delete clause is built by concatenating the key and template ids into the SQL text,
      // not bound as arguments.
      StringBuilder deleteWhereClause
          = new StringBuilder(StringCodec.decode(new byte[]{}, 14))
          .append(key).append(StringCodec.decode(new byte[]{}, 115));
      List<CacheItem> returnList = new ArrayList<>();

      // Items past availableItemCount are collected into the delete clause
      int count = 0;
      for (CacheItem cacheItem : cacheItemList) {
        count++;
        // For example, with five rows and availableItemCount 3, rows 1 to 3 are returned if their
        // expire time is at least targetExpireTime. Rows 4 and 5 are appended to the delete
        // clause, with a separator after row 4 and a closing fragment after row 5.
        if (count <= availableItemCount) {
          if (cacheItem.getExpireTime() >= targetExpireTime) {
            returnList.add(cacheItem);
          }
        } else {
          deleteWhereClause.append(StringCodec.decode(new byte[]{}, 168));
          deleteWhereClause.append(cacheItem.getTemplateId());
          if (count == cacheItemList.size()) {
            deleteWhereClause.append(StringCodec.decode(new byte[]{}, 27));
          } else {
            deleteWhereClause.append(StringDecoder.decode(new byte[]{}, 86));
          }
        }
      }
      // The delete runs only if some row went past the limit. If availableItemCount is 0 or less,
      // every row goes into the clause and the returned list is empty.
      if (count > availableItemCount) {
        String whereClause = deleteWhereClause.toString();
        database.delete(StringCodec.decode(new byte[]{}, 10), whereClause, new String[]{});
      }
      // Rows within the limit that fail the expire-time check are left out of the result but are
      // not deleted here.
      return returnList;
    } catch (Exception e) {
      Logger2.printStackTraceOnly(e);
    } finally {
      IoUtils.closeQuietly(cursor);
    }
    // Null means the query failed, which callers can tell apart from an empty list.
    return null;
  }

  @WorkerThread
  public final void insertRecords(List<CacheItem> recordList) {
    batchInsert(recordList, StringDecoder.decode(new byte[]{}, 167));
  }

  public final void insertConfig(CacheConfig config) {
    // Wrapping the single config in a list sends it through the same transactional insert and
    // replace path.
    batchInsert(Collections.singletonList(config), StringDecoder.decode(new byte[]{}, 242));
  }

  @WorkerThread
  public final void deleteExpired() {
    try {
      // Current time in epoch seconds, compared against the stored expire times.
      long current = System.currentTimeMillis() / 1000;
      database.delete(StringCodec.decode(new byte[]{}, 227),
          StringDecoder.decode(new byte[]{}, 229),
          new String[]{String.valueOf(current)});
    } catch (Exception e) {
      Logger2.printStackTrace(e);
    }
  }

  @WorkerThread
  public final void deleteBefore(long before) {
    try {
      int count = database.delete(StringCodec.decode(new byte[]{}, 217),
          StringDecoder.decode(new byte[]{}, 13),
          new String[]{String.valueOf(before)});
      // Logs how many rows the delete removed.
      Logger2.debug(StringDecoder.decode(new byte[]{}, 33),
          StringCodec.decode(new byte[]{}, 143) + count);
    } catch (Exception e) {
      Logger2.printStackTrace(e);
    }
  }

  private <T extends DbEntity> void batchInsert(List<T> entityList, String tableName) {
    try {
      database.beginTransaction();
      for (T entry : entityList) {
        ContentValues values = entry.toContentValues();
        try {
          // A failure on one row is logged and skipped, so the other rows can still commit in the
          // same transaction.
          long id = database.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
          Logger2.debug(StringCodec.decode(new byte[]{}, 15),
              StringDecoder.decode(new byte[]{}, 207) + tableName + StringDecoder.decode(new byte[]{}, 106) + id);
        } catch (Exception ee) {
          Logger2.printStackTrace(ee);
        }
      }
      // Reached only if no exception escapes the loop; endTransaction then commits, and otherwise
      // it rolls back.
      database.setTransactionSuccessful();
    } catch (Exception e) {
      Logger2.printStackTrace(e);
    } finally {
      if (database != null) {
        try {
          database.endTransaction();
        } catch (Exception e) {
          Logger2.printStackTrace(e);
        }
      }
    }
  }
}
