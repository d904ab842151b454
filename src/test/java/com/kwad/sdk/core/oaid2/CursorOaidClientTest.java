/*
 * Calls the private static readOaid through reflection with an in-memory cursor holding one row,
 * and expects the value in its only column back.
 */
package com.kwad.sdk.core.oaid2;

import static org.junit.Assert.assertEquals;

import android.database.MatrixCursor;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CursorOaidClientTest {
    @Test
    public void readsIdentifierFromFirstColumn() throws Exception {
        // getColumnIndex drops the part before the last period of the name asked for
        MatrixCursor cursor = new MatrixCursor(new String[]{"decode#170"});
        cursor.addRow(new Object[]{"oaid-1"});
        // The method is looked up by name and Cursor parameter type and opened with setAccessible,
        // so renaming it or changing its parameter breaks this test.
        Method readOaid = CursorOaidClient.class.getDeclaredMethod("readOaid", android.database.Cursor.class);
        readOaid.setAccessible(true);
        assertEquals("oaid-1", readOaid.invoke(null, cursor));
        cursor.close();
    }
}
