/*
 * Reads an identifier from a content provider. getOAID queries a URI and takes the value of one
 * named column from the first row. It returns an empty string when there is no cursor, no row, or
 * any exception, and the cursor is closed on every path.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import altguard.strings.runtime.decoder.core.AltStringDecoder;
import com.guard.strings.StringDecoder;
import com.kwad.sdk.crash.utils.CloseableUtils;

public final class ContentOaidProvider
{
    public ContentOaidProvider(Context context)
    {
        mContext = context;
    }

    public final String getOAID()
    {
        String s = "";
        Cursor cursor = null;
        try
        {
            Uri uri = Uri.parse(AltStringDecoder.decode(new byte[0], 152));
            cursor = mContext.getContentResolver().query(uri, null, null, null, null);
            // moveToNext moves onto the first row and returns false for an empty result, so later
            // rows are never read.
            if (cursor != null && cursor.moveToNext())
            {
                s = cursor.getString(cursor.getColumnIndex(AltStringDecoder.decode(new byte[0], 255)));
                new StringBuilder(StringDecoder.decode(new byte[0], 164)).append(s);
            }
        }
        catch (Exception exception)
        {
        }
        finally
        {
            CloseableUtils.closeQuietly(cursor);
        }
        return s;
    }

    private Context mContext;
}
