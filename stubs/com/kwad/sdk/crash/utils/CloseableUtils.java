// Stand-in for the Kuaishou SDK class CloseableUtils (only the members the tree uses).
package com.kwad.sdk.crash.utils;

public class CloseableUtils {
    public static void closeQuietly(android.database.Cursor a0) {}
}
