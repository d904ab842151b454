/*
 * Queries a content provider at a decoded URI and reads the identifier from the first row of the
 * returned cursor. getOAID owns the cursor and closes it on every path with IoUtils.closeQuietly,
 * while readOaid only reads from it. On any failure the stack trace is printed and the empty
 * string is returned.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.strings.decode.StringDecoder;

import com.kwad.sdk.crash.utils.IoUtils;

public final class CursorOaidClient {
    private Context mContext;

    public CursorOaidClient(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the empty string for a null or closed cursor, or when the identifier column is
     * missing. If the cursor is empty, moveToFirst leaves no current row and getString throws;
     * getOAID catches that and returns the empty string.
     */
    private static String readOaid(Cursor cursor) {
        String str = "";
        if (cursor == null || cursor.isClosed()) {
            return str;
        }
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[0], 170));
        if (columnIndex >= 0) {
            str = cursor.getString(columnIndex);
        }
        int columnIndex2 = cursor.getColumnIndex(StringDecoder.decode(new byte[0], 85));
        if (columnIndex2 >= 0) {
            cursor.getInt(columnIndex2);
        }
        int columnIndex3 = cursor.getColumnIndex(StringDecoder.decode(new byte[0], 12));
        if (columnIndex3 >= 0) {
            cursor.getLong(columnIndex3);
        }
        return str;
    }

    public final String getOAID() {
        String str = "";
        Throwable th;
        Cursor cursor;
        try {
            // query can return null when no provider matches; readOaid then returns the empty
            // string.
            cursor = this.mContext.getContentResolver().query(Uri.parse(StringDecoder.decode(new byte[0], 64)), null, null, new String[]{StringDecoder.decode(new byte[0], 5)}, null);
            try {
                str = readOaid(cursor);
                new StringBuilder(app.crypt.text.codec.runtime.StringDecoder.decrypt2(new byte[0], 47)).append(str);
                IoUtils.closeQuietly(cursor);
                return str;
            } catch (Throwable th2) {
                // A failure while reading still closes the cursor and returns str, which is still
                // the empty string at that point.
                th = th2;
                try {
                    th.printStackTrace();
                    IoUtils.closeQuietly(cursor);
                    return str;
                } catch (Throwable th3) {
                    IoUtils.closeQuietly(cursor);
                    throw th3;
                }
            }
        } catch (Throwable th4) {
            // When query itself throws there is no cursor, so null is handed to closeQuietly.
            th = th4;
            cursor = null;
            th.printStackTrace();
            IoUtils.closeQuietly(cursor);
            return str;
        }
    }
}
