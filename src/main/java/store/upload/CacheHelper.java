package store.upload;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** SQLite store of the events cached after a failed upload. */
public class CacheHelper extends AdHost {
    public CacheHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
