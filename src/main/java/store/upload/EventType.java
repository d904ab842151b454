package store.upload;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** SQLite store of the records kept apart because the device ids changed since they were made. */
public class EventType extends AdHost {
    public EventType(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
